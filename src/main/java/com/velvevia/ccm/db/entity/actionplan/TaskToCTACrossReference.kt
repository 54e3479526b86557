/*
 * Room join table linking a taskId to a ctaId; the composite key stores each pair once.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["taskId", "ctaId"], indices = [Index(value = ["taskId"]), Index(value = ["ctaId"])])
data class TaskToCTACrossReference(val taskId: String, val ctaId: String)
