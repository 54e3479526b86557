/*
 * Long variant: getValueFromPreferences reads the key with getLong and falls back to defValue when
 * the key is missing.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

class SharedPrefLongLiveData(
    private val sharedPreferences: SharedPreferences,
    prefKey: String,
    defValue: Long,
    needInitUpdate: Boolean = false
) : SharedPrefLiveData<Long>(sharedPreferences, prefKey, defValue, needInitUpdate) {
    override fun getValueFromPreferences(key: String, defValue: Long): Long =
        sharedPreferences.getLong(key, defValue)
}
