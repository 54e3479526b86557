/*
 * Groups the DeviceCategory enum listing kinds of health measuring device, plus INVALID.
 */
package com.velvevia.ccm.belnovel;

public final class DeviceDetails {

    public enum DeviceCategory {
        BG_METER,
        BP_MONITOR,
        WEIGHT_SCALE,
        TEMP_THERMOMETER,
        PULSE_RATE,
        PULSE_OXIMETER,
        INVALID
    }

}
