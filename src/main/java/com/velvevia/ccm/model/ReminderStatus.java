/*
 * Three reminder states, with UNSET as a third state apart from off and on.
 */
package com.velvevia.ccm.model;

public enum ReminderStatus {
    OFF,
    ON,
    UNSET
}
