/*
 * Keeps a single timezone-changed flag in a private shared-preferences file opened through the
 * application context. A lazily created shared instance reads, writes and clears that file, and
 * every accessor reopens the preferences by name rather than caching them.
 */
package com.velvevia.ccm.timezone;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvevia.ccm.api.ChronicCare;

public class TimezoneSettings {

    public static final String PREFERENCE_NAME = "timezone_preference_key";
    public static final String TIMEZONE_CHANGED_KEY = "timezone_changed";

    public static TimezoneSettings instance;

    public static TimezoneSettings getInstance() {

        if (null == instance) {
            synchronized (TimezoneSettings.class) {
                if (null == instance) {
                    instance = new TimezoneSettings();
                }
            }
        }

        return instance;
    }

    public boolean isTimezoneChanged() {
        // A missing key counts as changed, so a fresh install or a call to clearTimezoneData
        // reports true until setTimezoneChanged(false) is stored.
        return !getPreferences().contains(TIMEZONE_CHANGED_KEY) || getPreferences().getBoolean(TIMEZONE_CHANGED_KEY, false);
    }

    public final SharedPreferences getPreferences() {
        return ChronicCare.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void clearTimezoneData() {
        getPreferences().edit().clear().apply();
    }

    public void setTimezoneChanged(boolean timezoneChanged) {
        getPreferences().edit().putBoolean(TIMEZONE_CHANGED_KEY, timezoneChanged).apply();
    }
}
