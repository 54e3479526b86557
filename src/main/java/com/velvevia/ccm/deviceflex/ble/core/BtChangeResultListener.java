/*
 * Callback for Bluetooth adapter state changes, including the transitional states and detection
 * errors.
 */
package com.velvevia.ccm.deviceflex.ble.core;

public interface BtChangeResultListener {
    void onBtOn();
    void onBtTurningOn();
    void onBtOff();
    void onBtTurningOff();
    void onBtDetectError();
}
