package com.gardafen.members.sdk.data.stackedbargraph

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Data class representing stacked bar graph label information.
 *
 * @param labelValues The list of label values.
 * @param labelMin The minimum value of the label range.
 * @param labelMax The maximum value of the label range.
 * @param labelStep The step size for the label range.
 */
data class StackedBarGraphLabel(
    val labelValues: List<String>?,
    val labelMin: Int,
    val labelMax: Int,
    val labelStep: Int
) {
    /**
     * Integer division truncates, e.g. min 0, max 100, step 30 gives 3. A labelStep of 0, which
     * fromJson produces when label_step is absent, gives 0 steps.
     */
    val steps: Int
        get() = if (labelStep != 0) (labelMax - labelMin) / labelStep else 0

    companion object Factory : JsonDeserializable<StackedBarGraphLabel> {
        private const val LABEL_MAX = "label_max"
        private const val LABEL_MIN = "label_min"
        private const val LABEL_STEP = "label_step"
        private const val VALUES = "values"

        override fun fromJson(rawData: JSONObject): StackedBarGraphLabel {
            val jsonArray = rawData.optJSONArray(VALUES)
            val values: List<String>? = jsonArray?.let {
                // Each element is stringified, so numeric labels like 10 become "10".
                List(jsonArray.length()) { index -> "${jsonArray.opt(index)}" }
            }

            // optInt yields 0 for absent or non-numeric keys.
            val labelMin = rawData.optInt(LABEL_MIN)
            val labelMax = rawData.optInt(LABEL_MAX)
            val labelStep = rawData.optInt(LABEL_STEP)

            return StackedBarGraphLabel(values, labelMin, labelMax, labelStep)
        }
    }
}
