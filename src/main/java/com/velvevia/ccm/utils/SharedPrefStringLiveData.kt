/*
 * Nullable String variant: values come from getString, so a missing key yields defValue, which may
 * itself be null.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

class SharedPrefStringLiveData(
    private val sharedPreferences: SharedPreferences,
    prefKey: String,
    defValue: String?,
    needInitUpdate: Boolean = false
) : SharedPrefLiveData<String?>(sharedPreferences, prefKey, defValue, needInitUpdate) {
    override fun getValueFromPreferences(key: String, defValue: String?): String? =
        sharedPreferences.getString(key, defValue)
}
