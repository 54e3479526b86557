/*
 * Builds names for a language code in that language and in the default locale.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Language(
    @SerializedName("code") val code: String
) {
    /**
     * Names the language in itself, e.g. "fr" gives "français", capitalized to "Français".
     */
    fun getNativeDisplayName(): String {
        val languageLocale = Locale(code)
        return languageLocale.getDisplayLanguage(languageLocale).capitalize()
    }

    fun getDisplayName(): String {
        val tvLocale = Locale.getDefault()
        val languageLocale = Locale(code)
        return languageLocale.getDisplayLanguage(tvLocale).capitalize()
    }

    fun getFormattedDisplayName(): String {
        // Both names show only when they differ, e.g. "Français - French" under an English
        // default.
        return if (getDisplayName() != getNativeDisplayName())
            "${getNativeDisplayName()} - ${getDisplayName()}"
        else
            getDisplayName()
    }
}
