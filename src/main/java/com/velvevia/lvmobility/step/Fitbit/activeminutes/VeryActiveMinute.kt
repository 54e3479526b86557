/*
 * Gson target for a Fitbit response keyed by very-active minutes; the list is null if that key is
 * missing.
 */
package com.velvevia.lvmobility.step.Fitbit.activeminutes

import com.velvevia.lvmobility.step.Fitbit.FitbitDataModel

import com.google.gson.annotations.SerializedName

data class VeryActiveMinute (
    @SerializedName("activities-minutesVeryActive")
    val activeMinutes: List<FitbitDataModel.ActivityMinuteEntry>?
)
