/*
 * Callback for passive readings. Unlike the active listener, its failure code, message and device
 * name are declared non-null.
 */
package com.velvevia.ccm.deviceflex.ble.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PassiveReadingResultListener {
    void onSuccess(@NotNull List<ReceivedData> receivedData);
    void onFail(int code, @NotNull String message, @NotNull String deviceName);
    void onNotInitialized();
}
