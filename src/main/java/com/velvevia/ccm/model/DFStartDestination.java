package com.velvevia.ccm.model;

/**
 * Destinations a DF flow can start at.
 */
public enum DFStartDestination {
    CHECK_YOUR_METER,
    MANUAL_ENTRY,
    /**
     * Distinct from DFMeterState.OS_NOT_SUPPORTED; mapping between them needs explicit code.
     */
    OS_NOT_SUPPORTED,
    CHECK_BLE_METER
}
