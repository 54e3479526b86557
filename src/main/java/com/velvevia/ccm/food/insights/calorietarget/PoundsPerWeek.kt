/*
 * Holds a weekly rate in pounds. toString is blank for zero and otherwise shows at most one
 * decimal, e.g. 2.0 prints 2.
 */
package com.velvevia.ccm.food.insights.calorietarget

import java.text.DecimalFormat

data class PoundsPerWeek(var lbsPerWeek: Double = 0.0) {

    override fun toString(): String {
        return if (lbsPerWeek == 0.0) {
            ""
        } else {
            DecimalFormat("#.#").format(lbsPerWeek)
        }
    }
}
