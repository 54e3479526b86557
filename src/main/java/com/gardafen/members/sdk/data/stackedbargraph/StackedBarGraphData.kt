/*
 * Holds stacked bar graph settings parsed from JSON; fromJson turns each object under the columns
 * key into a StackedBarGraphEntryColumn, and x-axis label pairs are derived from those columns.
 */
package com.gardafen.members.sdk.data.stackedbargraph

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class StackedBarGraphData(
    val label: StackedBarGraphLabel? = null,
    val numberOfColumns: Int? = null,
    val showGrid: Boolean? = null,
    val showColumnName: Boolean? = null,
    val columns: List<StackedBarGraphEntryColumn>? = null,
) {
    /**
     * Set once at construction: each column's name paired with its aria label, or null when there
     * are no columns.
     */
    val defaultXAxisLabels: List<Pair<String, String>>? = columns?.map { Pair(it.name, it.ariaLabel) }

    companion object Factory : JsonDeserializable<StackedBarGraphData> {
        private const val LABEL = "label"
        private const val NUMBER_OF_COLUMNS = "number_of_columns"
        private const val SHOW_GRID = "show_grid"
        private const val SHOW_COLUMN_NAME = "show_column_name"
        private const val COLUMNS = "columns"

        override fun fromJson(rawData: JSONObject): StackedBarGraphData = StackedBarGraphData(
            label = rawData.optJSONObject(LABEL)?.let { StackedBarGraphLabel.fromJson(it) },
            numberOfColumns = rawData.optInt(NUMBER_OF_COLUMNS),
            showGrid = rawData.optBoolean(SHOW_GRID),
            showColumnName = rawData.optBoolean(SHOW_COLUMN_NAME),
            columns = rawData.optJSONObject(COLUMNS)?.let { columns ->
                columns.keys().asSequence()
                    .mapNotNull { key ->
                        columns.optJSONObject(key)?.let { StackedBarGraphEntryColumn.fromJson(it) }
                    }
                    .toList()
            }
        )
    }
}
