/*
 * Holds a weight in pounds. toString is blank for zero and otherwise shows at most one decimal,
 * e.g. 180.0 prints 180.
 */
package com.velvevia.ccm.food.insights.calorietarget

import java.text.DecimalFormat

data class UserWeight(var pound: Double = 0.0) {

    override fun toString(): String {
        return if (pound == 0.0) {
            ""
        } else {
            DecimalFormat("#.#").format(pound)
        }
    }
}
