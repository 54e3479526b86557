/*
 * Bundles a weight value, optional measurement time, calibration offset and provider for upload.
 */
package com.velvevia.ccm.model

import org.joda.time.DateTime

data class WeightUploadRequest(
    val weight: WeightValue,
    val measurementTime: DateTime?,
    val calibrationOffset: Int,
    val provider: String
) {
}
