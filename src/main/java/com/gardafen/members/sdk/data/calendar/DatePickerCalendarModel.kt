/*
 * Models a date-and-time picker on top of the start and end calendars it inherits. The constructor
 * reads a title, an hour range, a minute step and paired placeholder/name selections from the
 * field JSON. getTimeList builds the formatted time slots for one day, starting at startDate's
 * time on the first day and ending at endDate's time on the last day. isDateSelectable calls
 * getTimeList, so a day is selectable only when it falls in the range and yields at least one
 * slot.
 */
package com.gardafen.members.sdk.data.calendar

import com.gardafen.members.sdk.utils.Logger
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONException
import org.json.JSONObject

class DatePickerCalendarModel(
    fieldData: JSONObject,
    timezone: TimeZone,
) : CalendarDataModel(fieldData, timezone) {

    val timePickerTitle : String? = fieldData.optString("time_picker_title")

    /**
     * Stays unassigned when "selections" is missing or not an array, because the catch below skips
     * both assignments; reading it then throws UninitializedPropertyAccessException.
     */
    lateinit var placeholders : Array<String>

    lateinit var nameValues : Array<String>

    private val minHour = fieldData.optInt("min_hour", 0)

    private val maxHour = fieldData.optInt("max_hour", 23)

    /**
     * Step in minutes between slots in getTimeList; it defaults to 15.
     */
    private val minuteIncrement = fieldData.optInt("minute_increment", 15)

    init {
        try {
            val selections = fieldData.getJSONArray("selections")
            @Suppress("UNCHECKED_CAST")
            placeholders = arrayOfNulls<String>(selections.length()) as Array<String>
            @Suppress("UNCHECKED_CAST")
            nameValues = arrayOfNulls<String>(selections.length()) as Array<String>
            for (i in 0 until selections.length()) {
                val item = selections.getJSONObject(i)
                placeholders[i] = item.getString("placeholder")
                nameValues[i] = item.getString("name")
            }
        } catch (e: JSONException) {
            Logger.TDLogE(this, "Selections not found: $fieldData")
            Logger.TDLogE(this, e.message)
        }
    }

    fun getTime(selectedDay: Calendar): String {
        val formatter = DateTimeFormat.shortTime()
        // Only the hour and minute of selectedDay are kept; the date part is today's and does not
        // appear in the short-time output.
        val selectedTime = LocalDateTime().withHourOfDay(selectedDay[Calendar.HOUR_OF_DAY])
            .withMinuteOfHour(selectedDay[Calendar.MINUTE])

        return selectedTime.toString(formatter)
    }

    fun getTimeList(selectedDay: Calendar): List<String> {

        // For example, if startDate is at 10:30 and selectedDay is that same day, the list starts
        // at 10:30; on any other day it starts at minHour:00.
        val startTime = if (isSameDay(selectedDay, startDate)) {
            LocalDateTime()
                .withHourOfDay(startDate[Calendar.HOUR_OF_DAY])
                .withMinuteOfHour(startDate[Calendar.MINUTE])
        } else {
            LocalDateTime()
                .withHourOfDay(minHour)
                .withMinuteOfHour(0)
        }

        val endTime = if (isSameDay(selectedDay, endDate)) {
            LocalDateTime()
                .withHourOfDay(endDate[Calendar.HOUR_OF_DAY])
                .withMinuteOfHour(endDate[Calendar.MINUTE])
        } else {
            LocalDateTime()
                .withHourOfDay(maxHour)
                .withMinuteOfHour(0)
        }

        val times: MutableList<String> = ArrayList()
        val formatter = DateTimeFormat.shortTime()
        var dateTime = startTime
        // The end is inclusive: from 9:00 to 10:00 with a 15-minute step this gives 9:00, 9:15,
        // 9:30, 9:45 and 10:00. A start later than the end gives an empty list.
        while (dateTime.isBefore(endTime) || dateTime.isEqual(endTime)) {
            times.add(dateTime.toString(formatter))
            dateTime = dateTime.plusMinutes(minuteIncrement)
        }
        return times
    }

    override fun isDateSelectable(date: Date): Boolean {
        val dateTime = DateTime(date)

        // Start and end days match by day of year and year; days strictly between match by instant.
        val isOnCalendarDay = (dateTime.dayOfYear == startDate[Calendar.DAY_OF_YEAR] &&
                dateTime.year == startDate[Calendar.YEAR]) ||
                (dateTime.dayOfYear == endDate[Calendar.DAY_OF_YEAR] &&
                dateTime.year == endDate[Calendar.YEAR]) || (
                date.after(startDate.time) && date.before(endDate.time))
        val day = Calendar.getInstance().apply {
            time = date
        }
        // This rejects days that are in range but have no slots. For example, a start day at 23:30
        // with maxHour 23 ends at 23:00, so its list is empty.
        val hasInnerTimes = getTimeList(day).isNotEmpty()
        return isOnCalendarDay && hasInnerTimes
    }

    /**
     * Each Calendar reports its day and year in its own time zone.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return (cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
                && cal1[Calendar.YEAR] == cal2[Calendar.YEAR])
    }
}
