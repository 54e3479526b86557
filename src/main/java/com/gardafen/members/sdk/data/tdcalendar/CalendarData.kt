package com.gardafen.members.sdk.data.tdcalendar

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Represents the data structure for a calendar, containing both header and body information.
 *
 * @property header The header information of the calendar, or null if not available.
 * @property body The list of calendar items representing the body of the calendar.
 */
data class CalendarData(
    val header: CalendarHeader?,
    val body: List<CalendarItem>
) {
    companion object Factory : JsonDeserializable<CalendarData> {

        private const val HEADER = "header"
        private const val BODY = "body"

        override fun fromJson(rawData: JSONObject): CalendarData {
            // Header stays null when absent or not a JSON object.
            val header = rawData.optJSONObject(HEADER)?.let { CalendarHeader.fromJson(it) }
            // Body is a JSON object whose keys are discarded; only the object values become items.
            // A missing or non-object body gives an empty list.
            val body = rawData.optJSONObject(BODY)?.let {
                it.keys().asSequence()
                    .mapNotNull { key ->
                        // Keys whose value is not a JSON object are skipped.
                        it.optJSONObject(key)?.let { calendarItemObject ->
                            CalendarItem.fromJson(
                                calendarItemObject
                            )
                        }
                    }
                    .toList()
            } ?: emptyList()

            return CalendarData(
                header,
                body
            )
        }
    }
}
