/*
 * Hands the URL in the jumpurl extra to whichever app handles ACTION_VIEW, then finishes at once,
 * so this activity never stays on screen.
 */
package net.duohuo.magapp.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 打开推送带来的链接
 */
public class JumpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("jumpurl"))));
		finish();
	}
}
