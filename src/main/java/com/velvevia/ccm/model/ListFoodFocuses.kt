/*
 * Gson-bound list of FoodFocus entries grouped under a parent string.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class ListFoodFocuses(
    @SerializedName("parent")
    val parent: String,
    @SerializedName("focuses")
    val focuses: ArrayList<FoodFocus>
)
