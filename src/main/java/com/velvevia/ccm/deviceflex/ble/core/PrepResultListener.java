/*
 * Callback for preparation failures, reported through onBleNotReady or onBelnovelNotIntialized.
 */
package com.velvevia.ccm.deviceflex.ble.core;

public interface PrepResultListener {
    void onBleNotReady();
    void onBelnovelNotIntialized();
}
