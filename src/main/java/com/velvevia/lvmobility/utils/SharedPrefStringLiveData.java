/*
 * String reader for SharedPrefLiveData: getValueFromPreferences reads the key with getString and
 * returns defValue, which may be null, when the key is absent.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

public final class SharedPrefStringLiveData extends SharedPrefLiveData<String> {
  private final SharedPreferences sharedPreferences;

  @Override
  public String getValueFromPreferences(String key, String defValue) {
    return this.sharedPreferences.getString(key, defValue);
  }

  public SharedPrefStringLiveData(SharedPreferences sharedPreferences, String prefKey,
      String defValue, boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
