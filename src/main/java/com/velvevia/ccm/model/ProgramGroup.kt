/*
 * Groups Device entities in a list that may be null rather than empty.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.Device

data class ProgramGroup(val devices: List<Device>?)
