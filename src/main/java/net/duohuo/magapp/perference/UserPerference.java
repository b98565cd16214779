/*
 * Keeps the logged-in user's profile as public fields mirrored in a private SharedPreferences
 * file. The constructor loads every public field by its own name, and commit writes them all back.
 * Other instances keep the values they loaded until a new one is built.
 */
package net.duohuo.magapp.perference;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import net.duohuo.dhroid.ioc.Ioc;

/**
 * 登录用户的信息,存在SharedPreferences里
 */
public class UserPerference {
	public String uid, faceurl, account, grouptitle, credits, signature, pswd, nickname, token, openid, chartpswd;
	public int tagvip, msgcount;

	SharedPreferences sp = Ioc.getApplicationContext().getSharedPreferences("UserPerference", Context.MODE_PRIVATE);

	public UserPerference() {
		try {
			for (Field field : getClass().getFields()) {
				// Only int and String fields are supported. A missing int reads as 0 and a missing
				// String as null, so a fresh install gives an empty profile.
				field.set(this, field.getType() == int.class ? sp.getInt(field.getName(), 0) : sp.getString(field.getName(), null));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void commit() {
		SharedPreferences.Editor editor = sp.edit();
		try {
			for (Field field : getClass().getFields()) {
				if (field.getType() == int.class) {
					editor.putInt(field.getName(), field.getInt(this));
				} else {
					editor.putString(field.getName(), (String) field.get(this));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		// commit blocks until the file is written, unlike apply. Its boolean result is dropped.
		editor.commit();
	}
}
