/*
 * Supplies boolean reads for a preference-backed LiveData: getValueFromPreferences reads the key
 * with getBoolean and returns defValue when the key is absent.
 */
package com.velvevia.ccm.utils;

import android.content.SharedPreferences;

public final class SharedPrefBooleanLiveData extends SharedPrefLiveData<Boolean> {
  private final SharedPreferences sharedPreferences;

  @Override
  public Boolean getValueFromPreferences(String key, Boolean defValue) {
    return this.sharedPreferences.getBoolean(key, defValue);
  }

  public SharedPrefBooleanLiveData(SharedPreferences sharedPreferences, String prefKey,
      boolean defValue, boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
