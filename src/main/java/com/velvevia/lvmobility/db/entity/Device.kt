/*
 * Groups a device's program, bundle, family and mode; category is INVALID when not given.
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.model.ProgramName

data class Device(
        val program: ProgramName,
        val deviceCategory: DeviceCategory = DeviceCategory.INVALID,
        val deviceBundle: DeviceBundle,
        val deviceFamily : DeviceFamily,
        val mode: Mode
)
