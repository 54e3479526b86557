/*
 * Gson-bound launchpad status: each JSON key maps to its field by SerializedName, and items holds
 * LaunchpadItem entries that convertToLaunchPadTask can turn into tasks.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class LaunchpadStatusResponse(
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("completedItemCount") val completedItemCount: Int,
    @SerializedName("completionNotified") val completionNotified: Boolean,
    @SerializedName("items") val items: List<LaunchpadItem>,
    @SerializedName("minimized") val minimized: Boolean,
    @SerializedName("totalItemCount") val totalItemCount: Int
)
