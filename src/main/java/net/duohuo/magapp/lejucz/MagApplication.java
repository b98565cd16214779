/*
 * At process start, gives the application to Ioc, then registers the dialog helper and
 * MyGolbalHander as the GlobalHandler, so later Ioc lookups return these objects.
 */
package net.duohuo.magapp.lejucz;

import android.app.Application;

import net.duohuo.dhroid.dialog.DialogImpl;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.dhroid.net.GlobalHandler;
import net.duohuo.magapp.net.MyGolbalHander;

public class MagApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Ioc.initApplication(this);
		Ioc.bind(IDialog.class, new DialogImpl());
		Ioc.bind(GlobalHandler.class, Ioc.get(MyGolbalHander.class));
	}
}
