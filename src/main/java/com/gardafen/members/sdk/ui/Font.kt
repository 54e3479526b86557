package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field

/**
 * Enum used for Custom server client font override.
 */
enum class Font(val value: String) {
    EFFRA_LIGHT("effra-light"),
    EFFRA_LIGHT_ITALIC("effra-light-italic"),
    EFFRA_REGULAR("effra-regular"),
    EFFRA_REGULAR_ITALIC("effra-regular-italic"),
    EFFRA_MEDIUM("effra-medium"),
    EFFRA_MEDIUM_ITALIC("effra-medium-italic"),
    EFFRA_BOLD("effra-bold"),
    EFFRA_BOLD_ITALIC("effra-bold-italic");

    /**
     * Returns the [android.graphics.Typeface] equivalent of the [Font] instance.
     * @return The [android.graphics.Typeface] equivalent of the [Font] instance.
     */
    fun toTypeface() = when (this) {
        EFFRA_LIGHT -> ApiInstance.EFFRA_LIGHT
        EFFRA_LIGHT_ITALIC -> ApiInstance.EFFRA_LIGHT_ITALIC
        EFFRA_REGULAR -> ApiInstance.EFFRA_REGULAR
        EFFRA_REGULAR_ITALIC -> ApiInstance.EFFRA_REGULAR_ITALIC
        EFFRA_MEDIUM -> ApiInstance.EFFRA_MEDIUM
        EFFRA_MEDIUM_ITALIC -> ApiInstance.EFFRA_MEDIUM_ITALIC
        EFFRA_BOLD -> ApiInstance.EFFRA_BOLD
        EFFRA_BOLD_ITALIC -> ApiInstance.EFFRA_BOLD_ITALIC
    }

    companion object {
        /**
         * Returns the [Font] instance given a string value.
         * @param value The string value
         */
        @JvmStatic
        fun fromValue(value: String) = values().firstOrNull {
            // The match is exact and case-sensitive. An unknown value gives null.
            it.value == value
        }

        /**
         * Returns whether the [Field] instance represents an external font style.
         * @param field The [Field] instance
         */
        @JvmStatic
        fun isExternalFontStyle(field: Field?): Boolean {
            val fontSize = field?.layout?.fontSize
            val font = field?.layout?.font
            // This is true only when both the layout font and the font size are set. A null field
            // or layout gives false.
            return fontSize != null && font != null
        }
    }
}
