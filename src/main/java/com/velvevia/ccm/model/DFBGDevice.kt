package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * A blood glucose meter as described by the server.
 */
data class DFBGDevice(
    /** The identifier of this blood glucose meter. */
    @SerializedName("peripheral_id") val peripheralId: Int,

    /** The model of the blood glucose meter. */
    val model: String,

    /** The manufacturer of the blood glucose meter. */
    val manufacturer: String,

    /**
     * The display name of the blood glucose meter.
     */
    val name: String,

    /** The type of blood glucose meter. */
    @SerializedName("peripheral_type") val peripheralType: String
)
