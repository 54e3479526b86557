/*
 * Holds one task within a member's activity, with its order, status, optional completion time,
 * comments and per-day metrics.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import shared.core.data.model.actionplan.task.TaskStatus
import org.joda.time.DateTime

/**
 * The IDs and executionOrder are fixed at construction, while status and the fields after it can
 * be reassigned in place.
 */
data class MemberTask(val memberTaskId: String,
                      val memberActivityId: String,
                      val taskId: String,
                      val executionOrder: Int = 0,
                      var status: TaskStatus,
                      var achievedOn: DateTime? = null,
                      var comments: String? = null,
                      var dayMetrics: List<DayMetrics>?)
