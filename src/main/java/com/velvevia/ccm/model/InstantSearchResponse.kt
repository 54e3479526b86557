/*
 * Gson fills the two lists from the JSON "common" and "branded" arrays.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InstantSearchResponse(
    @SerializedName("common") val common: ArrayList<Common>,
    @SerializedName("branded") val branded: ArrayList<Branded>
)
