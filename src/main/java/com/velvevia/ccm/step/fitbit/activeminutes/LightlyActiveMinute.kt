package com.velvevia.ccm.step.fitbit.activeminutes

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.model.DailySteps

/**
 * represents the lightly active minutes from fitbit
 */
internal data class LightlyActiveMinute(
    @SerializedName("activities-minutesLightlyActive")
    val activeMinutes: List<DailySteps>?
)
