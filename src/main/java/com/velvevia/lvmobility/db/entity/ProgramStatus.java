package com.velvevia.lvmobility.db.entity;

/**
 * enum class type that defines the status of the user's program.
 */
public enum ProgramStatus {
    /**
     * UNKNOWN is last, so ordinal 0 is ACTIVE, unlike the enums here that start with INVALID.
     */
    ACTIVE,
    INACTIVE,
    OFFERED,
	USER_ACTION_REQUIRED,
    UNKNOWN
}
