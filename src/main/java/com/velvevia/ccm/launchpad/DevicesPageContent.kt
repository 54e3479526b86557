/*
 * Holds one row of the devices list: its category and bundle, which pick the tap route, plus
 * resource ids for its texts.
 */
package com.velvevia.ccm.launchpad

import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.model.ImageContent

data class DevicesPageContent(
    val deviceCategory: DeviceCategory,
    val deviceBundle: DeviceBundle,
    val deviceTitle: Int,
    val deviceBodyText: Int,
    val button: Int = R.string.activate_label,
    val isActivated: Boolean = false,
    val activatedText: Int = R.string.activated_label,
    val deviceImage: ImageContent? = null
)
