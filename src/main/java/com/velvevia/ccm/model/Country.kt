/*
 * Describes a country parsed by Gson, with its languages, an optional locale list and a default
 * locale.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Country(
    @SerializedName("code") val code: String,
    @SerializedName("languages") val languages: List<Language>,
    @SerializedName("locales") val locales: List<String>? = null,
    @SerializedName("defaults") val defaultLocale: DefaultLocale
) {
    /**
     * Recomputed on each read from the code, in the device's default display language.
     */
    val displayName: String
        get() = Locale("", code).displayCountry
}
