/*
 * Gives each device category a sort order; sorting by getOrder puts INVALID (-1) first, then
 * WEIGHT_SCALE (0), BG_METER and BP_MONITOR.
 */
package com.velvevia.ccm.db.entity;

public enum DeviceCategory {
    INVALID        ( -1 ),
    BG_METER       ( 1 ),
    BP_MONITOR     ( 2 ),
    WEIGHT_SCALE   ( 0 );

    private final int order;

    DeviceCategory( int order ) {
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }
}
