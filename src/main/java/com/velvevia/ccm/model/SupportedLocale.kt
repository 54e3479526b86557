/*
 * Holds the list of countries read from the JSON key "countries".
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class SupportedLocale(
    @SerializedName(value = "countries")
    val countries: List<Country>,
)
