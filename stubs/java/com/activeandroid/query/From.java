// Stand-in for ActiveAndroid's query.From (the maker's fork of com.activeandroid; served by no registry):
// builds SELECT / DELETE statements over a model's table; where-clause values are bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class From {
    enum Kind { SELECT, DELETE }

    private final Class<? extends Model> type;
    private final Kind kind;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private String limit;
    private String offset;

    From(Class<? extends Model> type, Kind kind) {
        this.type = type;
        this.kind = kind;
    }

    public From where(String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        return this;
    }

    public From where(String clause, Object... values) {
        where(clause);
        if (values != null) {
            for (Object v : values) {
                args.add(v);
            }
        }
        return this;
    }

    public From and(String clause, Object... values) {
        return where(clause, values);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    static String[] bind(List<Object> values) {
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = values.get(i);
            if (v == null) {
                out[i] = null;
            } else if (v instanceof Model) {
                Long id = ((Model) v).getId();
                out[i] = id == null ? null : id.toString();
            } else if (v instanceof Boolean) {
                out[i] = (Boolean) v ? "1" : "0";
            } else if (v instanceof Enum) {
                out[i] = ((Enum<?>) v).name();
            } else {
                out[i] = v.toString();
            }
        }
        return out;
    }

    private String tail(boolean single) {
        StringBuilder sql = new StringBuilder();
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        String lim = single ? "1" : limit;
        if (lim != null) {
            sql.append(" LIMIT ").append(lim);
            if (offset != null) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        return sql.toString();
    }

    private String table(TableInfo info) {
        return "\"" + info.getTableName().replace("\"", "\"\"") + "\"";
    }

    /** SELECT: the matching rows as models. DELETE: deletes the matching rows and returns an empty list. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.of(type);
        SQLiteDatabase db = info.database();
        if (kind == Kind.DELETE) {
            db.execSQL("DELETE FROM " + table(info) + tail(false), bind(args));
            // A DELETE run through execute gives an empty list in this stub, unlike ActiveAndroid,
            // whose From.execute returns null for any statement that is not a Select.
            return new ArrayList<>();
        }
        return (List<T>) query(db, info, false);
    }

    private List<Model> query(SQLiteDatabase db, TableInfo info, boolean single) {
        List<Model> out = new ArrayList<>();
        Map<String, Model> loaded = new HashMap<>();
        Cursor c = db.rawQuery("SELECT " + table(info) + ".* FROM " + table(info) + tail(single), bind(args));
        try {
            while (c.moveToNext()) {
                out.add(Model.fromCursor(type, c, loaded));
            }
        } finally {
            c.close();
        }
        return out;
    }

    /** The first matching row, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        TableInfo info = TableInfo.of(type);
        SQLiteDatabase db = info.database();
        if (kind == Kind.DELETE) {
            db.execSQL("DELETE FROM " + table(info) + tail(false), bind(args));
            return null;
        }
        List<Model> rows = query(db, info, true);
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    public boolean exists() {
        TableInfo info = TableInfo.of(type);
        Cursor c = info.database().rawQuery("SELECT EXISTS(SELECT 1 FROM " + table(info) + tail(false) + ")", bind(args));
        try {
            return c.moveToFirst() && c.getInt(0) != 0;
        } finally {
            c.close();
        }
    }

    public int count() {
        TableInfo info = TableInfo.of(type);
        Cursor c = info.database().rawQuery("SELECT COUNT(*) FROM " + table(info) + tail(false), bind(args));
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
