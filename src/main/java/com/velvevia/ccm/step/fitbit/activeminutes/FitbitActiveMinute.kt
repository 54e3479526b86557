package com.velvevia.ccm.step.fitbit.activeminutes

/**
 * holds the active minutes from fitbit
 */
data class FitbitActiveMinute(
    val fairlyActiveMinutes: Int = 0,
    val lightlyActiveMinutes: Int = 0,
    val veryActiveMinutes: Int = 0
)
