/*
 * Converts a protobuf food log nutrient breakdown into a parcelable model. The calorie breakdown
 * and each detail go through their own constructors, and total weight is stored as a string
 * formatted by singleDecimalOrInteger.
 */
package com.velvevia.ccm.food.diary

import android.os.Parcelable
import com.velvevia.ccm.utils.singleDecimalOrInteger
import com.velvevia.protobuf.grpc.external.food.Focus
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class FoodLogNutrientBreakdown(
    val calorieBreakdown: FoodLogNutrientSummary,
    val totalCalorie: Int,
    val calorieUnit: String,
    val totalWeight: String,
    val weightUnit: String,
    val detailsList: List<FoodLogBreakdownDetail>
) : Parcelable {

    constructor(nutrientBreakdown: Focus.FoodLogNutrientBreakdown) : this(
        FoodLogNutrientSummary(nutrientBreakdown.calorieBreakdown),
        nutrientBreakdown.totalCalorie.roundToInt(),
        nutrientBreakdown.calorieUnit,
        nutrientBreakdown.totalWeight.singleDecimalOrInteger(),
        nutrientBreakdown.weightUnit,
        nutrientBreakdown.detailsList.map { FoodLogBreakdownDetail(it) }
    )
}
