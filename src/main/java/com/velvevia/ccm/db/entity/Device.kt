package com.velvevia.ccm.db.entity

import androidx.room.Entity

import com.velvevia.ccm.model.ProgramName

/**
 * Device information for the user.
 *
 * @param program name of the program this device is associated with
 * @param deviceCategory the type of device for the entry
 * @param deviceBundle the [DeviceBundle] of the device
 * @param deviceFamily family of the device
 * @param mode the [Mode] of the device
 */
@Entity(primaryKeys = ["program", "deviceBundle", "deviceFamily"])
data class Device(
    val program: ProgramName,
    val deviceCategory: DeviceCategory = DeviceCategory.INVALID,
    val deviceBundle: DeviceBundle,
    val deviceFamily: DeviceFamily,
    val mode: Mode
)
