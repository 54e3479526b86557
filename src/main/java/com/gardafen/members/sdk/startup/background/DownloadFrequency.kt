/*
 * Throttles API calls by storing the time of the last successful call and comparing the time
 * elapsed since then against an interval the caller gives. Callers run check before a call and
 * record after it succeeds, while reset clears the stored time so that the next check passes.
 * Storage and clock both come from prefProvider, which can be replaced. Both background download
 * operations use this one stored timestamp.
 */
package com.gardafen.members.sdk.startup.background

import com.gardafen.members.sdk.GardafenSdkPreferences
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Helper class for determining if enough time has elapsed to perform an API call.
 */
object DownloadFrequency {
    /**
     * Supplies the stored timestamp, the way to write it, and the current time in milliseconds.
     */
    interface PreferenceProvider {
        fun getPref(defaultValue: Long): Long
        fun setPref(value: Long)
        fun currentTimeMillis(): Long
    }

    @JvmStatic
    fun check(interval: Int, unit: DurationUnit): Boolean {
        return check(interval.toDuration(unit))
    }

    /**
     * For example, with a stored value of 1_000_000 and a 30-minute frequency (1_800_000 ms),
     * check returns true at a time of 2_800_000 or later and false at 2_799_999.
     */
    fun check(frequency: Duration): Boolean {
        val lastTimestamp = prefProvider.getPref(DEFAULT_VALUE)

        // A stored DEFAULT_VALUE means no call has been recorded, or reset was called, so the
        // check passes at once.
        if (lastTimestamp == DEFAULT_VALUE) {
            // Never called before. Proceed
            return true
        }

        val now = prefProvider.currentTimeMillis()
        val elapsedTime = now - lastTimestamp

        // Has enough time passed since the last timestamp?
        return (elapsedTime >= frequency.inWholeMilliseconds)
    }

    @JvmStatic
    fun record() {
        prefProvider.setPref(prefProvider.currentTimeMillis())
    }

    @JvmStatic
    fun reset() {
        prefProvider.setPref(DEFAULT_VALUE)
    }

    var prefProvider: PreferenceProvider = object : PreferenceProvider {
        // The default provider ignores defaultValue and returns the stored preference as it is, so
        // the first-call branch in check is taken only when the preference holds -1.
        override fun getPref(defaultValue: Long): Long {
            return GardafenSdkPreferences.getInstance().lastScreenLoggedInRetrievalTimestamp
        }

        override fun setPref(value: Long) {
            GardafenSdkPreferences.getInstance().lastScreenLoggedInRetrievalTimestamp = value
        }

        override fun currentTimeMillis(): Long {
            return System.currentTimeMillis()
        }
    }

    const val DEFAULT_VALUE: Long = -1L
}
