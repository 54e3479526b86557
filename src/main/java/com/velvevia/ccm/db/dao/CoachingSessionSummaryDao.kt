/*
 * Room DAO for coaching session summaries, offering one-shot and Flow reads plus list insert,
 * update and delete. processSummaries runs those three writes in one transaction, so they commit
 * or roll back together.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary
import kotlinx.coroutines.flow.Flow

/**
 * Coaching session summary db interface
 */
@Dao
interface CoachingSessionSummaryDao {

    /**
     * Unordered one-shot read, while the Flow queries below return the newest sessionTime first.
     */
    @Query("SELECT * FROM CoachingSessionSummary")
    suspend fun loadAllSummaries(): List<CoachingSessionSummary>?

    @Query("SELECT * FROM CoachingSessionSummary ORDER BY sessionTime DESC")
    fun loadAllSummariesFlow(): Flow<List<CoachingSessionSummary>?>

    /**
     * Method to fetch the latest summaries, limited to the given count
     */
    @Query("SELECT * FROM CoachingSessionSummary ORDER BY sessionTime DESC LIMIT :count")
    fun loadSummaryByCount(count:Int): Flow<List<CoachingSessionSummary>?>

    /**
     * REPLACE overwrites any row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSummaries(summaries: List<CoachingSessionSummary>)

    /**
     * Only rows whose primary key already exists are changed; the others are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSummaries(summaries: List<CoachingSessionSummary>)

    /**
     * Method to delete summaries from the database
     */
    @Delete
    suspend fun deleteSummaries(summaries: List<CoachingSessionSummary>)


    @Transaction
    suspend fun processSummaries(summariesToInsert: List<CoachingSessionSummary>,
                                 pendingSummaries: List<CoachingSessionSummary>,
                                 updatedSummaries:List<CoachingSessionSummary>
                             ){
        insertSummaries(summariesToInsert)
        // The pendingSummaries list is the one written as updates.
        updateSummaries(pendingSummaries)
        // Runs last, so a summary in both the insert and delete lists ends up removed.
        deleteSummaries(updatedSummaries)
    }

}
