/*
 * Logs a user in and persists the session. login posts name, password, device id and, if known,
 * coordinates. On success the UI-thread callback copies the returned profile and token into the
 * preferences, mirrors them into a MagUser row for that user id, registers the user for
 * statistics, sets a push alias in the background and then calls the caller's callback. isback
 * turns off the progress dialog and toasts, and must be set before login is called.
 */
package net.duohuo.magapp.net;

import android.app.Activity;
import android.app.Dialog;

import com.umeng.message.PushAgent;

import net.duohuo.dhroid.db.DhDB;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.thread.Task;
import net.duohuo.dhroid.thread.ThreadWorker;
import net.duohuo.magapp.db.MagUser;
import net.duohuo.magapp.perference.UserPerference;
import net.duohuo.magapp.util.MagIUtil;
import net.duohuo.magstatistics.MagStatistics;
import net.duohuo.uikit.util.LocationCmp;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginApi {

	/**
	 * When true, no progress dialog or toast is shown. Set it through setIsback before calling
	 * login.
	 */
	boolean isback = false;
	@Inject
	UserPerference perference;
	@Inject
	DhDB db;
	@Inject
	LocationCmp locationCmp;
	Activity context;
	Dialog dia;

	/**
	 * Injection fills perference, db and locationCmp here, so they are ready before login runs.
	 */
	public UserLoginApi(Activity context) {
		this.context = context;
		InjectUtil.inject(this);
	}

	public UserLoginApi setIsback(boolean isback) {
		this.isback = isback;
		return this;
	}

	/**
	 * 登录回调
	 */
	public interface LoginScuuessCallBack {
		void onSuccess();
	}

	/**
	 * Each login call replaces this callback and the dia field on the instance.
	 */
	LoginScuuessCallBack loginScuuessCallBack;

	public void login(final String name, final String pswd, LoginScuuessCallBack loginScuuessCallBack) {
		this.loginScuuessCallBack = loginScuuessCallBack;
		DhNet net = new DhNet(API.User.login);
		net.addParam("name", name).addParam("pswd", pswd).addParam("device", MagIUtil.getDeviceId());
		// Coordinates are sent only when a location exists; getLocation is called again for each
		// value.
		if (locationCmp.getLocation() != null) {
			net.addParam("ulat", locationCmp.getLocation().getLatitude());
			net.addParam("ulng", locationCmp.getLocation().getLongitude());
		}
		if (!isback) {
			dia = Ioc.get(IDialog.class).showProgressDialog(this.context, "登录中...");
		}

		net.doPost(new NetTask(context) {

			@Override
			public void onErray(Response response) {
				super.onErray(response);
				// dia stays null on silent logins, so the null check covers both modes.
				if (dia != null) {
					dia.dismiss();
				}
				if (!isback) {
					Ioc.get(IDialog.class).showToastShort(UserLoginApi.this.context, "登录失败,网络异常");
				}
			}

			@Override
			public void doInBackground(Response response) {
				super.doInBackground(response);
			}

			@Override
			public void doInUI(Response response, Integer transfer) {
				if (response.success) {
					if (dia != null) {
						dia.dismiss();
					}
					JSONObject jo = response.jSON();
					perference.uid = JSONUtil.getString(jo, "id");
					perference.faceurl = JSONUtil.getString(jo, "faceurl");
					perference.account = name;
					perference.grouptitle = JSONUtil.getString(jo, "grouptitle");
					perference.credits = JSONUtil.getString(jo, "credits");
					perference.signature = JSONUtil.getString(jo, "signature");
					// The password is cleared rather than kept, so the MagUser row below is also
					// given a null password. The account keeps the name as typed.
					perference.pswd = null;
					perference.nickname = JSONUtil.getString(jo, "name");
					perference.token = JSONUtil.getString(jo, "token");
					perference.tagvip = JSONUtil.getInt(jo, "vip_icon");
					perference.openid = JSONUtil.getString(jo, "openid");
					perference.chartpswd = JSONUtil.getString(jo, "easemobpswd");

					// Committed before the statistics, database and alias steps, which all read
					// the preference fields just set.
					perference.commit();
					MagStatistics.get().registUser(perference.uid, perference.nickname, perference.faceurl);
					// Looks up the existing row for this user id, falls back to a new object, then
					// fills it from the preferences.
					MagUser magUser = db.queryFrist(MagUser.class, "userid=?", perference.uid);
					if (magUser == null) {
						magUser = new MagUser();
					}
					magUser.setFaceurl(perference.faceurl);
					magUser.setUserid(perference.uid);
					magUser.setAccount(perference.account);
					magUser.setNickname(perference.nickname);
					magUser.setPswd(perference.pswd);
					magUser.setToken(perference.token);

					// The alias is set on a worker thread, so the success callback below may run
					// before it finishes.
					setAlias();

					db.save(magUser);
					if (loginScuuessCallBack != null) {
						loginScuuessCallBack.onSuccess();
					}
				} else {
					if (dia != null) {
						dia.dismiss();
					}
					if (!isback) {
						Ioc.get(IDialog.class).showToastShort(UserLoginApi.this.context, response.msg);
					}
				}

			}
		});
	}

	/**
	 * Registers "userid_" plus the uid as a push alias of type "MAGAPP" off the UI thread. For
	 * example, uid 123 gives "userid_123". Failures are printed and otherwise ignored.
	 */
	private void setAlias() {
		ThreadWorker.execuse(false, new Task(context) {
			@Override
			public void doInBackground() {
				super.doInBackground();
				try {
					PushAgent.getInstance(UserLoginApi.this.context).addAlias("userid_" + perference.uid, "MAGAPP");
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void doInUI(Object transfer, Integer taskid) {

			}
		});

	}
}
