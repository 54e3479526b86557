/*
 * Room table row recording one member's progress on one task inside a member activity.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Index
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import org.joda.time.DateTime

/**
 * The composite key lets one memberTaskId appear under several member activities, and the indices
 * speed lookups by taskId and status.
 */
@Entity(
    tableName = "MemberTask",
    primaryKeys = ["memberTaskId", "memberActivityId"],
    indices = [Index("taskId"), Index("status")]
)
/**
 * Room needs type converters to store the DateTime and the dayMetrics list.
 */
data class MemberTask(
    val memberTaskId: String,
    val memberActivityId: String,
    val taskId: String,
    val executionOrder: Int = 0,
    var status: ActionPlan.TaskStatus.Values,
    var achievedOn: DateTime? = null,
    var comments: String? = null,
    var dayMetrics: List<DayMetrics>?
)
