package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Relation

/*
This is without tasks
 */
data class ActionPlanActivityWithContent(
    @Embedded
    val activityMetadata: ActivityMetadata,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "activityId"
    )
    val activityContent: ActivityContent?
)
