/*
 * LiveData of a Float preference: the base class calls getValueFromPreferences, which reads the
 * key with getFloat and returns defValue when the key is absent.
 */
package com.velvevia.ccm.utils

import android.content.SharedPreferences

class SharedPrefFloatLiveData(
    private val sharedPreferences: SharedPreferences,
    prefKey: String,
    defValue: Float,
    needInitUpdate: Boolean = false
) : SharedPrefLiveData<Float>(sharedPreferences, prefKey, defValue, needInitUpdate) {
    override fun getValueFromPreferences(key: String, defValue: Float): Float =
        sharedPreferences.getFloat(key, defValue)
}
