// Stand-in for ActiveAndroid's DatabaseHelper (the maker's fork of com.activeandroid; served by no registry):
// opens the models' SQLite database (name and version from the manifest's AA_DB_NAME / AA_DB_VERSION
// meta-data, as ActiveAndroid reads them) and records the version an upgrade started from.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /** The database version before the upgrade done on this launch; -1 when there was none. */
    public static int upgradedFrom = -1;

    private static final String DEFAULT_NAME = "Application.db";

    public DatabaseHelper(Context context) {
        super(context, dbName(context), null, dbVersion(context));
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static String dbName(Context context) {
        Bundle md = metaData(context);
        String name = md != null ? md.getString("AA_DB_NAME") : null;
        return name != null && !name.isEmpty() ? name : DEFAULT_NAME;
    }

    private static int dbVersion(Context context) {
        Bundle md = metaData(context);
        int version = md != null ? md.getInt("AA_DB_VERSION", 1) : 1;
        return version > 0 ? version : 1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created per model class on first use (TableInfo.ensureTable).
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradedFrom = oldVersion;
        // Missing columns are added per model class on first use (TableInfo.ensureTable).
    }
}
