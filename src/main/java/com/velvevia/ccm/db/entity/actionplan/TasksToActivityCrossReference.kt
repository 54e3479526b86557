/*
 * Room join table linking an activityId to a taskId; each pair is stored once.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["activityId", "taskId"], indices = [Index("activityId"), Index("taskId")])
data class TasksToActivityCrossReference(val activityId: String, val taskId: String)
