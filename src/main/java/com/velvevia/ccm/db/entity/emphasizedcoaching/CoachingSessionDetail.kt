/*
 * Room entity for one session's full record, sharing its caseId with the parent
 * CoachingSessionSummary row.
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * caseId is both the key and the link, so each summary has at most one detail, and deleting the
 * summary deletes it.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
                entity = CoachingSessionSummary::class,
                parentColumns = arrayOf("caseId"),
                childColumns = arrayOf("caseId"),
                onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CoachingSessionDetail(
        @PrimaryKey val caseId: String,
        val title: String,
        val sessionTime: Long,
        val coachName: String?,
        val status: SessionStatus,
        val statusTime: Long,
        val topics: List<String>?,
        val resources: Map<String, String>?)
