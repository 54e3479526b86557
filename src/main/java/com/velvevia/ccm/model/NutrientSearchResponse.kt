/*
 * Gson maps the foods array into a list of FoodLogNutrients.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class NutrientSearchResponse(@SerializedName("foods") val foods: List<FoodLogNutrients>)
