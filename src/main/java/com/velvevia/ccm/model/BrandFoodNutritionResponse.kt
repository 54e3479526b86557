/*
 * Gson response wrapper whose foods list is nullable, so a missing key leaves it null.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class BrandFoodNutritionResponse(
        @SerializedName("foods")
        val foods: List<FoodPortionNutrients>?
)
