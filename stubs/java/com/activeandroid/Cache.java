// Stand-in for ActiveAndroid's Cache (the maker's fork of com.activeandroid; served by no registry):
// holds the application context, the open database and the database key (dbk) the SDK computes.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class Cache {
    /** Database key, computed once per process by the SDK and kept here. */
    public static String dbk;

    private static Context context;
    private static DatabaseHelper helper;

    private Cache() {
    }

    static synchronized void initialize(Context ctx) {
        if (helper != null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        helper = new DatabaseHelper(context);
    }

    static synchronized void dispose() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        TableInfo.clear();
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return helper != null;
    }
}
