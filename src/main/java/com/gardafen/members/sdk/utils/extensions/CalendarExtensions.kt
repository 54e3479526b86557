package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.utils.timeslot.Time
import java.util.Calendar

/** Sets the time of day to 00:00:00.000, keeping the date. */
fun Calendar.clearToMidnight() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Sets the time of day to [time], with zero seconds, keeping the date. */
fun Calendar.set(time: Time) {
    set(Calendar.HOUR_OF_DAY, time.hour)
    set(Calendar.MINUTE, time.minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.setToCurrentTime() {
    timeInMillis = System.currentTimeMillis()
}

/** The time of day of this calendar. */
fun Calendar.time(): Time = Time(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))

/**
 * Rounds up to the next multiple of [step] in [field] (HOUR_OF_DAY, MINUTE or SECOND), clearing
 * the smaller fields; any non-zero smaller field counts as past the value. 10:07:30 with MINUTE
 * and 15 gives 10:15:00; 10:15:00 stays.
 */
fun Calendar.ceil(field: Int, step: Int) {
    require(step > 0) { "step must be positive" }
    val smaller = when (field) {
        Calendar.HOUR_OF_DAY, Calendar.HOUR -> listOf(Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        Calendar.MINUTE -> listOf(Calendar.SECOND, Calendar.MILLISECOND)
        Calendar.SECOND -> listOf(Calendar.MILLISECOND)
        else -> throw IllegalArgumentException("Unsupported field $field")
    }
    val pastValue = smaller.any { get(it) != 0 }
    smaller.forEach { set(it, 0) }
    var value = get(field) + if (pastValue) 1 else 0
    val remainder = value % step
    if (remainder != 0) value += step - remainder
    // add() carries into the larger fields, e.g. minute 60 becomes the next hour.
    add(field, value - get(field))
}
