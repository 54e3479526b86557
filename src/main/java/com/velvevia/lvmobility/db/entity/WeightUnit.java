/*
 * Two weight units; KG is declared first and has ordinal zero.
 */
package com.velvevia.lvmobility.db.entity;

public enum WeightUnit {
	KG,
	LB,
}
