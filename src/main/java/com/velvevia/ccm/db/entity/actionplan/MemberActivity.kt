/*
 * Persists a member's progress on one activity as a Room row keyed by memberActivityId.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

import org.joda.time.DateTime

/**
 * MemberActivity table which contains the user activity progress.
 */

@Entity(
    tableName = "MemberActivity",
    indices = [Index("activityId")]
)
/**
 * activityId is indexed for lookups by activity; currentTaskId and endDate may be null, and
 * cardDismissed starts false.
 */
data class MemberActivity(
    @PrimaryKey
    val memberActivityId: String,
    val activityId: String,
    var currentTaskId: String?,
    val status: ActionPlan.ActivityStatus.Values,
    val signupDate: DateTime,
    val lastUpdatedTime: DateTime,
    val endDate: DateTime?,
    var cardDismissed: Boolean = false
)
