// Stand-in for ActiveAndroid's query.Set (the maker's fork of com.activeandroid; served by no registry):
// UPDATE table SET <set> [WHERE ...], with the values bound as parameters.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {
    private final Class<? extends Model> type;
    private final String set;
    private final List<Object> setArgs = new ArrayList<>();
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object... args) {
        this.type = type;
        this.set = set;
        if (args != null) {
            setArgs.addAll(Arrays.asList(args));
        }
    }

    public Set where(String where) {
        this.where = where;
        whereArgs.clear();
        return this;
    }

    public Set where(String where, Object... args) {
        where(where);
        if (args != null) {
            whereArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public void execute() {
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(info.getTableName().replace("\"", "\"\""))
                .append("\" SET ").append(set);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        List<Object> all = new ArrayList<>(setArgs);
        all.addAll(whereArgs);
        info.database().execSQL(sql.toString(), From.bind(all));
    }
}
