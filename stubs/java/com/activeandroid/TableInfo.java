// Part of the stand-in for ActiveAndroid (the maker's fork of com.activeandroid; served by no registry):
// the table and columns of a Model class, read from its @Table/@Column annotations, and the
// conversions between field values and SQLite values.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {
    private static final Map<Class<?>, TableInfo> INFOS = new ConcurrentHashMap<>();
    private static final Set<String> ENSURED = Collections.synchronizedSet(new HashSet<String>());

    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : type.getSimpleName();
        this.idName = table != null ? table.id() : "Id";
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                // A java.util.Date or Calendar field is skipped too and so never stored, unlike
                // ActiveAndroid, which registers serializers for those types by default.
                if (column == null || Modifier.isStatic(f.getModifiers()) || sqlType(f.getType()) == null) {
                    // Types without a SQLite mapping are not stored, as in ActiveAndroid without a serializer.
                    continue;
                }
                f.setAccessible(true);
                String name = column.name().isEmpty() ? f.getName() : column.name();
                columns.put(name, f);
            }
        }
    }

    /**
     * Built lazily per class on first use, unlike ActiveAndroid, which builds every model's table
     * info when it initializes.
     */
    public static TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    static void clear() {
        ENSURED.clear();
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return idName;
    }

    Map<String, Field> getColumns() {
        return columns;
    }

    /** Opens the database, creating this model's table or adding its missing columns on first use. */
    public SQLiteDatabase database() {
        SQLiteDatabase db = Cache.openDatabase();
        if (ENSURED.contains(tableName)) {
            return db;
        }
        synchronized (ENSURED) {
            if (ENSURED.contains(tableName)) {
                return db;
            }
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + quote(tableName) + ")", null);
            try {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            } finally {
                c.close();
            }
            // Tables are created and columns added on first use here, unlike ActiveAndroid, which
            // creates all tables in its helper's onCreate and changes existing ones only through
            // migration scripts.
            if (existing.isEmpty()) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName))
                        .append(" (").append(quote(idName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(idName)) {
                        continue;
                    }
                    sql.append(", ").append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
                }
                db.execSQL(sql.append(')').toString());
            } else {
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    if (!existing.contains(e.getKey()) && !e.getKey().equalsIgnoreCase(idName)) {
                        db.execSQL("ALTER TABLE " + quote(tableName) + " ADD COLUMN " + quote(e.getKey()) + ' '
                                + sqlType(e.getValue().getType()));
                    }
                }
            }
            ENSURED.add(tableName);
        }
        return db;
    }

    static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t.isEnum() || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || Model.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The field values of model as a row (the id column excluded). */
    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            String name = e.getKey();
            if (name.equalsIgnoreCase(idName)) {
                continue;
            }
            Object v;
            try {
                v = e.getValue().get(model);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof Model) {
                Long id = ((Model) v).getId();
                if (id == null) {
                    values.putNull(name);
                } else {
                    values.put(name, id);
                }
            } else if (v instanceof Enum) {
                values.put(name, ((Enum<?>) v).name());
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Character) {
                values.put(name, v.toString());
            } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
                values.put(name, ((Number) v).intValue());
            } else if (v instanceof Long) {
                values.put(name, (Long) v);
            } else if (v instanceof Float) {
                values.put(name, (Float) v);
            } else if (v instanceof Double) {
                values.put(name, (Double) v);
            } else if (v instanceof byte[]) {
                values.put(name, (byte[]) v);
            } else {
                values.put(name, v.toString());
            }
        }
        return values;
    }

    /** Fills model from the cursor's current row; referenced models are loaded through loaded. */
    void fill(Model model, Cursor cursor, Map<String, Model> loaded) {
        int idIndex = cursor.getColumnIndex(idName);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            model.setIdInternal(cursor.getLong(idIndex));
        }
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            int i = cursor.getColumnIndex(e.getKey());
            if (i < 0 || e.getKey().equalsIgnoreCase(idName)) {
                continue;
            }
            Field f = e.getValue();
            Class<?> t = f.getType();
            boolean isNull = cursor.isNull(i);
            if (isNull && t.isPrimitive()) {
                continue;
            }
            Object v;
            if (isNull) {
                v = null;
            } else if (t == String.class) {
                v = cursor.getString(i);
            } else if (t == int.class || t == Integer.class) {
                v = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(i);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(i);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getInt(i) != 0;
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(i);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(i);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(i);
                v = s.isEmpty() ? null : s.charAt(0);
            } else if (t == byte[].class) {
                v = cursor.getBlob(i);
            } else if (t.isEnum()) {
                v = enumValue(t, cursor.getString(i));
            } else if (Model.class.isAssignableFrom(t)) {
                @SuppressWarnings("unchecked")
                Class<? extends Model> ref = (Class<? extends Model>) t;
                v = Model.loadById(ref, cursor.getLong(i), loaded);
            } else {
                continue;
            }
            if (v == null && t.isPrimitive()) {
                continue;
            }
            try {
                f.set(model, v);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        try {
            return Enum.valueOf((Class) t, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
