/*
 * Room result type pairing a MemberTask row with its task, built from TaskMetadata matched on
 * taskId.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Relation

/**
 * task is nullable, so a taskId with no matching metadata still loads.
 */
data class MemberTaskContents(
    @Embedded
    val memberTask: MemberTask,
    @Relation(
        entity = TaskMetadata::class,
        parentColumn = "taskId",
        entityColumn = "taskId"
    )
    val task: ActionPlanTask?
)
