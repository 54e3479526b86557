/*
 * Holds an optional calorie target and shows it as the localized "recommended" label plus the
 * number, or a dash when it is null.
 */
package com.velvevia.ccm.food.insights.calorietarget

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import java.text.DecimalFormat

data class CalorieTarget(
    val target: Int? = null
) {
    override fun toString(): String =
            if (target != null) {
                // Groups digits by thousands, so 2150 becomes 2,150 where the default locale uses
                // commas.
                ChronicCare.appContext.getString(R.string.food_calorie_target_recommended) + " " + DecimalFormat("#,###").format(target)
            } else
                ChronicCare.appContext.getString(R.string.food_calorie_target_recommended) + " —"
}
