/*
 * Wraps a device list that may be null, which is distinct from an empty list.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.Device

data class ProgramGroup(
    val devices: List<Device>?
)
