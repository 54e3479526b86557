package com.velvevia.lvmobility.db.entity;

/**
 * Same as DeviceBundle without WM1500. INVALID stays at ordinal 0, so add new constants at the
 * end.
 */
public enum DeviceFamily {
	INVALID(),	// 0 is to be considered as invalid
	HTNAND(),
	HT900(),
	WM1000(),
	BG300(),
}
