/*
 * Holds a 12-hour time as mutable hour and minute strings plus an AM/PM marker. From these it
 * derives a zero-based hour index and a UTC timestamp on today's date. Both getters throw if hours
 * or minutes don't parse as integers.
 */
package com.gardafen.members.sdk.data.timepicker

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class TimePickerFormat(
    var hours: String,
    var minutes: String,
    var dayTime: DayTime
) {
    enum class DayTime {
        AM, PM
    }

    /**
     * Maps hours 1 to 11 onto 0 to 10, and 12 onto -1. For example, "3" gives 2.
     */
    val hourIndex: Int
        get() = if (hours.toInt() == 12) -1 else hours.toInt() - 1

    /**
     * This variable formats the selected time into UTC format. Example: 2021-07-05T22:00:00.000Z
     */
    val UTCFormat: String
        get() {
            // Converts to 24-hour form: 12 AM gives 0, 12 PM gives 12, 3 PM gives 15, and 3 AM
            // stays 3.
            val hourOfDay: Int = when {
                this.hours.toInt() == 12 -> {
                    when (dayTime) {
                        DayTime.AM -> 0
                        DayTime.PM -> 12
                    }
                }
                this.dayTime == DayTime.PM -> {
                    12 + this.hours.toInt()
                }
                else -> {
                    this.hours.toInt()
                }
            }

            val dateTime = DateTime.now().withHourOfDay(hourOfDay).withMinuteOfHour(
                this.minutes.toInt()
            ).withSecondOfMinute(
                0
            ).withMillisOfSecond(
                0
            )

            return dateTime.toDateTime(DateTimeZone.UTC).toString()
        }

    companion object {
        val defaultValue = TimePickerFormat("1", "00", DayTime.AM)
    }

    fun setCurrentTimeValues(hours: String, minutes: String, dayTime: String) {
        this.hours = hours
        this.minutes = minutes
        // Any string other than "AM" sets PM.
        this.dayTime = if (dayTime == "AM") DayTime.AM else DayTime.PM
    }
}
