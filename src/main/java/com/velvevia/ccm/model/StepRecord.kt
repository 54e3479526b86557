/*
 * Holds one step count with its time span and source details.
 */
package com.velvevia.ccm.model

data class StepRecord(
    val steps: Int,
    val startTime: String,
    val endTime: String,
    val provider: String,
    val stepCountingDeviceType: String,
    val sourceIdentifier: String,
    val sourceManufacturer: String,
    val osType: String = "Android",
    val activityType: String= "UNKNOWN"
)
