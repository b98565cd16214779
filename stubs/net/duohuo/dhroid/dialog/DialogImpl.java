// Stand-in for the dhroid library's IDialog, bound by the app's start.
package net.duohuo.dhroid.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class DialogImpl implements IDialog {
	@Override
	public void showToastShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Dialog showProgressDialog(Context context, String msg) {
		return ProgressDialog.show(context, null, msg);
	}
}
