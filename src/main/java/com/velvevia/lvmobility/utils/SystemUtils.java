/*
 * Device helpers: a per-install random UUID, cached in a static field and persisted in its own
 * preferences file, and a check on whether notifications are enabled.
 */
package com.velvevia.lvmobility.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

public class SystemUtils {
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static String uniqueID = null;

    /**
     * Returns a random ID that is generated once and then kept in shared preferences
     */
    public synchronized static String getUniqueID(Context context) {
        // Synchronized, so concurrent first calls cannot create two IDs. Only the first call
        // touches preferences, and it generates an ID only when none is stored.
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {

                uniqueID = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                // commit writes synchronously, so the new ID is stored before it is returned.
                editor.commit();
            }
        }
        return uniqueID;
    }

    public static Boolean isNotificationEnabled(Context context) {

        // A null context yields null rather than false, so callers must handle three outcomes.
        if(context == null)
            return null;

        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
