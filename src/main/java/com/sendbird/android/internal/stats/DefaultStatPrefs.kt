/*
 * Keeps collected stats, a device id and the last-sent time in a private SharedPreferences file.
 * Stats are stored as a set of JSON strings next to a separate counter. The stats getter parses
 * that set again on every read. Each change rebuilds the whole set and saves it with apply(). The
 * methods are @Synchronized on the instance, so read-modify-write steps such as appendStat don't
 * interleave when called through one object.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

internal class DefaultStatPrefs(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_FILE_NAME_STATS,
        Context.MODE_PRIVATE
    )

    // Generated once and persisted on first access.
    internal val deviceId: String
        /**
         * The id is read and written under the lock. apply() updates the in-memory preferences at
         * once, so every later read returns the same UUID. clearAll also removes it, and the next
         * read then makes a new one.
         */
        @Synchronized get() {
            return preferences.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID()
                .toString()
                .also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }
        }

    /**
     * The set returned by SharedPreferences must not be modified, so it is copied into a new
     * mutable set.
     */
    private fun getStatJsons(): MutableSet<String> = preferences.getStringSet(KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    /**
     * Entries that toDefaultStat turns into null are left out.
     */
    internal val stats: List<DefaultStat> get() = getStatJsons().mapNotNull { it.toDefaultStat() }

    internal val statCount: Int get() = preferences.getInt(KEY_STAT_COUNT, 0)

    internal val lastSentAt: Long get() = preferences.getLong(KEY_LAST_SENT_AT, 0L)

    @Synchronized
    internal fun updateLastSentAt(ts: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")

        // The time only moves forward: with 1000 stored, a call with 900 or 1000 writes nothing.
        if (lastSentAt >= ts) return

        preferences.edit().putLong(KEY_LAST_SENT_AT, ts).apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // The filtered list is saved through putStats, so the count becomes the number of stats
        // that were kept.
        putStats(stats.filter { allowedStatTypes.contains(it.type) })
    }

    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        preferences.edit().apply {
            // Identical JSON strings merge into one set entry, while the count below is the list
            // size.
            putStringSet(KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(KEY_STAT_COUNT, stats.size)
        }.apply()
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")

        preferences.edit().apply {
            remove(KEY_STATS)
            // The count is written as zero rather than removed, so the stored value stays an
            // explicit 0.
            putInt(KEY_STAT_COUNT, 0)
        }.apply()
    }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")

        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")

        // Entries that fail to parse are dropped when the set is rewritten. The count is the
        // stored counter plus one, not taken from this rebuilt list.
        val updatedStats = stats + stat
        val updatedStatCount = statCount + 1

        preferences.edit().apply {
            putStringSet(
                KEY_STATS,
                updatedStats.mapNotNull {
                    GsonHolder.gson.toJson(it)
                }.toSet(),
            )
            putInt(KEY_STAT_COUNT, updatedStatCount)
        }.apply()
    }
}
