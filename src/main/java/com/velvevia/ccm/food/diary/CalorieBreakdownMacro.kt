/*
 * One macro row: its view type, its nutrient breakdown, and color resources for the bullet and the
 * title text.
 */
package com.velvevia.ccm.food.diary

import androidx.annotation.ColorRes

data class CalorieBreakdownMacro(
    val viewType: CalorieBreakdownViewType,
    val breakdown: FoodLogNutrientBreakdown,
    @ColorRes val bulletColor: Int,
    @ColorRes val macroTextColor: Int,
)
