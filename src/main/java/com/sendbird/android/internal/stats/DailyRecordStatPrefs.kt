/*
 * Stores daily record stats as JSON strings in a private SharedPreferences file, keyed by each
 * stat's key. upsert merges a new stat into the stored one for its key. remove overwrites keys
 * with DELETED_VALUE, so later upserts for those keys are ignored. Upload candidates are entries
 * whose key lacks today's yyyyMMdd string. Writers are synchronized, and reads are not.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {
    private val preferences = context.getSharedPreferences(
        PREFERENCE_FILE_NAME_DAILY_RECORD_STATS,
        Context.MODE_PRIVATE
    )

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // JsonString to DailyRecordStat
        val dailyRecordStatToJsonString = preferences.all.map { (key, value) ->
            val dailyRecordStat = (value as? String)?.toDailyRecordStat()
            dailyRecordStat to (key to value)
        }.filter { (dailyRecordStat, _) ->
            dailyRecordStat == null || !allowedStatTypes.contains(dailyRecordStat.type)
        }.map { (_, pair) ->
            pair
        }.toMap()

        val editor = preferences.edit()
        for (key in dailyRecordStatToJsonString.keys) {
            editor.remove(key)
        }
        editor.apply()
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        val stats = mutableListOf<DailyRecordStat>()
        for (key in preferences.all.keys) {
            preferences.getString(key, null)?.toDailyRecordStat()?.let { stat ->
                stats.add(stat)
            }
        }

        return stats
    }

    /**
     * Entries holding DELETED_VALUE don't count, and neither do keys containing today's date. If
     * toDateString returns null, the count is 0.
     */
    internal fun getUploadCandidateStatCount(): Int =
        preferences.all.filterValues { it != DELETED_VALUE }.keys
            .filter {
                // The reference date is recomputed for every key.
                val reference = toDateString(System.currentTimeMillis(), "yyyyMMdd")
                reference?.let { ref -> !it.contains(ref) } ?: false
            }
            .size

    /**
     * Unlike the count, deleted entries aren't filtered by value; mapNotNull drops any entry that
     * doesn't parse.
     */
    internal fun getUploadCandidateStats(): List<DailyRecordStat> =
        preferences.all.keys
            .filter {
                val reference = toDateString(System.currentTimeMillis(), "yyyyMMdd")
                reference?.let { ref -> !it.contains(ref) } ?: false
            }.mapNotNull {
                preferences.getString(it, null)?.toDailyRecordStat()
            }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) = remove(listOf(stat))

    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val key = stat.key
        val stored = preferences.getString(key, null)
        // A deleted key stays deleted: upsert does nothing until clearAll or clearDisallowedStats
        // removes the marker.
        if (DELETED_VALUE == stored) {
            return
        }
        // If nothing is stored, or the stored string doesn't parse, the new stat is written
        // unchanged.
        val merged = stored?.toDailyRecordStat()?.let { s ->
            s.update(stat)
        } ?: stat
        val mergedString = GsonHolder.gson.toJson(merged)
        preferences.edit().putString(stat.key, mergedString).apply()
    }

    @Synchronized
    internal fun remove(stats: List<DailyRecordStat>) {
        // Duplicate stats collapse to one key. Keys are overwritten with the marker rather than
        // removed.
        val keys = stats.map { it.key }.toSet()
        preferences.edit().apply {
            for (key in keys) {
                putString(key, DELETED_VALUE)
            }
        }.apply()
    }
}
