/*
 * Maps a protobuf nutrient summary into a parcelable model, rounding its value to an Int and
 * turning the numeric status code into a MetricStatus via fromInt.
 */
package com.velvevia.ccm.food.diary

import android.os.Parcelable
import com.velvevia.protobuf.grpc.external.food.Focus
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class FoodLogNutrientSummary(
    val nutritionCode: String,
    val value: Int,
    val unit: String,
    val min: Int,
    val max: Int,
    val statusCode: MetricStatus
) : Parcelable {

    constructor(nutrientSummary: Focus.FoodLogNutrientSummary) : this(
        nutrientSummary.nutrientCode,
        nutrientSummary.value.roundToInt(),
        nutrientSummary.unit,
        nutrientSummary.min.value,
        nutrientSummary.max.value,
        MetricStatus.fromInt(nutrientSummary.statusCode.number)
    )
}
