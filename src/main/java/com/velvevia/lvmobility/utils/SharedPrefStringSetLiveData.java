/*
 * String-set reader for the raw SharedPrefLiveData. The Object override, which the base class
 * calls, casts the default to Set and delegates to the typed overload that reads with
 * getStringSet.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefStringSetLiveData extends SharedPrefLiveData {
  private final SharedPreferences sharedPreferences;

  @Override
  public Object getValueFromPreferences(String key, Object defValue) {
    // A default that is not a Set fails here with ClassCastException.
    return getValueFromPreferences(key, (Set) defValue);
  }

  public Set<String> getValueFromPreferences(String key, Set<String> defValue) {
    return this.sharedPreferences.getStringSet(key, defValue);
  }

  public SharedPrefStringSetLiveData(SharedPreferences sharedPreferences, String prefKey,
      Set<String> defValue, boolean needInitUpdate) {
    super(sharedPreferences, prefKey, defValue, needInitUpdate);
    this.sharedPreferences = sharedPreferences;
  }
}
