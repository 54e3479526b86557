/*
 * Pairs a nullable date with an action count defaulting to zero.
 */
package com.velvevia.ccm.db.entity.actionplan

import org.joda.time.DateTime

data class DayMetrics(
    val date: DateTime?,
    val actionCount: Int = 0
)
