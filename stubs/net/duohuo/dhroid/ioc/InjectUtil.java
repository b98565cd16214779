// Stand-in for the dhroid library's field injection: each @Inject field gets Ioc.get of its type.
package net.duohuo.dhroid.ioc;

import java.lang.reflect.Field;

import net.duohuo.dhroid.ioc.annotation.FieldsInjectable;
import net.duohuo.dhroid.ioc.annotation.Inject;

public class InjectUtil {
	public static void inject(Object bean) {
		try {
			for (Field field : bean.getClass().getDeclaredFields()) {
				if (field.isAnnotationPresent(Inject.class)) {
					field.setAccessible(true);
					field.set(bean, Ioc.get(field.getType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		if (bean instanceof FieldsInjectable) {
			((FieldsInjectable) bean).injected();
		}
	}
}
