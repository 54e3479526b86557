// Stand-in for ActiveAndroid's Model (the maker's fork of com.activeandroid; served by no registry):
// a row of the table its subclass's @Table names, saved and deleted over android.database.sqlite.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Model {
    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Forgets the row id, so the next save inserts a new row. */
    public final void resetId() {
        mId = null;
    }

    final void setIdInternal(Long id) {
        mId = id;
    }

    /** Inserts the row (no id yet) or updates it; returns the row id. */
    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = info.database();
        android.content.ContentValues values = info.toValues(this);
        if (mId == null) {
            long id = db.insert(TableInfo.quote(info.getTableName()), null, values);
            // A failed insert leaves the id null here, unlike ActiveAndroid, where save keeps the
            // -1 that SQLiteDatabase.insert returns.
            mId = id == -1 ? null : id;
        } else {
            db.update(TableInfo.quote(info.getTableName()), values, TableInfo.quote(info.getIdName()) + " = ?",
                    new String[]{String.valueOf(mId)});
        }
        // No change notice goes to the content resolver, unlike ActiveAndroid's save.
        return mId;
    }

    public final void delete() {
        // With no id, delete does nothing here, while ActiveAndroid's delete has no such check.
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        info.database().delete(TableInfo.quote(info.getTableName()), TableInfo.quote(info.getIdName()) + " = ?",
                new String[]{String.valueOf(mId)});
    }

    /** Rows of type whose column foreignKey references this row. */
    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        TableInfo info = TableInfo.of(type);
        return new Select().from(type)
                .where(TableInfo.quote(info.getTableName()) + "." + TableInfo.quote(foreignKey) + " = ?", getId())
                .execute();
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        // Instances are shared only within one call, unlike ActiveAndroid, whose Cache keeps
        // loaded models across calls.
        return loadById(type, id, new HashMap<String, Model>());
    }

    static <T extends Model> T loadById(Class<T> type, long id, Map<String, Model> loaded) {
        String key = type.getName() + '#' + id;
        Model known = loaded.get(key);
        if (known != null) {
            return type.cast(known);
        }
        TableInfo info = TableInfo.of(type);
        Cursor c = info.database().rawQuery("SELECT * FROM " + TableInfo.quote(info.getTableName()) + " WHERE "
                + TableInfo.quote(info.getIdName()) + " = ?", new String[]{String.valueOf(id)});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            return fromCursor(type, c, loaded);
        } finally {
            c.close();
        }
    }

    /** A new instance of type filled from the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor c, Map<String, Model> loaded) {
        T model = newInstance(type);
        TableInfo info = TableInfo.of(type);
        int idIndex = c.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !c.isNull(idIndex)) {
            loaded.put(type.getName() + '#' + c.getLong(idIndex), model);
        }
        info.fill(model, c, loaded);
        return model;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Model " + type.getName() + " needs a no-argument constructor", e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (mId == null || obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return mId.equals(((Model) obj).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? System.identityHashCode(this) : 31 * getClass().hashCode() + mId.hashCode();
    }
}
