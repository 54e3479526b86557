/*
 * Holds one row of the nutrition details list; viewType picks the layout and which fields are
 * shown.
 */
package com.velvevia.ccm.food.foodlogger

data class NutrientsFeed(
        val viewType: NutrientsViewType,
        val title: String? = null,
        val weight: String? = null,
        val calorie: String? = null,
        val totalCalorie: String? = null,
        val servingQuantity: Double? = null,
        val servingUnit: String? = null,
)
