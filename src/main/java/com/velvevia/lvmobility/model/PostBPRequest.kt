/*
 * Carries one blood-pressure reading as integers, with its reading time as an unparsed string and
 * a nullable status.
 */
package com.velvevia.lvmobility.model

data class PostBPRequest(
    val systolic: Int,
    val diastolic: Int,
    val heartRate: Int,
    val readingTime: String,
    val deviceMacAddr: String,
    val measurementStatus: String?,
    val isBackgroundUpload: Boolean
)
