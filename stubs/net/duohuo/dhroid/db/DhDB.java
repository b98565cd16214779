// Stand-in for the dhroid library's object store: a SQLite table a class, a column a field, keyed by id.
package net.duohuo.dhroid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import net.duohuo.dhroid.ioc.Ioc;

public class DhDB {
	SQLiteDatabase db = Ioc.getApplicationContext().openOrCreateDatabase("dhdb", 0, null);

	Field[] table(Class<?> type) {
		Field[] fields = type.getDeclaredFields();
		StringBuilder sql = new StringBuilder("create table if not exists " + type.getSimpleName() + " (id integer primary key autoincrement");
		for (Field field : fields) {
			field.setAccessible(true);
			sql.append(field.getName().equals("id") ? "" : "," + field.getName());
		}
		db.execSQL(sql.append(')').toString());
		return fields;
	}

	public <T> T queryFrist(Class<T> type, String where, String... args) {
		Field[] fields = table(type);
		try (Cursor cursor = db.rawQuery("select * from " + type.getSimpleName() + " where " + where + " limit 1", args)) {
			if (!cursor.moveToFirst()) {
				return null;
			}
			T bean = type.getDeclaredConstructor().newInstance();
			for (Field field : fields) {
				int i = cursor.getColumnIndex(field.getName());
				field.set(bean, field.getType() == String.class ? cursor.getString(i) : cursor.getLong(i));
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void save(Object bean) {
		ContentValues values = new ContentValues();
		try {
			Field idField = null;
			for (Field field : table(bean.getClass())) {
				Object value = field.get(bean);
				values.put(field.getName(), value == null ? null : value.toString());
				idField = field.getName().equals("id") ? field : idField;
			}
			idField.set(bean, db.replace(bean.getClass().getSimpleName(), null, values));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
