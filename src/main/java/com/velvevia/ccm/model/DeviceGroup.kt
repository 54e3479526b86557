/*
 * Holds the program groups that Gson reads from the JSON key deviceGroupsByPrograms.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class DeviceGroup(
    @SerializedName("deviceGroupsByPrograms") val programGroups: List<ProgramGroup>,
)
