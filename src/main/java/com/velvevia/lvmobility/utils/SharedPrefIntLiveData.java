/*
 * Int reader for the raw SharedPrefLiveData. The Object override, which the base class calls,
 * turns the default into an int through Number and delegates to the typed overload that reads with
 * getInt.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

public final class SharedPrefIntLiveData extends SharedPrefLiveData {
  private final SharedPreferences sharedPreferences;

  @Override
  public Object getValueFromPreferences(String key, Object defValue) {
    // A default that is not a Number fails here with ClassCastException.
    return getValueFromPreferences(key, ((Number) defValue).intValue());
  }

  public Integer getValueFromPreferences(String key, int defValue) {
    return this.sharedPreferences.getInt(key, defValue);
  }

  public SharedPrefIntLiveData(SharedPreferences sharedPreferences, String prefKey, int defValue,
      boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
