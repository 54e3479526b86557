package com.velvevia.ccm.hypertension.state;

/**
 * BLE state for connection.
 * <p><ul>
 * <li>STATE_IDLE: idle, not connected</li>
 * <li>STATE_CONNECTING: in connecting.</li>
 * </ul></p>
 */
public enum BleConnectState {
    /**
     * ordinal() follows this declaration order, so reordering the constants changes it.
     */
    STATE_IDLE,
    STATE_CONNECTING,
    STATE_CONNECTED,
    STATE_FAILURE,
    STATE_DISCONNECTED
}
