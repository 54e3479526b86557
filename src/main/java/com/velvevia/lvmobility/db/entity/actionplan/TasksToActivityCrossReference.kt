/*
 * Pairs one activity id with one task id, compared by value.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class TasksToActivityCrossReference(
    val activityId: String,
    val taskId: String,
)
