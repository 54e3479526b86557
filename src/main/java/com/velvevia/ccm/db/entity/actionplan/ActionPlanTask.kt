/*
 * Pairs a task's embedded metadata with the content row sharing its taskId and the calls to action
 * linked through TaskToCTACrossReference; content stays null without a match.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ActionPlanTask(
    @Embedded
    val taskMetadata: TaskMetadata,
    @Relation(
        parentColumn = "taskId",
        entityColumn = "taskId"
    )
    val taskContent: TaskContent?,
    @Relation(
        parentColumn = "taskId",
        entityColumn = "ctaId",
        associateBy = Junction(TaskToCTACrossReference::class)
    )
    val taskCTAList: List<CallToAction>?
)
