/*
 * Callback for an active reading: a list of received data on success, or a nullable code, message
 * and device name on failure.
 */
package com.velvevia.ccm.deviceflex.ble.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActiveReadingResultListener {
    void onSuccess(@NotNull List<ReceivedData> receivedData);
    void onFail(@Nullable Integer code, @Nullable String message, @Nullable String deviceName);
    void onNotInitialized();
}
