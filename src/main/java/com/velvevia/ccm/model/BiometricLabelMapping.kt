/*
 * Maps one backend label for a reading to display resources and a validity flag. Each method
 * switches on the same label, so one label picks a string, a theme attribute for text colour and a
 * colour for the background. Only VERY_OUT_OF_RANGE gets real text and counts as valid.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.R
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

/**
 * This model is for mapping the Biometric label response from the backend
 */
data class BiometricLabelMapping(
    val readingId: Long,
    val label: BiometricAlerts.Label.Values
) {
    //R.string.XyzStringID
    fun rangeLabelStringId(): Int {
        return when (label) {
            // Every other label, including IN_RANGE, maps to empty_string, so nothing is shown for
            // it.
            BiometricAlerts.Label.Values.VERY_OUT_OF_RANGE -> R.string.biometric_label_very_out_of_range
            else -> R.string.empty_string
        }
    }

    //R.attr.XyzColorID
    fun rangeLabelTextColorId(): Int {
        // The result is an attribute id, so it must be resolved against a theme. The else branch
        // also covers VERY_OUT_OF_RANGE, which gets the low indicator.
        return when (label) {
            BiometricAlerts.Label.Values.IN_RANGE -> R.attr.range_indicator_normal
            BiometricAlerts.Label.Values.OUT_OF_RANGE -> R.attr.range_indicator_high
            else -> R.attr.range_indicator_low
        }
    }

    //R.color.XyzColorID
    fun rangeLabelBackgroundColorId(): Int {
        // Any label other than IN_RANGE and OUT_OF_RANGE falls to the very-out-of-range
        // background.
        return when (label) {
            BiometricAlerts.Label.Values.IN_RANGE -> R.color.bg_in_range_tag_background
            BiometricAlerts.Label.Values.OUT_OF_RANGE -> R.color.bg_out_of_range_tag_background
            else -> R.color.bg_very_out_of_range_tag_background
        }
    }

    /**
     * This flag matches rangeLabelStringId: it is true only where that returns non-empty text.
     */
    fun isLabelValid(): Boolean {
        return when (label) {
            BiometricAlerts.Label.Values.VERY_OUT_OF_RANGE -> true
            else -> false
        }
    }
}
