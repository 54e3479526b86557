/*
 * Pairs a default language code with a locale, read from JSON.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class DefaultLocale(
    @SerializedName("language") val languageCode: String,
    @SerializedName("locale") val locale: String
)
