// Stand-in for ActiveAndroid's query.Update (the maker's fork of com.activeandroid; served by no registry).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        this.type = table;
    }

    public Set set(String set) {
        return new Set(type, set);
    }

    public Set set(String set, Object... args) {
        return new Set(type, set, args);
    }
}
