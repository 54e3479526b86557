/*
 * Infix pairing of a Day and a Time, as in TODAY with time.
 */
@file:JvmName("TimeKt")

package com.gardafen.members.sdk.utils.timeslot

infix fun Day.with(time: Time): TimeSlot {
    return TimeSlot(day = this, time = time)
}
