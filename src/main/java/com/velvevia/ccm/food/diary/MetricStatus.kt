/*
 * Lists the states a nutrient metric can be in, each with a numeric id and the string resource
 * used as its label. Some states share a label, for example IN_RANGE and VERY_GOOD.
 */
package com.velvevia.ccm.food.diary

import com.velvevia.ccm.R

enum class MetricStatus(val id: Int, val statusValue: Int) {
    INVALID(0, R.string.macro_metric_status_invalid),
    TOO_FEW_FOOD(1, R.string.macro_metric_status_too_few_food),
    TOO_LOW(2, R.string.macro_metric_status_outof_range),
    BIT_LOW(3, R.string.macro_metric_status_slight_outof_range),
    IN_RANGE(4, R.string.macro_metric_status_in_range),
    VERY_GOOD(5, R.string.macro_metric_status_in_range),
    BIT_HIGH(6, R.string.macro_metric_status_slight_outof_range),
    TOO_HIGH(7, R.string.macro_metric_status_outof_range);
    companion object {
        @JvmStatic
        fun fromInt(value: Int) = values().run {
            if (value >= 0 && value < this.size) {
                this[value]
            } else {
                INVALID
            }
        }
    }
}
