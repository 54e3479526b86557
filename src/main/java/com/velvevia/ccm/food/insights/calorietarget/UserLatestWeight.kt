/*
 * Wraps an optional latest weight reading and renders it through a string resource with the weight
 * and an abbreviated month-day date, or blank when there is no reading.
 */
package com.velvevia.ccm.food.insights.calorietarget

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.extensions.abbrMonthDay

import java.text.DecimalFormat

data class UserLatestWeight(var weightReading: WeightReading? = null) {

    override fun toString(): String {
        return weightReading?.run {
            ChronicCare.appContext.getString(
                R.string.food_calorie_target_last_weight,
                DecimalFormat("#,###.#").format(weight),
                timestamp.abbrMonthDay(false, false)
            )
        } ?: ""
    }
}
