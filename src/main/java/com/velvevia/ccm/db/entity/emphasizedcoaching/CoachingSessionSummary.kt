/*
 * Parent row for a session; deleting it cascades to its detail and goals.
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CoachingSessionSummary(
        @PrimaryKey val caseId: String,
        val title: String,
        val sessionTime: Long)
