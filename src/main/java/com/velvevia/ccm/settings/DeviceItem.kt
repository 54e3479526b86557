/*
 * Describes one device entry: its image attribute and name resource (0 when unset), its bundle and
 * category, and an optional brand and model name.
 */
package com.velvevia.ccm.settings

import androidx.annotation.AttrRes
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory

data class DeviceItem(
    @AttrRes val imageResId: Int = 0,
    val nameResId: Int = 0,
    val deviceBundle: DeviceBundle,
    val deviceCategory: DeviceCategory,
    val deviceBrandName: String? = null,
    val deviceModelName: String? = null,
)
