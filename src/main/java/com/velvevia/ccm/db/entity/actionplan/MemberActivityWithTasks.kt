/*
 * Room result type that loads a MemberActivity together with its activity and every MemberTask
 * whose memberActivityId matches, each task wrapped with its own task data.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An activity with no matching MemberTask rows gets an empty memberTaskLists list.
 */
data class MemberActivityWithTasks(
    @Embedded
    val memberActivity: MemberActivity,
    @Relation(
        entity = ActivityMetadata::class,
        parentColumn = "activityId",
        entityColumn = "activityId"
    )
    val activity: ActionPlanActivity,
    @Relation(
        entity = MemberTask::class,
        parentColumn = "memberActivityId",
        entityColumn = "memberActivityId"
    )
    val memberTaskLists: List<MemberTaskContents>
)
