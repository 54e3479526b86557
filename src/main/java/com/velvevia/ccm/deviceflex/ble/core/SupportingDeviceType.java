/*
 * Device categories the BLE layer supports; the only value is GLUCOSE_METER.
 */
package com.velvevia.ccm.deviceflex.ble.core;

public enum SupportingDeviceType {
    GLUCOSE_METER
}
