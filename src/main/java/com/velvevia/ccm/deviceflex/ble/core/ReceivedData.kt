/*
 * Holds one converted reading as text, with its time and the supporting device's tags.
 */
package com.velvevia.ccm.deviceflex.ble.core

import java.util.Date

data class ReceivedData(
    val value: String,
    val time: Date,
    val model: String,
    val peripheralId: Int,
    val manufacturer: String,
    val deviceType: SupportingDeviceType
)
