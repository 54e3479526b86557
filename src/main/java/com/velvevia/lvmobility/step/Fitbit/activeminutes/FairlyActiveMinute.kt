/*
 * Gson target for a Fitbit response keyed by fairly-active minutes; the list stays null when that
 * key is absent.
 */
package com.velvevia.lvmobility.step.Fitbit.activeminutes

import com.velvevia.lvmobility.step.Fitbit.FitbitDataModel

import com.google.gson.annotations.SerializedName

data class FairlyActiveMinute(
    @SerializedName("activities-minutesFairlyActive")
    val activeMinutes: List<FitbitDataModel.ActivityMinuteEntry>?
)
