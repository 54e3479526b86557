/*
 * Lists the values CURRENT and NEXT, with INVALID first at ordinal 0.
 */
package com.velvevia.ccm.db.entity;

public enum Mode {
    INVALID,
    CURRENT,
    NEXT
}
