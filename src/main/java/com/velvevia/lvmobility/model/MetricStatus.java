/*
 * A metric is enabled, needs user action, or is disabled.
 */
package com.velvevia.lvmobility.model;

public enum MetricStatus {
    ENABLED,
    USER_ACTION_REQUIRED,
    DISABLED
}
