/*
 * Float reader for the raw SharedPrefLiveData. The Object override, which the base class calls,
 * turns the default into a float through Number and delegates to the typed overload that reads
 * with getFloat.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

public final class SharedPrefFloatLiveData extends SharedPrefLiveData {
  private final SharedPreferences sharedPreferences;

  @Override
  public Object getValueFromPreferences(String key, Object defValue) {
    // A default that is not a Number fails here with ClassCastException.
    return getValueFromPreferences(key, ((Number) defValue).floatValue());
  }

  public Float getValueFromPreferences(String key, float defValue) {
    return this.sharedPreferences.getFloat(key, defValue);
  }

  public SharedPrefFloatLiveData(SharedPreferences sharedPreferences, String prefKey,
      float defValue, boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
