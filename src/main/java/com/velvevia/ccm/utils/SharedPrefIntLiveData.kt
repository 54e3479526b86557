/*
 * Int variant of the preference LiveData; values are read with getInt, and defValue is returned
 * whenever the key is absent.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

class SharedPrefIntLiveData(
    private val sharedPreferences: SharedPreferences,
    prefKey: String,
    defValue: Int,
    needInitUpdate: Boolean = false
) : SharedPrefLiveData<Int>(sharedPreferences, prefKey, defValue, needInitUpdate) {
    override fun getValueFromPreferences(key: String, defValue: Int): Int =
        sharedPreferences.getInt(key, defValue)
}
