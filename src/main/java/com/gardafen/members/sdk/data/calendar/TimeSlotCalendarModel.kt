/*
 * Reads the "time_slots" JSON into a map from each entry's "date" string to its times, formatted
 * as short local times. Lookups format the requested Date as yyyy-MM-dd in the model's timezone,
 * so a day matches only when that string equals a stored key exactly. A repeated date replaces the
 * earlier list.
 */
package com.gardafen.members.sdk.data.calendar

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone
import org.json.JSONObject

class TimeSlotCalendarModel(
    fieldData: JSONObject,
    timezone: TimeZone,
) : CalendarDataModel(fieldData, timezone) {

    val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        .apply { this.timeZone = timezone }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd").apply { this.timeZone = timezone }

    private val timesMap: MutableMap<String, List<String>> = LinkedHashMap()

    init {

        val times = fieldData.getJSONArray("time_slots")
        for (i in 0 until times.length()) {
            val dateSpots = times.getJSONObject(i)
            val timeList = ArrayList<String>()
            val spots = dateSpots.getJSONArray("times")
            for (s in 0 until spots.length()) {
                // Removes the colon from a trailing offset, so "+02:00" becomes "+0200", which the
                // Z pattern in iso8601Format accepts.
                val raw = spots.getString(s).replace(Regex("([+-]\\d{2}):(\\d{2})\$"), "\$1\$2")
                // A time that still fails to parse throws ParseException out of the constructor.
                val time = timeFormat.format(iso8601Format.parse(raw))
                timeList.add(time)
            }
            timesMap[dateSpots.getString("date")] = timeList
        }
    }

    /**
     * Returns null for a day with no "time_slots" entry.
     */
    fun getTimesForDay(date: Date): List<String>? {
        val key = dateFormat.format(date)
        return timesMap[key]
    }

    override fun isDateSelectable(date: Date): Boolean {

        val key = dateFormat.format(date)

        return timesMap.containsKey(key)
    }
}
