package com.velvevia.ccm.step.fitbit.activeminutes

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.model.DailySteps

/**
 * represents the very active minutes from fitbit
 */
internal data class VeryActiveMinute(
    @SerializedName("activities-minutesVeryActive")
    val activeMinutes: List<DailySteps>?
)
