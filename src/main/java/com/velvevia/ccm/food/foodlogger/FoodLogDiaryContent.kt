package com.velvevia.ccm.food.foodlogger

import com.velvevia.ccm.db.entity.FoodEntry

/**
 * Holder to display multiple viewTypes in main recyclerView
 */
data class FoodLogDiaryContent(
    val viewType: ViewType, val foodEntry: FoodEntry? = null, val foodDetailsText: String? = "",
    val mealTag: FoodEntry.MealTag = FoodEntry.MealTag.UNSET
)
