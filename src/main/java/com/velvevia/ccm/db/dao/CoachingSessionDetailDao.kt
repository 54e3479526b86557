package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetail
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetailWithGoals

/**
 * Coaching session detail db interface
 */
@Dao
interface CoachingSessionDetailDao {

    /**
     * Method to insert or replace the detail of a session; its summary must already be stored
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDetail(detail: CoachingSessionDetail)

    /**
     * Method to fetch a session detail with its goals, or null if the detail is not stored
     */
    @Transaction
    @Query("SELECT * FROM CoachingSessionDetail WHERE caseId = :caseId")
    suspend fun loadSessionDetailWithGoals(caseId: String): CoachingSessionDetailWithGoals?
}
