/*
 * Holds one focus target read by Gson, with its range and unit, plus a locally set value that
 * overrides the server value whenever the calorie count is read.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class FocusTarget(
    @SerializedName("targetCode")
    val targetCode: String? = null,
    @SerializedName("targetId")
    val targetId: Int? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("targetValue")
    val targetValue: Int? = null,
    var newTargetValue: String? = null,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("unit")
    val unit: String? = null
) {
    fun calorieCount(): Any? {
        // A non-null edited String wins over the Int. For example, newTargetValue "1800" with
        // targetValue 2000 returns "1800". This is why the return type is Any?.
        return newTargetValue ?: targetValue
    }

    fun isCalorieCountAvailable(): Boolean {
        // If both values are null, this returns false.
        return calorieCount()?.toString()?.isNotEmpty() == true
    }
}
