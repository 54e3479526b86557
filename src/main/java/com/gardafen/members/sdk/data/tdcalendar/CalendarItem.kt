/*
 * Builds one calendar cell from JSON, copying six string fields for its aria label, colours, link
 * and displayed value. Each field is read on its own, so a partial object still yields an item.
 */
package com.gardafen.members.sdk.data.tdcalendar

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class CalendarItem(
    val ariaLabel: String,
    val backgroundColour: String,
    val borderColour: String,
    val link: String,
    val textColor: String,
    val value: String
) {
    companion object Factory : JsonDeserializable<CalendarItem> {

        private const val ARIA_LABEL = "aria_label"
        private const val BACKGROUND_COLOR = "background_color"
        private const val BORDER_COLOR = "border_color"
        private const val LINK = "link"
        private const val TEXT_COLOR = "text_color"
        private const val VALUE = "value"

        override fun fromJson(rawData: JSONObject): CalendarItem {
            // Missing keys fall back to optString's default instead of throwing, and non-string
            // values are turned into text, e.g. a number 12 becomes "12".
            val ariaLabel = rawData.optString(ARIA_LABEL)
            val backgroundColour = rawData.optString(BACKGROUND_COLOR)
            val borderColour = rawData.optString(BORDER_COLOR)
            val link = rawData.optString(LINK)
            val textColor = rawData.optString(TEXT_COLOR)
            val value = rawData.optString(VALUE)

            // The arguments are positional, so their order must match the constructor's declared
            // order.
            return CalendarItem(
                ariaLabel,
                backgroundColour,
                borderColour,
                link,
                textColor,
                value
            )
        }
    }
}
