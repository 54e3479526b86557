/*
 * Describes one alternative food serving, read from JSON keys measure, qty and serving_weight, and
 * parcelable for passing between components.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AlternativeMeasures(
    @SerializedName("measure") val servingUnit: String,
    @SerializedName("qty") val servingQty: Double,
    @SerializedName("serving_weight")val servingWeight: Double
):Parcelable {
    /**
     * String conversion yields only the unit name.
     */
    override fun toString(): String =
        servingUnit
}
