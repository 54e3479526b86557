/*
 * Reads a calendar header from JSON into label strings and a label length, using an empty list and
 * 0 when either field is missing.
 */
package com.gardafen.members.sdk.data.tdcalendar

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class CalendarHeader(
    val label: List<String>,
    val labelLength: Int
) {
    companion object Factory : JsonDeserializable<CalendarHeader> {

        private const val LABEL = "label"
        private const val LABEL_LENGTH = "label_length"

        const val DEFAULT_COLOR = "0x373939"

        override fun fromJson(rawData: JSONObject): CalendarHeader {
            val jsonArray = rawData.optJSONArray(LABEL)

            val values: List<String> = if (jsonArray != null) {
                // String templating turns each element into text, e.g. 5 becomes "5" and JSON null
                // becomes "null".
                List(jsonArray.length()) { index -> "${jsonArray.opt(index)}" }
            } else {
                emptyList()
            }

            // An absent or non-numeric label_length gives 0.
            val labelLength = rawData.optInt(LABEL_LENGTH)

            return CalendarHeader(values, labelLength)
        }
    }
}
