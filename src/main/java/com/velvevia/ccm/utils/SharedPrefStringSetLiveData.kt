/*
 * String-set variant: getStringSet supplies the value and falls back to defValue when the key is
 * missing; both the default and the result may be null.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

class SharedPrefStringSetLiveData(
    private val sharedPreferences: SharedPreferences,
    prefKey: String,
    defValue: Set<String>?,
    needInitUpdate: Boolean = false
) : SharedPrefLiveData<Set<String>?>(sharedPreferences, prefKey, defValue, needInitUpdate) {
    override fun getValueFromPreferences(key: String, defValue: Set<String>?): Set<String>? =
        sharedPreferences.getStringSet(key, defValue)
}
