/*
 * Holds one nutrient's calorie, weight and percentage share as Parcelable values, built from the
 * Focus protobuf breakdown.
 */
package com.velvevia.ccm.food.diary

import android.os.Parcelable
import com.velvevia.ccm.utils.singleDecimalOrInteger
import com.velvevia.protobuf.grpc.external.food.Focus
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodLogBreakdownDetail(
    val nutritionCode: String,
    val calorie: Int,
    val calorieUnit: String,
    val weight: String,
    val weightUnit: String,
    val percentage: Int
) : Parcelable {
    /**
     * Ties round upward, so a percentage of 12.5 becomes 13; weight becomes text via
     * singleDecimalOrInteger.
     */
    constructor(breakdownDetail: Focus.FoodLogBreakdownDetail) : this(
        breakdownDetail.nutrientCode,
        breakdownDetail.calorie.roundToInt(),
        breakdownDetail.calorieUnit,
        breakdownDetail.weight.singleDecimalOrInteger(),
        breakdownDetail.weightUnit,
        breakdownDetail.percentage.roundToInt()
    )
}
