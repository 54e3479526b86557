/*
 * Holds an hour and minute of day, rejecting values outside 0..23 and 0..59 when constructed and
 * printing them zero-padded.
 */
package com.gardafen.members.sdk.utils.timeslot

import androidx.annotation.IntRange

data class Time(
    @IntRange(0, 23) val hour: Int,
    @IntRange(0, 59) val minute: Int
) {
    companion object {
        fun assertHour(hour: Int) {
            require(hour in 0..23) { "Hour must be in range 0..23" }
        }

        fun assertMinute(minute: Int) {
            require(minute in 0..59) { "Minute must be in range 0..59" }
        }
    }

    init {
        assertHour(hour)
        assertMinute(minute)
    }

    /**
     * Pads both fields to two digits, so Time(9, 5) prints as 09:05.
     */
    override fun toString() = "%02d:%02d".format(hour, minute)
}
