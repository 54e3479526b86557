/*
 * Keeps one lazily created LVDB carrying a public SQLiteDatabase field that nothing here assigns.
 */
package com.velvevia.ccm.db;

import android.database.sqlite.SQLiteDatabase;

public class LVDB {
    public static LVDB instance;
    public SQLiteDatabase database;

    public static LVDB getInstance() {
        if (instance == null) {
            instance = new LVDB();
        }
        return instance;
    }
}
