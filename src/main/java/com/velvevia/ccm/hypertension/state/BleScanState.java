package com.velvevia.ccm.hypertension.state;

/**
 * BLE state for scanning.
 * <p><ul>
 * <li>STATE_IDLE: idle, not scanning</li>
 * <li>STATE_SCANNING: scanning</li>
 * </ul></p>
 */
public enum BleScanState {
    /**
     * ordinal() follows this declaration order, so reordering the constants changes it.
     */
    STATE_IDLE,
    STATE_SCANNING
}
