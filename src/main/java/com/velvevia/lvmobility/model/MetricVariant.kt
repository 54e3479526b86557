/*
 * Pairs a metric name with a variant and status; the device category falls back to INVALID when
 * the caller omits it.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.DeviceCategory

data class MetricVariant(val metricName: MetricName,
                         val variant: Variant,
                         val status: MetricStatus,
                         val deviceCategory: DeviceCategory = DeviceCategory.INVALID
)
