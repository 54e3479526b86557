/*
 * Extension functions that wrap a SharedPreferences key in a typed SharedPrefLiveData. Each
 * function passes the receiver, the key, its default and the onlyValueChange flag unchanged to a
 * matching SharedPrefLiveData subclass. onlyValueChange defaults to false in every function.
 */
package com.velvevia.lvmobility.utils

import android.content.SharedPreferences

fun SharedPreferences.booleanLiveData(key: String, defaultValue:Boolean, onlyValueChange:Boolean = false):SharedPrefLiveData<Boolean>{
    return SharedPrefBooleanLiveData(this, key, defaultValue, onlyValueChange)
}

fun SharedPreferences.floatLiveData(key: String, defaultValue:Float, onlyValueChange:Boolean = false):SharedPrefLiveData<Float>{
    return SharedPrefFloatLiveData(this, key, defaultValue, onlyValueChange)
}

fun SharedPreferences.intLiveData(key: String, defaultValue:Int, onlyValueChange:Boolean = false):SharedPrefLiveData<Int>{
    return SharedPrefIntLiveData(this, key, defaultValue, onlyValueChange)
}

fun SharedPreferences.longLiveData(key: String, defaultValue:Long, onlyValueChange:Boolean = false):SharedPrefLiveData<Long>{
    return SharedPrefLongLiveData(this, key, defaultValue, onlyValueChange)
}

/**
 * The string default may be null, yet the result is typed SharedPrefLiveData<String>.
 */
fun SharedPreferences.stringLiveData(key: String, defaultValue:String?, onlyValueChange:Boolean = false):SharedPrefLiveData<String>{
    return SharedPrefStringLiveData(this, key, defaultValue, onlyValueChange)
}

fun SharedPreferences.stringSetLiveData(key: String, defaultValue:MutableSet<String>?, onlyValueChange:Boolean = false):SharedPrefLiveData<Set<String>>{
    // The string-set instance is cast to the SharedPrefLiveData<Set<String>> type that this
    // function declares.
    return SharedPrefStringSetLiveData(this, key, defaultValue, onlyValueChange) as SharedPrefLiveData<Set<String>>
}
