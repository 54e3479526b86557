/*
 * Pairs a relative Day with a time of day as one slot.
 */
package com.gardafen.members.sdk.utils.timeslot

data class TimeSlot(
    val day: Day,
    val time: Time
)
