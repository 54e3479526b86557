/*
 * Wraps a goal number, and its display text comes from label.
 */
package com.velvevia.ccm.food.insights.calorietarget

data class UserGoal(val goal: Int = 0) {

    override fun toString(): String {
        return label
    }
}
