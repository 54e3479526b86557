/*
 * Wraps a non-null list of WeightStats entries, which may be empty.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.WeightStats

data class WeightStatsResponse(
    val stats: List<WeightStats>
)
