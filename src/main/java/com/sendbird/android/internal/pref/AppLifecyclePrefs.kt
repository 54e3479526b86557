/*
 * Keeps one process-wide SharedPreferences file that stays unloaded until init succeeds. Until
 * then every getter returns null and every put, remove and clear does nothing. init loads the file
 * on a dedicated single-thread executor and blocks until the load finishes. All writes go through
 * apply(), so they reach memory at once and disk later. The migration copies three known keys from
 * LocalCachePrefs through this object's own put methods.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.caching.LocalCachePrefs
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.Callable

@Suppress("TooManyFunctions")
internal object AppLifecyclePrefs {
    /**
     * Assigned only by loadPreferences; whether it has been assigned is what isUninitialized
     * reports.
     */
    private lateinit var preferences: SharedPreferences

    private fun loadPreferences(context: Context): Boolean {
        // The application context is used so this process-lifetime object never keeps a
        // shorter-lived context alive.
        preferences = context.applicationContext
            .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // Returning true gives the Callable a Boolean result, which init passes back to its
        // caller.
        return true
    }

    private val isUninitialized: Boolean
        get() = !(::preferences.isInitialized)

    fun clearAll() {
        if (isUninitialized) return
        preferences.edit().clear().apply()
    }

    fun getBoolean(key: String): Boolean? {
        return when {
            isUninitialized -> null
            // The contains check separates an absent key from a stored default: a stored false
            // returns false, while a missing key returns null.
            preferences.contains(key) -> preferences.getBoolean(key, false)
            else -> null
        }
    }

    fun getInt(key: String): Int? {
        return when {
            isUninitialized -> null
            preferences.contains(key) -> preferences.getInt(key, 0)
            else -> null
        }
    }

    fun getLong(key: String): Long? {
        return when {
            isUninitialized -> null
            preferences.contains(key) -> preferences.getLong(key, 0L)
            else -> null
        }
    }

    fun getString(key: String): String? {
        return when {
            isUninitialized -> null
            preferences.contains(key) -> preferences.getString(key, "")
            else -> null
        }
    }

    @Synchronized
    fun init(context: Context): Boolean {
        // @Synchronized lets only one caller load at a time; a later caller finds the preferences
        // assigned and returns true immediately.
        if (!isUninitialized) return true

        val executor = NamedExecutors.newSingleThreadExecutor("lcp_init")
        return try {
            // get() blocks the calling thread until loading ends; any exception returns false and
            // leaves the object uninitialized.
            executor.submit(Callable { loadPreferences(context) }).get()
        } catch (throwable: Throwable) {
            return false
        } finally {
            // Shutting down in finally ends the executor's thread whether loading succeeded or
            // failed.
            executor.shutdown()
        }
    }

    /**
     * Only keys that LocalCachePrefs returns as non-null are copied; if this object is still
     * uninitialized, the puts do nothing.
     */
    fun migrateFromLocalCachePrefs() {
        with(LocalCachePrefs) {
            getString("KEY_CURRENT_APPID")?.let { AppLifecyclePrefs.putString("KEY_CURRENT_APPID", it) }
            getBoolean("KEY_SQLCIPHER_ENABLED")?.let {
                AppLifecyclePrefs.putBoolean(
                    "KEY_SQLCIPHER_ENABLED",
                    it
                )
            }
            getString("KEY_CURRENT_API_HOST")?.let {
                AppLifecyclePrefs.putString(
                    "KEY_CURRENT_API_HOST",
                    it
                )
            }
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        if (isUninitialized) return
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        if (isUninitialized) return
        preferences.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        if (isUninitialized) return
        preferences.edit().putLong(key, value).apply()
    }

    fun putString(key: String, value: String) {
        if (isUninitialized) return
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        if (isUninitialized) return
        // An absent key skips the editor entirely.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
        }
    }
}
