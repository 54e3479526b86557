/*
 * Holds a food log's calorie summary and micronutrient summaries. It is built from the protobuf
 * form by converting each nested message, keeping list order.
 */
package com.velvevia.ccm.food.diary

import com.velvevia.protobuf.grpc.external.food.Focus

data class FoodLogNutritionSummaries(
    val calorieSummary: FoodLogCalorieSummary,
    val microNutrients: List<FoodLogNutrientSummary>
) {
    constructor(nutritionSummary: Focus.FoodLogNutritionSummaries) : this(
        FoodLogCalorieSummary(nutritionSummary.calorieSummary),
        nutritionSummary.microNutrientsList.map { FoodLogNutrientSummary(it) }
    )
}
