package com.velvevia.lvmobility.db.entity;

/**
 * enum class type that defines the various provider types
 */
public enum Provider {
	/**
	 * UNKNOWN takes ordinal 0; add new providers at the end to keep the existing ordinals.
	 */
	UNKNOWN(),
	GOOGLEFIT(),
	HEALTHKIT(),
	SELF_ENTRY(),
	BODYTRACE(),
}
