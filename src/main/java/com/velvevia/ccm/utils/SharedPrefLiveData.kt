/*
 * Mirrors one preference key as LiveData: while observed, a change listener re-reads that key
 * through the subclass's getValueFromPreferences and publishes the result.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

abstract class SharedPrefLiveData<T>(
    private val sharedPreferences: SharedPreferences,
    private val prefKey: String,
    private val defValue: T,
    private val needInitUpdate: Boolean = false
) : LiveData<T>() {

    /**
     * Kept in a field so the same listener instance is registered in onActive and unregistered in
     * onInactive.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
        if (s == prefKey) {
            this.value = getValueFromPreferences(prefKey, defValue)
        }
    }

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    override fun onActive() {
        super.onActive()
        // Without needInitUpdate, value stays unset until the key next changes, and changes made
        // while inactive are not picked up.
        if (needInitUpdate) this.value = getValueFromPreferences(prefKey, defValue)

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        super.onInactive()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
