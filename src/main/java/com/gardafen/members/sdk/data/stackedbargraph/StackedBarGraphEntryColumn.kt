/*
 * Describes one stacked bar column parsed from JSON, whose matching value and color lists are read
 * at their ends: the first entry is the in-bed segment and the last is the asleep segment.
 */
package com.gardafen.members.sdk.data.stackedbargraph

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class StackedBarGraphEntryColumn(
    val name: String,
    val values: List<Float>,
    val colorValues: List<String>,
    val ariaLabel: String,
) {
    /**
     * With a single value, asleep and in-bed read the same entry; an empty list gives the white
     * fallback or zero.
     */
    val asleepColor: String get() = colorValues.lastOrNull() ?: "0xFFFFFF"
    val asleepValue: Float get() = values.lastOrNull() ?: 0.0f

    val inBedColor: String get() = colorValues.firstOrNull() ?: "0xFFFFFF"
    val inBedValue: Float get() = values.firstOrNull() ?: 0.0f

    companion object Factory: JsonDeserializable<StackedBarGraphEntryColumn> {
        private const val COLUMN_NAME = "column_name"
        private const val VALUE = "value"
        private const val VALUE_COLOR = "value_color"
        private const val ARIA_LABEL = "aria_label"

        override fun fromJson(rawData: JSONObject): StackedBarGraphEntryColumn =
            StackedBarGraphEntryColumn(
                name = rawData.optString(COLUMN_NAME),
                values = rawData.optJSONArray(VALUE)
                    ?.let { array -> (0 until array.length()).map {"${array.opt(it)}".toFloat() } }
                    ?: emptyList(),
                colorValues = rawData.optJSONArray(VALUE_COLOR)
                    ?.let { array -> (0 until array.length()).map {"${array.opt(it)}" } }
                    ?: emptyList(),
                ariaLabel = rawData.optString(ARIA_LABEL),
            )
    }
}
