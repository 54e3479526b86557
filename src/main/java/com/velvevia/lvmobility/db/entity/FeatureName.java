/*
 * Named features; INVALID is declared first, so it has ordinal zero.
 */
package com.velvevia.lvmobility.db.entity;

public enum FeatureName {
	INVALID,
	CHAT,
	ASK_COACH,
	DYSLIPIDEMIA,
}
