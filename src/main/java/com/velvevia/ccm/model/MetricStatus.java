/*
 * Three states a metric can be in, with USER_ACTION_REQUIRED between enabled and disabled.
 */
package com.velvevia.ccm.model;

public enum MetricStatus {
    ENABLED,
    USER_ACTION_REQUIRED,
    DISABLED
}
