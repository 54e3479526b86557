/*
 * Wraps an activity multiplier number, and its display text comes from label.
 */
package com.velvevia.ccm.food.insights.calorietarget

data class UserActivity(val activityMultiplier: Int = 0) {

    override fun toString(): String {
        return label
    }
}
