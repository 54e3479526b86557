package com.velvevia.ccm.step.fitbit.activeminutes

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.model.DailySteps

/**
 * represents the fairly active minutes from fitbit
 */
internal data class FairlyActiveMinute(
    @SerializedName("activities-minutesFairlyActive")
    val activeMinutes: List<DailySteps>?
)
