/*
 * Summary feed item holding one nutrient summary and a nullable target.
 */
package com.velvevia.ccm.food.diary

data class CaloriesMicroNutrient(
    override val viewType: FoodSummaryType,
    val summary: FoodLogNutrientSummary,
    val targetValue: Int?
) : FoodSummaryFeedItem(viewType)
