package com.velvevia.ccm.step.fitbit.activeminutes

/**
 * Represents the active minutes of a day, overall and as tracked by a fitbit device
 */
data class ActiveMinute(
    val overallActiveMinutes: Int? = null,
    val fitBitActiveMinutes: FitbitActiveMinute? = null,
    val provider: String? = null,
    val activeDate: String? = null
)
