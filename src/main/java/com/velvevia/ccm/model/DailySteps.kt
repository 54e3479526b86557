/*
 * One step count with its date, read by Gson from JSON.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DailySteps(
    @SerializedName("value") val value: Int,
    @SerializedName("dateTime") val dateTime: Date
)
