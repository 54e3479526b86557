/*
 * Holds immutable display values for a single blood pressure insight entry.
 */
package com.velvevia.ccm.hypertension

import com.velvevia.ccm.db.entity.BPReading

data class InsightData(
    val timestampStr: String,
    val valueStr: String,
    val isUploaded: Boolean,
    val message: BPReading.Message?,
    val isInMaintenanceMode: Boolean
)
