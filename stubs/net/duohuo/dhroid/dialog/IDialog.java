// Stand-in for the dhroid library: toasts and progress dialogs.
package net.duohuo.dhroid.dialog;

import android.app.Dialog;
import android.content.Context;

public interface IDialog {
	void showToastShort(Context context, String msg);

	Dialog showProgressDialog(Context context, String msg);
}
