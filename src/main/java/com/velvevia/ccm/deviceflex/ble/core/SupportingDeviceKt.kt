/*
 * Maps each SupportingDevice to fixed manufacturer and model strings and to the Belnovel
 * peripheral ID. The when expressions have no else branch, so adding an enum constant stops
 * compilation until every function handles it.
 */
@file:JvmName("SupportingDeviceKt")

package com.velvevia.ccm.deviceflex.ble.core

/**
 * The result fills ReceivedData.manufacturer for passive readings.
 */
fun getManufacturer(device: SupportingDevice): String {
    return when (device) {
        SupportingDevice.CVS_TRUE_METRIX_AIR -> "CVS Health"
        SupportingDevice.ROCHE_ACCUCHEK_GUIDE_ME -> "Roche"
        SupportingDevice.ASCENSIA_CONTOUR_NEXT_ONE -> "Ascensia Diabetes Care"
    }
}

/**
 * The result fills ReceivedData.model.
 */
fun getModel(device: SupportingDevice): String {
    return when (device) {
        SupportingDevice.CVS_TRUE_METRIX_AIR -> "TRUE METRIX AIR"
        SupportingDevice.ROCHE_ACCUCHEK_GUIDE_ME -> "Accu-Chek Guide Me"
        SupportingDevice.ASCENSIA_CONTOUR_NEXT_ONE -> "Contour Next One"
    }
}

/**
 * Each ID is passed to BluetoothPeripheral.getPeripheralForID and must match the Belnovel
 * peripheral for that device.
 */
fun getBelnovelPeripheralId(device: SupportingDevice): Int {
    // The same ID also fills ReceivedData.peripheralId, so readings carry the supporting device's
    // ID.
    return when (device) {
        SupportingDevice.CVS_TRUE_METRIX_AIR -> BleConstant.PERIPHERAL_ID_CVS_TRUE_METRIX_AIR
        SupportingDevice.ROCHE_ACCUCHEK_GUIDE_ME -> BleConstant.PERIPHERAL_ID_ROCHE_ACCUCHEK_GUIDE_ME
        SupportingDevice.ASCENSIA_CONTOUR_NEXT_ONE -> BleConstant.PERIPHERAL_ID_ASCENSIA_CONTOUR_NEXT_ONE
    }
}
