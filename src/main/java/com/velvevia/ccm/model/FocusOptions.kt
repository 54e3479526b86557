package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the JSON keys, so renaming a property keeps the wire format; userOptionId,
 * selected and target are nullable.
 */
data class FocusOptions (
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("optionCode") val optionCode: String,
    @SerializedName("userOptionId") val userOptionId: Int?=null,
    @SerializedName("defaultSelected") val defaultSelected: Boolean,
    @SerializedName("selected") val selected: Boolean?=null,
    @SerializedName("target") val target : FocusTarget?=null
){
    // Disabled only while a target is selected but has no new value entered
    fun enableStartTrackingButton(): Boolean =
        !(target?.selected == true && target.newTargetValue.isNullOrEmpty())
}
