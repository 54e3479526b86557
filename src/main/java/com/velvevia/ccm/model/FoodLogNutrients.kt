/*
 * Describes one logged food's serving quantity, unit and gram weight, mapped by Gson from
 * snake_case JSON keys and passed between Android components as a Parcelable generated by
 * Parcelize.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FoodLogNutrients(
    @SerializedName("alt_measures")
    val altMeasures: ArrayList<AlternativeMeasures>?,
    @SerializedName("food_name")
    val foodName: String,
    @SerializedName("serving_qty")
    val servingQty: Float,
    @SerializedName("serving_unit")
    val servingUnit: String,
    @SerializedName("serving_weight_grams")
    val servingWeight: Double,
    @SerializedName("tag_id")
    val tagId: String?,

    @SerializedName("nix_item_id")
    val nixItemId: String?,

    ) : Parcelable
