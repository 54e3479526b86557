/*
 * Describes one focus read by Gson, with its codes and list of options. Only userFocusId has a
 * default, which is null.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class FoodFocus(
    @SerializedName("focusId")
    val focusId: Int,
    @SerializedName("focusCode")
    val focusCode: String,
    @SerializedName("userFocusId")
    val userFocusId: Int? = null,
    @SerializedName("focusOptions")
    val focusOptions: ArrayList<FocusOptions>
)
