/*
 * Mirrors one preference key as LiveData. The constructor only stores its settings and builds a
 * listener. onActive optionally pushes the current value, then registers the listener, which
 * re-reads through getValueFromPreferences whenever that key changes. onInactive unregisters it,
 * so changes made while there are no active observers are only picked up when needInitUpdate is
 * true.
 */
package com.velvevia.lvmobility.utils;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class SharedPrefLiveData<T> extends LiveData<T> {
  private final T defValue;
  private final SharedPreferences sharedPreferences;
  private final boolean needInitUpdate;
  private final String prefKey;

  public abstract T getValueFromPreferences(String key, T defValue);

  private final SharedPreferences.OnSharedPreferenceChangeListener listener;

  public SharedPrefLiveData(SharedPreferences sharedPreferences, String prefKey, T defValue,
      boolean needInitUpdate) {
    this.sharedPreferences = sharedPreferences;
    this.prefKey = prefKey;
    this.defValue = defValue;
    this.needInitUpdate = needInitUpdate;
    listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
      @Override
      public void onSharedPreferenceChanged(SharedPreferences preferences,
          String changedKey) {
        // Changes to other keys in the same preferences file are ignored.
        if (SharedPrefLiveData.this.prefKey.equals(changedKey)) {
          SharedPrefLiveData<T> data = SharedPrefLiveData.this;
          data.setValue(data.getValueFromPreferences(data.prefKey, SharedPrefLiveData.this.defValue));
        }
      }
    };
  }

  @Override
  protected void onActive() {
    super.onActive();
    // When false, observers see no value until the key next changes.
    if (needInitUpdate) {
      setValue(getValueFromPreferences(prefKey, defValue));
    }
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  protected void onInactive() {
    super.onInactive();
    this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.listener);
  }
}
