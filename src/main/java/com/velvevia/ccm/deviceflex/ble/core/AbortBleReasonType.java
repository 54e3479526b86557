/*
 * Reasons a BLE operation can be aborted, reported through BleReadyListener.onAbortBleOperation.
 */
package com.velvevia.ccm.deviceflex.ble.core;

public enum AbortBleReasonType {
    BLUETOOTH_NOT_ENABLED,
    LOCATION_NOT_ENABLED,
    PERMISSIONS_DENIED,
    LOWER_ANDROID_OS_VERSION,
    BLE_NOT_SUPPORTED,
    BLUETOOTH_NOT_SUPPORTED,
    UI_CONTEXT_IS_NULL
}
