/*
 * Room query result pairing one session detail with every goal whose sessionCaseId matches its
 * caseId.
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching

import androidx.room.Embedded
import androidx.room.Relation

data class CoachingSessionDetailWithGoals(
        @Embedded val sessionDetail: CoachingSessionDetail,
        @Relation(
                parentColumn = "caseId",
                entityColumn = "sessionCaseId"
        )
        val goals: List<CoachingSessionGoal>?)
