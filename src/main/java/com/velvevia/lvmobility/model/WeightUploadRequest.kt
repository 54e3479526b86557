/*
 * Groups a weight with an optional Joda measurement time, an integer calibration offset and a
 * provider.
 */
package com.velvevia.lvmobility.model

import org.joda.time.DateTime

data class WeightUploadRequest(
    val weight: WeightValue,
    val measurementTime: DateTime?,
    val calibrationOffset: Int,
    val provider: String
)
