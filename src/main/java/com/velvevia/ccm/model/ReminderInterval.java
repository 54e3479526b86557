/*
 * Four reminder repeat intervals, from daily to a repeated option.
 */
package com.velvevia.ccm.model;

public enum ReminderInterval {
    DAILY,
    WEEKLY,
    BIWEEKLY,
    REPEATED
}
