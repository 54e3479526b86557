/*
 * Lists data providers, with UNKNOWN first at ordinal 0.
 */
package com.velvevia.ccm.db.entity;

public enum Provider {
    UNKNOWN,
    GOOGLEFIT,
    HEALTHKIT,
    SELF_ENTRY,
    BODYTRACE
}
