/*
 * Moves a requested time slot onto the step grid, inside a daily window from minHourOfDay to
 * maxHourOfDay. The window's bound calendars are built once, at midnight plus the hour, in the
 * optional time zone. A search calendar and a now calendar are kept as fields and overwritten on
 * every call.
 */
package com.gardafen.members.sdk.utils.timeslot

import com.gardafen.members.sdk.utils.extensions.ceil
import com.gardafen.members.sdk.utils.extensions.clearToMidnight
import com.gardafen.members.sdk.utils.extensions.set
import com.gardafen.members.sdk.utils.extensions.setToCurrentTime
import com.gardafen.members.sdk.utils.extensions.time
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

class TimeSlotHelper(
    minHourOfDay: Int,
    maxHourOfDay: Int,
    timeZone: String? = null,
    private val stepInMinutes: Int = 15,
    var delayFromNowInSec: Float = 0f
) {
    /**
     * Only checks that each hour is in 0..23; the tomorrow branch also needs minHourOfDay not
     * above maxHourOfDay, or coerceIn throws.
     */
    init {
        Time.assertHour(minHourOfDay)
        Time.assertHour(maxHourOfDay)
    }

    /**
     * A null name leaves this null, so the calendars keep the default zone.
     */
    private val timeZone = runCatching { timeZone?.let { TimeZone.getTimeZone(it) } }.getOrNull()
    /**
     * Read on every call, so changes to delayFromNowInSec apply to the next search; 1.5f becomes
     * 1500.
     */
    private val delayMillis get() = (delayFromNowInSec * 1000).roundToInt() // millis
    private val earliestCalendar = calendarAtHour(minHourOfDay)
    private val latestCalendar = calendarAtHour(maxHourOfDay)
    private val searchCalendar = calendarAtHour()
    private val nowCalendar = Calendar.getInstance()

    private fun calendarAtHour(initialHour: Int? = null) = Calendar.getInstance().apply {
        clearToMidnight()
        this@TimeSlotHelper.timeZone?.let { setTimeZone(it) }

        initialHour?.let { set(Calendar.HOUR_OF_DAY, it) }
    }

    fun findClosestAvailableSlot(toSlot: TimeSlot): TimeSlot {
        searchCalendar.set(toSlot.time)
        searchCalendar.ceil(Calendar.MINUTE, stepInMinutes)

        return when (toSlot.day) {
            Day.TODAY -> {
                nowCalendar.setToCurrentTime()
                nowCalendar.add(Calendar.MILLISECOND, delayMillis)
                nowCalendar.ceil(Calendar.MINUTE, stepInMinutes)
                // For today, the earliest start is the step-adjusted current time plus the delay,
                // but not before opening time. If that start is already past the closing hour, the
                // first slot tomorrow is returned instead.
                nowCalendar.coerceAtLeast(earliestCalendar).let {
                    if (it <= latestCalendar) {
                        Day.TODAY with searchCalendar.coerceIn(it, latestCalendar).time()
                    } else {
                        Day.TOMORROW with earliestCalendar.time()
                    }
                }
            }

            Day.TOMORROW -> Day.TOMORROW with searchCalendar.coerceIn(earliestCalendar, latestCalendar).time()
        }
    }
}
