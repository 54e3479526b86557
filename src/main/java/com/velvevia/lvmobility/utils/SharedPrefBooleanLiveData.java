package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

/**
 * Raw subtype. The Object overload fulfils the abstract method, and the constructor boxes defValue
 * as Boolean, so the cast holds.
 */
public final class SharedPrefBooleanLiveData extends SharedPrefLiveData {
  private final SharedPreferences sharedPreferences;

  @Override
  public Object getValueFromPreferences(String key, Object defValue) {
    return getValueFromPreferences(key, ((Boolean) defValue).booleanValue());
  }

  public Boolean getValueFromPreferences(String key, boolean defValue) {
    return this.sharedPreferences.getBoolean(key, defValue);
  }

  public SharedPrefBooleanLiveData(SharedPreferences sharedPreferences, String prefKey,
      boolean defValue, boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
