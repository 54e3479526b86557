/*
 * One blood-pressure and heart-rate reading, timestamped as text, with the device MAC address and
 * a status that may be null.
 */
package com.velvevia.ccm.model

data class PostBPRequest(
    val systolic: Int,
    val diastolic: Int,
    val heartRate: Int,
    val readingTime: String,
    val deviceMacAddr: String,
    val measurementStatus: String?,
    val isBackgroundUpload: Boolean
)
