/*
 * Names a food with a portion quantity and unit, serialized under snake_case JSON keys.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class CommonFoodNutrientsRequestBody(
    @SerializedName("food_name")
    val foodName: String,
    @SerializedName("portion_qty")
    val portionQty: Float,
    @SerializedName("portion_unit")
    val portionUnit: String,
)
