/*
 * Wraps a non-null list of WeightStats entries as one response.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.WeightStats

data class WeightStatsResponse(
    val stats: List<WeightStats>
)
