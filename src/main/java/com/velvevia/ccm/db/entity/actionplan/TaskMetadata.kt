/*
 * Room table holding one row of per-task settings keyed by taskId: counts, day spans, flags and an
 * optional period.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Nullable fields default to null, so a row built without them stores null columns.
 */
@Entity(tableName = "TaskMetadata")
data class TaskMetadata(
    @PrimaryKey
    var taskId: String,
    val selfReported: Boolean,
    val totalActionCount: Int,
    val durationInDays: Int,
    val noOfTimes: Int,
    val noOfDays: Int,
    val expectUserComment: Boolean = false,
    val ctaIdList: List<String>? = null,
    val fromPeriod: DateTime? = null,
    val toPeriod: DateTime? = null,
    val denotesDisabled:Boolean? = null
)
