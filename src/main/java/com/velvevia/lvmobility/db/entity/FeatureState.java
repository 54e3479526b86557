/*
 * States a feature can take; INVALID is declared first and has ordinal zero.
 */
package com.velvevia.lvmobility.db.entity;

public enum FeatureState {
	INVALID,
	HIDDEN,
	DISABLED,
	ENABLED,
}
