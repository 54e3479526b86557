// Stand-in for ActiveAndroid's query.Delete (the maker's fork of com.activeandroid; served by no registry).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, From.Kind.DELETE);
    }
}
