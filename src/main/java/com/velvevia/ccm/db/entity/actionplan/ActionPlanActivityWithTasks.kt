/*
 * Loads an activity with its content, its calls to action via ActivityToCTACrossReference, and its
 * tasks, which Room finds by joining activityId to taskId through TasksToActivityCrossReference.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Because the tasks relation names TaskMetadata as its entity, Room queries that table and then
 * fills each ActionPlanTask's own nested relations.
 */
data class ActionPlanActivityWithTasks(
    @Embedded
    var activityMetadata: ActivityMetadata,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "activityId"
    )
    val activityContent: ActivityContent?,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "ctaId",
        associateBy = Junction(ActivityToCTACrossReference::class)
    )
    val activityCTAList: List<CallToAction>?,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "taskId",
        entity = TaskMetadata::class,
        associateBy = Junction(TasksToActivityCrossReference::class)
    )
    var tasks: List<ActionPlanTask>?
)
