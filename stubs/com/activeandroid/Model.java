// Stand-in for ActiveAndroid, which no registry here serves: a row of the table that @Table
// names, one column per @Column field, stored through Android's SQLite with values passed as
// parameters.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    /** Inserts this row, or updates it once it has been saved. */
    public final void save() {
        SQLiteDatabase db = Application.getDatabase();
        String table = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getAnnotation(Column.class).name(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null)
            id = db.insertOrThrow(table, null, values);
        else
            db.update(table, values, "Id = ?", new String[]{id.toString()});
    }

    /** Every saved row of the type's table, in the order they were first saved. */
    public static <T extends Model> List<T> all(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = Application.getDatabase().query(table(type), null, null, null, null, null, "Id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                ((Model) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                    Class<?> kind = field.getType();
                    field.set(row, kind == int.class ? (Object) cursor.getInt(index)
                            : kind == long.class ? (Object) cursor.getLong(index) : cursor.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields())
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        return fields;
    }

    /** The type's table name, creating the table on first use. */
    private static String table(Class<?> type) {
        String name = type.getAnnotation(Table.class).name();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type))
            sql.append(", ").append(field.getAnnotation(Column.class).name())
                    .append(field.getType() == int.class || field.getType() == long.class ? " INTEGER" : " TEXT");
        Application.getDatabase().execSQL(sql.append(")").toString());
        return name;
    }
}
