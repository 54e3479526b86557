package com.velvevia.ccm.model;

/**
 * A DF meter can be in 1 of the following states
 *
 * [NOT_CONNECTED] meters needs to be connected once before these checks are needed [CONNECTED]
 * meter is connected for storage and retrieval of the readings [NOT_AVAILABLE] No meter tracked
 * where DF is configured [OS_NOT_SUPPORTED] Older OS that is not supported.
 */
public enum DFMeterState {
    NOT_CONNECTED,
    CONNECTED,
    NOT_AVAILABLE,
    /**
     * Shares its name with a DFStartDestination constant, but the two types are distinct.
     */
    OS_NOT_SUPPORTED
}
