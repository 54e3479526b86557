/*
 * Wraps a nullable list of food portion nutrient entries read from key foods.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class CommonFoodNutritionResponse(
    @SerializedName("foods")
    val foods: List<FoodPortionNutrients>?
)
