package com.velvevia.ccm.weightmanagement

import org.joda.time.DateTime

/**
 * Data used by the weight metric fragments to set up their sections.
 */
data class WeightMetricData(
        val latestReadingTime: DateTime?,
        val goalEnabled: Boolean,
        val pulseEnabled: Boolean
)
