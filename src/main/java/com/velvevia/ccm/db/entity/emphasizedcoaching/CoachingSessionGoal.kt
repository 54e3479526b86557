/*
 * Room entity for one goal of a coaching session; many goals may share one sessionCaseId.
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Goals link to the summary rather than the detail, so deleting a summary removes its goals even
 * without a detail row.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
                entity = CoachingSessionSummary::class,
                parentColumns = arrayOf("caseId"),
                childColumns = arrayOf("sessionCaseId"),
                onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CoachingSessionGoal(
        @PrimaryKey val goalId: String,
        val sessionCaseId: String,
        val category: String,
        val detail: String?,
        val status: GoalStatus,
        val statusDate: Long)
