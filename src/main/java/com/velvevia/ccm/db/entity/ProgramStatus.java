/*
 * Lists program states, with UNKNOWN as the last constant instead of the first.
 */
package com.velvevia.ccm.db.entity;

public enum ProgramStatus {

    ACTIVE,
    INACTIVE,
    OFFERED,
    USER_ACTION_REQUIRED,
    UNKNOWN
}
