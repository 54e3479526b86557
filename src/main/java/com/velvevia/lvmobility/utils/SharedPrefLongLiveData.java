/*
 * Long reader for the raw SharedPrefLiveData. The Object override, which the base class calls,
 * turns the default into a long through Number and delegates to the typed overload that reads with
 * getLong.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

public final class SharedPrefLongLiveData extends SharedPrefLiveData {
  private final SharedPreferences sharedPreferences;

  @Override
  public Object getValueFromPreferences(String key, Object defValue) {
    // A default that is not a Number fails here with ClassCastException.
    return getValueFromPreferences(key, ((Number) defValue).longValue());
  }

  public Long getValueFromPreferences(String key, long defValue) {
    return this.sharedPreferences.getLong(key, defValue);
  }

  public SharedPrefLongLiveData(SharedPreferences sharedPreferences, String prefKey, long defValue,
      boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
