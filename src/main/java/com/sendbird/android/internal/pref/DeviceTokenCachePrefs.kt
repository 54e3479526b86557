/*
 * Caches push device tokens in a private preference file, with one string set per PushTokenType
 * keyed by the type's value, plus a last-deleted timestamp. Every set change reads the current
 * set, computes a new one and writes it back with apply.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.device_token_cache_preference",
            Context.MODE_PRIVATE
        )

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        // @Synchronized keeps concurrent appends from overwriting each other; set union drops
        // duplicates, so {a} plus [a, b] stores {a, b}.
        preferences.edit().putStringSet(
            pushTokenType.value,
            getDeviceTokens(pushTokenType) + tokens
        ).apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    internal val deviceTokenCount: Int
        get() {
            // Counts tokens across all types; sets of sizes 2 and 1 give 3.
            return PushTokenType.values().sumOf { getDeviceTokens(it).size }
        }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        val preferenceEdit = preferences.edit()
        // Only the per-type keys are removed, so deviceTokenLastDeletedAt survives, unlike with
        // clearAll.
        PushTokenType.values().forEach { preferenceEdit.remove(it.value) }
        preferenceEdit.apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        preferences.edit().putStringSet(
            pushTokenType.value,
            getDeviceTokens(pushTokenType) - tokens.toSet()
        ).apply()
    }

    /**
     * Reads 0 when no deletion time has been stored.
     */
    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(value) {
            preferences.edit().putLong("device_token_last_deleted_at", value).apply()
        }

    /**
     * toSet copies the stored set, so the + and − operations never modify the instance
     * SharedPreferences returned.
     */
    internal fun getDeviceTokens(pushTokenType: PushTokenType) =
        preferences.getStringSet(pushTokenType.value, linkedSetOf()).orEmpty().toSet()
}
