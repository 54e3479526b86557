/*
 * Each category carries an order value apart from its ordinal; WEIGHT_SCALE has order 0 though it
 * is declared last.
 */
package com.velvevia.lvmobility.db.entity;

public enum DeviceCategory {
	INVALID(-1),
	BG_METER(1),
    BP_MONITOR(2),
    WEIGHT_SCALE(0);

	private final int order;

	DeviceCategory(final int order){
		this.order = order;
	}

	public final int getOrder() {
		return order;
	}
}
