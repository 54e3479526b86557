/*
 * Callback for BLE readiness: ready, permissions granted with their names, or aborted with an
 * AbortBleReasonType.
 */
package com.velvevia.ccm.deviceflex.ble.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BleReadyListener {
    void onBleReady();
    void onPermissionGranted(@NotNull List<String> permissions);
    void onAbortBleOperation(@NotNull AbortBleReasonType reason);
}
