/*
 * When parsing, Gson fills programGroups from the JSON key deviceGroupsByPrograms.
 */
package com.velvevia.lvmobility.model

import com.google.gson.annotations.SerializedName

data class DeviceGroup(
    @SerializedName("deviceGroupsByPrograms")
    val programGroups: List<ProgramGroup>
)
