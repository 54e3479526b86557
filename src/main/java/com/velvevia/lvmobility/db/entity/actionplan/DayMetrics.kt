package com.velvevia.lvmobility.db.entity.actionplan

import org.joda.time.DateTime

/**
 * This data class captures details of the user achievements on a given day.
 *
 * date - reference to the day.
 */
data class DayMetrics(
    val date: DateTime?,
    val actionCount: Int = 0
)
