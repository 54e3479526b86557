package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionGoal
import kotlinx.coroutines.flow.Flow

/**
 * Coaching session goal db interface
 */
@Dao
interface CoachingSessionGoalDao {

    /**
     * Method to fetch all goals
     */
    @Query("SELECT * FROM CoachingSessionGoal")
    suspend fun loadAllGoals(): List<CoachingSessionGoal>?

    /**
     * Method to fetch all goals
     */
    @Query("SELECT * FROM CoachingSessionGoal ORDER BY statusDate DESC")
    fun loadAllGoalsFlow(): Flow<List<CoachingSessionGoal>?>

    /**
     * Method to fetch all goals by covering case id
     */
    @Query("SELECT * FROM CoachingSessionGoal WHERE sessionCaseId = :caseId")
    suspend fun loadGoalsByCaseId(caseId: String): List<CoachingSessionGoal>?


    /**
     * Method to insert a list of goals into the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGoals(goals: List<CoachingSessionGoal>)

    /**
     * Method to delete a goals from the database
     */
    @Delete
    suspend fun deleteGoals(goals: List<CoachingSessionGoal>)

    /**
     * Method to insert and delete goals in the database
     */
    @Transaction
    suspend fun processGoals(goalsToInsert: List<CoachingSessionGoal>,
                             pendingGoals: List<CoachingSessionGoal>) {
        // REPLACE overwrites goals that share a key with an existing row.
        insertGoals(goalsToInsert)
        // Deletion runs last, so a goal present in both lists ends up removed.
        deleteGoals(pendingGoals)
    }

}
