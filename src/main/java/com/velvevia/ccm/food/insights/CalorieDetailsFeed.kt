/*
 * Holds one row of the calorie details list: its kind, label, weight text and calorie text.
 */
package com.velvevia.ccm.food.insights

data class CalorieDetailsFeed(
    val viewType: ViewType, val title:String?=null, val weight:String?=null, val totalCalorie:String?=null
)
