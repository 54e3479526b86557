/*
 * Room result type joining one member's activity row to the activity data recorded for it.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills activity from the ActivityMetadata row whose activityId matches the embedded
 * MemberActivity.
 */
data class MemberActivityWithContents(
    @Embedded
    val memberActivity: MemberActivity,
    @Relation(
        entity = ActivityMetadata::class,
        parentColumn = "activityId",
        entityColumn = "activityId"
    )
    val activity: ActionPlanActivityWithContent
)
