/*
 * Fitbit minutes split by intensity, each count defaulting to zero until set.
 */
package com.velvevia.lvmobility.step.Fitbit.activeminutes

data class FitbitActiveMinute (
    var fairlyActiveMinutes: Int = 0,
    var lightlyActiveMinutes: Int = 0,
    var veryActiveMinutes: Int = 0
)
