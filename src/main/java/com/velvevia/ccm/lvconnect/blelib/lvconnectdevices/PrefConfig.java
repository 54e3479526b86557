/*
 * Reads and writes single string values in a private SharedPreferences file named PREF_NAME. The
 * static preferences field is set only by openPref. getValue and setValue each call openPref first
 * and set the field back to null afterwards, so it is null between calls. setValue uses commit,
 * which writes before returning.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefConfig {
    public static SharedPreferences preferences;
    public static final String PREF_NAME = "CONFIG_PREF";

    public static String getValue(Context context, String key, String defValue) {
        openPref(context);
        String val="";
        val = preferences.getString(key, defValue);

        //Closing the pref object
        preferences = null;
        return val;
    }
    public static void setValue(Context context, String key, String value){
        openPref(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        //Closing the pref object
        preferences = null;
    }
    public static void openPref(Context context){
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
