/*
 * Calorie summary, target and nutrient breakdowns, mapped from the Focus protobuf message.
 */
package com.velvevia.ccm.food.diary

import com.velvevia.protobuf.grpc.external.food.Focus

data class FoodLogCalorieSummary(
    val calorieValue: FoodLogNutrientSummary,
    val targetValue: Int,
    val breakdownList: List<FoodLogNutrientBreakdown>
) {
    /**
     * Each breakdown is converted in order; target is read from the message's value wrapper.
     */
    constructor(calorieSummary: Focus.FoodLogCalorieSummary) : this(
        FoodLogNutrientSummary(calorieSummary.calorieVal),
        calorieSummary.targetValue.value,
        calorieSummary.breakdownsList.map { FoodLogNutrientBreakdown(it) }
    )
}
