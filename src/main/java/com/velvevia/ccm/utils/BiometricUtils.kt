package com.velvevia.ccm.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velvevia.ccm.model.BiometricLabelData
import com.velvevia.ccm.model.BiometricLabelMapping
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

/**
 * Stores a reading's biometric range label as JSON ([BiometricLabelMapping]) and turns it back into
 * what a card shows.
 */
object BiometricUtils {
    private const val LOG_TAG = "BiometricUtils"
    private val gson = Gson()

    @JvmStatic
    fun makeJson(readingId: Long, label: BiometricAlerts.Label.Values): String =
        gson.toJson(BiometricLabelMapping(readingId, label))

    /**
     * The label to show for [readingId]: null when nothing is stored, the stored label belongs to
     * another reading, or the label carries no text.
     */
    @JvmStatic
    fun getBiometricLabel(readingId: Long?, labelJson: String?): BiometricLabelData? {
        if (readingId == null || labelJson.isNullOrEmpty()) return null
        val mapping = try {
            gson.fromJson(labelJson, BiometricLabelMapping::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.e(LOG_TAG, "Stored label is not valid JSON", e)
            null
        } ?: return null
        if (mapping.readingId != readingId || !mapping.isLabelValid()) return null
        return BiometricLabelData(
            mapping.rangeLabelStringId(),
            mapping.rangeLabelTextColorId(),
            mapping.rangeLabelBackgroundColorId()
        )
    }
}
