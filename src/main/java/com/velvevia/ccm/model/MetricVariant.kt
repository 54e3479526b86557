/*
 * Ties a metric and variant to a status; the device category is INVALID unless given.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.DeviceCategory

data class MetricVariant(
    val metricName: MetricName, val variant: Variant, val status: MetricStatus,
    val deviceCategory: DeviceCategory = DeviceCategory.INVALID
)
