/*
 * Callback for pairing: a discovered peripheral id and name, then success or failure with a
 * nullable code and device name, or not initialized.
 */
package com.velvevia.ccm.deviceflex.ble.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PairingResultListener {
    void onDiscovered(int peripheralId, @NotNull String deviceName);
    void onSuccess(@Nullable Integer code, @Nullable String deviceName);
    void onFail(@Nullable Integer code, @Nullable String message, @Nullable String deviceName);
    void onNotInitialized();
}
