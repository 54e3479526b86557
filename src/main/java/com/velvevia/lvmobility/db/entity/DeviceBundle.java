package com.velvevia.lvmobility.db.entity;

/**
 * Declaration order sets the ordinals, so a constant inserted before the end shifts every later
 * value.
 */
public enum DeviceBundle {
	INVALID,	// 0 is to be considered as invalid
	HTNAND,
	HT900,
	WM1000,
	WM1500,
	BG300,
}
