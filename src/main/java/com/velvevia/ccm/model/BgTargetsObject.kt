/*
 * Gson-mapped holder for two target ranges and two integer substitutions. JSON keys come from
 * SerializedName where it is given, otherwise from the property names.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.bg.BGTargetRange

/**
 * Object to capture bg targets and substitutions
 */
data class BgTargetsObject (
    @SerializedName("target_ranges")
    val targetRanges: TargetRanges,
    val substitutions: Substitutions
) {
    /**
     * There is no SerializedName here, so the JSON keys must be exactly preMeal and postMeal.
     */
    data class TargetRanges(
        val preMeal: BGTargetRange,
        val postMeal: BGTargetRange
    )

    data class Substitutions(
        @SerializedName("OOR_low")
        val oorLow: Int,
        @SerializedName("OOR_high")
        val oorHigh: Int
    )
}
