/*
 * One date's overall active-minute total, its provider, and an optional Fitbit intensity
 * breakdown.
 */
package com.velvevia.lvmobility.step.Fitbit.activeminutes

data class ActiveMinute(
    var overallActiveMinutes: Int? = null,
    var fitBitActiveMinutes: FitbitActiveMinute? = null,
    var provider: String? = null,
    var activeDate: String? = null
)
