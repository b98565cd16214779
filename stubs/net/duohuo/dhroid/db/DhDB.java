// Stand-in for the dhroid library's object store: one SQLite table a class, a column a field, keyed by the field id.
package net.duohuo.dhroid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.dhroid.ioc.Ioc;

public class DhDB {
	SQLiteDatabase db = Ioc.getApplicationContext().openOrCreateDatabase("dhdb", 0, null);

	List<Field> table(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		StringBuilder sql = new StringBuilder("create table if not exists " + type.getSimpleName() + " (id integer primary key autoincrement");
		for (Field field : type.getDeclaredFields()) {
			field.setAccessible(true);
			fields.add(field);
			sql.append(field.getName().equals("id") ? "" : "," + field.getName());
		}
		db.execSQL(sql.append(')').toString());
		return fields;
	}

	public <T> T queryFrist(Class<T> type, String where, Object... args) {
		List<Field> fields = table(type);
		String[] values = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = String.valueOf(args[i]);
		}
		Cursor cursor = db.rawQuery("select * from " + type.getSimpleName() + " where " + where + " limit 1", values);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			T bean = type.getDeclaredConstructor().newInstance();
			for (Field field : fields) {
				int i = cursor.getColumnIndex(field.getName());
				field.set(bean, field.getType() == String.class ? cursor.getString(i) : (Object) cursor.getLong(i));
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
	}

	public void save(Object bean) {
		String table = bean.getClass().getSimpleName();
		ContentValues values = new ContentValues();
		try {
			Field idField = null;
			for (Field field : table(bean.getClass())) {
				if (field.getName().equals("id")) {
					idField = field;
				} else {
					Object value = field.get(bean);
					values.put(field.getName(), value == null ? null : value.toString());
				}
			}
			Object id = idField.get(bean);
			if (id == null) {
				idField.set(bean, db.insert(table, null, values));
			} else {
				db.update(table, values, "id=?", new String[] { id.toString() });
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
