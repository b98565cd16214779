// Stand-in for the dhroid library's Ioc: one object a type, bound, else a system service, else made and injected.
package net.duohuo.dhroid.ioc;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Ioc {
	static Application application;
	static final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	public static void initApplication(Application app) {
		application = app;
		beans.clear();
	}

	public static Context getApplicationContext() {
		return application;
	}

	public static <T> void bind(Class<T> type, T bean) {
		beans.put(type, bean);
	}

	public static <T> T get(Class<T> type) {
		Object bean = beans.get(type);
		if (bean == null) {
			bean = application.getSystemService(type);
		}
		if (bean == null) {
			try {
				bean = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			beans.put(type, bean);
			InjectUtil.inject(bean);
		}
		return type.cast(bean);
	}
}
