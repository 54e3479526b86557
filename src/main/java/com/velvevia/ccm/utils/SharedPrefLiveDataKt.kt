/*
 * Extension factories that wrap a SharedPreferences instance in the typed LiveData subclass for
 * one key, plus clearAll to empty the file. Each factory passes defValue and needInitUpdate
 * straight through and returns the common SharedPrefLiveData type.
 */
@file:JvmName("SharedPrefLiveDataKt")

package com.velvevia.ccm.utils

import android.content.SharedPreferences

fun SharedPreferences.booleanLiveData(
    key: String,
    defValue: Boolean,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<Boolean> = SharedPrefBooleanLiveData(this, key, defValue, needInitUpdate)

fun SharedPreferences.floatLiveData(
    key: String,
    defValue: Float,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<Float> = SharedPrefFloatLiveData(this, key, defValue, needInitUpdate)

fun SharedPreferences.intLiveData(
    key: String,
    defValue: Int,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<Int> = SharedPrefIntLiveData(this, key, defValue, needInitUpdate)

fun SharedPreferences.longLiveData(
    key: String,
    defValue: Long,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<Long> = SharedPrefLongLiveData(this, key, defValue, needInitUpdate)

fun SharedPreferences.stringLiveData(
    key: String,
    defValue: String?,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<String?> = SharedPrefStringLiveData(this, key, defValue, needInitUpdate)

fun SharedPreferences.stringSetLiveData(
    key: String,
    defValue: Set<String>?,
    needInitUpdate: Boolean = false
): SharedPrefLiveData<Set<String>?> = SharedPrefStringSetLiveData(this, key, defValue, needInitUpdate)

/**
 * Removes keys one at a time, each with its own editor and asynchronous apply, so listeners hear
 * every removed key and active LiveData fall back to their defaults.
 */
fun SharedPreferences.clearAll() {
    for ((key, _) in this.all) {
        edit().remove(key).apply()
    }
}
