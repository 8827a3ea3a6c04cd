/*
 * Field lists come from reflection over the class and its superclasses, and each public method
 * first resolves the table name, which creates the table once per DhDB instance. Writes turn a
 * bean into ContentValues column by column. Reads run raw SQL and build beans through a
 * no-argument constructor, filling each field from the column of the same name. save, update and
 * delete find a row by the pk field, so a stored class needs a numeric @Column(pk = true) field.
 */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.ioc.Ioc;

/**
 * Stores objects in SQLite: one table per class, named after the class plus an optional suffix,
 * with a column for each @Column field and the @Column(pk = true) field as its auto-numbered key.
 * Tables are created on first use. "where" strings are SQL conditions (they may go on with ORDER
 * BY / LIMIT) whose ? take the args in order.
 */
public class DhDB {

    SQLiteDatabase db;

    /**
     * Quoted names of the tables this instance has created; CREATE TABLE IF NOT EXISTS still
     * guards tables made by earlier runs.
     */
    final Set<String> tables = new HashSet<>();

    public DhDB() {
        this(Ioc.getApplicationContext(), "dhdb.db");
    }

    public DhDB(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        // The class's own fields come first, then those of each superclass; this is also the
        // column order of a new table.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field pk(Class<?> cls) {
        for (Field field : columns(cls)) {
            // The first pk field in that order wins; the result is null when there is none.
            if (field.getAnnotation(Column.class).pk()) {
                return field;
            }
        }
        return null;
    }

    /**
     * Example: double and Float give REAL; int, long, boolean and Long give INTEGER; String or any
     * other class gives TEXT.
     */
    static String sqlType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    String table(String suffix, Class<?> cls) {
        // Example: class User with suffix "_old" maps to table "User_old", and a null suffix gives
        // "User"; the suffix lets one class fill several tables.
        String name = "\"" + cls.getSimpleName() + (suffix == null ? "" : suffix) + "\"";
        // Adding the name and creating the table under one lock keeps two threads from both
        // running the CREATE.
        synchronized (tables) {
            if (tables.add(name)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
                List<Field> fields = columns(cls);
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ")
                            .append(field.getAnnotation(Column.class).pk() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()));
                }
                db.execSQL(sql.append(")").toString());
            }
        }
        return name;
    }

    static String[] strings(Object[] args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // A null arg becomes the text "null"; numbers and booleans become their text.
            strings[i] = String.valueOf(args[i]);
        }
        return strings;
    }

    static ContentValues values(Object bean, boolean withPk) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                Object value = field.get(bean);
                // Quoted, since a field may be named like an SQL keyword ("desc").
                String column = "\"" + field.getName() + "\"";
                // The key is left out when it is unwanted, null or 0, so SQLite numbers a new row;
                // the cast needs a numeric pk field.
                if (field.getAnnotation(Column.class).pk() && (!withPk || value == null || ((Number) value).longValue() == 0)) {
                    continue;
                }
                // Booleans are stored as 1 or 0, floating numbers as REAL, other numbers as
                // integers, and anything else as its String.valueOf text.
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    static String pkValue(Object bean) {
        try {
            return String.valueOf(pk(bean.getClass()).get(bean));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void save(Object bean) {
        save(null, bean);
    }

    /**
     * Inserts the bean, or replaces its row when its key is already set; a new key is put back
     * into the bean.
     */
    public void save(String suffix, Object bean) {
        // When the key is already set, CONFLICT_REPLACE replaces the row of that key instead of
        // failing.
        long id = db.insertWithOnConflict(table(suffix, bean.getClass()), null, values(bean, true), SQLiteDatabase.CONFLICT_REPLACE);
        Field pk = pk(bean.getClass());
        try {
            Object value = pk.get(bean);
            // Example: a new bean with id 0 is inserted, SQLite returns 7, and id becomes 7, as an
            // int for an int field.
            if (value == null || ((Number) value).longValue() == 0) {
                Class<?> type = pk.getType();
                pk.set(bean, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(Object bean) {
        // Writes every column except the key, in the table without suffix, matching the row by its
        // key.
        db.update(table(null, bean.getClass()), values(bean, false), pk(bean.getClass()).getName() + " = ?", new String[]{pkValue(bean)});
    }

    public void delete(Object bean) {
        delete(null, bean);
    }

    public void delete(String suffix, Object bean) {
        db.delete(table(suffix, bean.getClass()), pk(bean.getClass()).getName() + " = ?", new String[]{pkValue(bean)});
    }

    /**
     * A null where deletes every row.
     */
    public void delete(Class<?> cls, String where, Object... args) {
        db.delete(table(null, cls), where, strings(args));
    }

    public void deleteAll(Class<?> cls) {
        deleteAll(null, cls);
    }

    public void deleteAll(String suffix, Class<?> cls) {
        db.delete(table(suffix, cls), null, null);
    }

    public <T> List<T> queryAll(String suffix, Class<T> cls) {
        return query("SELECT * FROM " + table(suffix, cls), cls, new String[0], false);
    }

    public <T> List<T> queryList(Class<T> cls, String where, Object... args) {
        return queryList(null, cls, where, args);
    }

    public <T> List<T> queryList(String suffix, Class<T> cls, String where, Object... args) {
        // where follows WHERE directly, so it must begin with a condition; args fill its ? in
        // order.
        return query("SELECT * FROM " + table(suffix, cls) + " WHERE " + where, cls, strings(args), false);
    }

    public <T> T queryFrist(Class<T> cls, String where, Object... args) {
        return queryFrist(null, cls, where, args);
    }

    public <T> T queryFrist(String suffix, Class<T> cls, String where, Object... args) {
        // With first set, reading stops after the first row.
        List<T> list = query("SELECT * FROM " + table(suffix, cls) + " WHERE " + where, cls, strings(args), true);
        return list.isEmpty() ? null : list.get(0);
    }

    <T> List<T> query(String sql, Class<T> cls, String[] args, boolean first) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(cls);
        // The cursor is closed when the block ends, also on an exception.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            // The class needs a no-argument constructor, which may be private since it is made
            // accessible.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field field : fields) {
                    // Columns are found by field name; a field missing from the table, or a NULL
                    // column, keeps the value the constructor gave it.
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(bean, read(cursor, index, field.getType()));
                    }
                }
                list.add(bean);
                if (first) {
                    break;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        // Any type not listed above gets the column's text.
        return cursor.getString(index);
    }
}
