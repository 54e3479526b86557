/*
 * Builds a time-picker setup from a JSON object. The factory reads three strings shaped as
 * hours.minutes.AM/PM and turns each into a TimePickerFormat or null. Flags derived from the two
 * bounds follow from that.
 */
package com.gardafen.members.sdk.data.timepicker

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONArray
import org.json.JSONObject

data class TimePickerData(
    val minTime: TimePickerFormat?,
    val maxTime: TimePickerFormat?,
    val initialValue: TimePickerFormat?
) {
    val isThereMinTime = minTime != null
    val isThereMaxTime = maxTime != null
    /**
     * True only when both bounds exist and are both AM or both PM.
     */
    val isSameDayTime = (minTime != null && maxTime != null) && minTime.dayTime == maxTime.dayTime

    companion object Factory :
        JsonDeserializable<TimePickerData> {
        private const val MIN_TIME = "min_hour"
        private const val MAX_TIME = "max_hour"
        private const val INITIAL_TIME = "value"

        private fun parseToAMPMOrNull(time: String?): TimePickerFormat? {
            // optString gives "" for a missing key and "null" for a JSON null, so both mean no
            // value.
            return if (time.isNullOrEmpty() || time == "null") {
                null
            } else {
                // Example: "9.30.PM" gives hours "9", minutes "30", PM. Any suffix other than "AM"
                // becomes PM.
                TimePickerFormat(
                    time.substringBefore("."),
                    time.substringAfter(".").substringBefore("."),
                    if (time.substringAfterLast(".") == "AM") TimePickerFormat.DayTime.AM else TimePickerFormat.DayTime.PM
                )
            }
        }

        override fun fromJson(rawData: JSONObject): TimePickerData {
            return TimePickerData(
                parseToAMPMOrNull(rawData.optString(MIN_TIME)),
                parseToAMPMOrNull(rawData.optString(MAX_TIME)),
                parseToAMPMOrNull(rawData.optString(INITIAL_TIME))
            )
        }
    }
}
