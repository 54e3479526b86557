/*
 * Pairs a required Status with an optional WeightReading that defaults to null.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.WeightReading

data class WeightSyncResult(
    val latestWeight: WeightReading?=null,
    val status: Status
)
