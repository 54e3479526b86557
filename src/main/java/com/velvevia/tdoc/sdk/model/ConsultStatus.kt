package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * State of a consult ("status"). An unknown value is read as null by Gson.
 */
enum class ConsultStatus {
    @SerializedName("requested") REQUESTED,
    @SerializedName("scheduled") SCHEDULED,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("completed") COMPLETED,
    @SerializedName("cancelled") CANCELLED,
}
