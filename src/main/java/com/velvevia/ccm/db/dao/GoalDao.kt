/*
 * Stores goal content and metadata in Room and exposes goals as Flows that re-emit on table
 * changes. It tracks which goals the user chose through the selected column of GoalMetadata.
 * processGoalMetadata syncs the metadata inside one transaction: it inserts the new list first,
 * then deletes old rows whose goalId is missing from that list.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.GoalContent
import com.velvevia.ccm.db.entity.actionplan.GoalMetadata
import kotlinx.coroutines.flow.Flow

@Dao
internal interface GoalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGoalContents(goalContents: List<GoalContent>)

    /**
     * IGNORE leaves a row whose key already exists untouched, so a re-sync does not overwrite its
     * stored selected value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGoalMetadata(goalMetadata: List<GoalMetadata>)

    @Transaction
    @Query("SELECT * FROM  GoalMetadata")
    fun loadAllGoals(): Flow<List<Goal>>

    @Transaction
    @Query("SELECT * FROM GoalMetadata WHERE goalId in(:goalIds)")
    fun loadGoalsByIds(goalIds: List<String>): Flow<List<Goal>>

    @Transaction
    @Query("SELECT * FROM  GoalMetadata WHERE selected = 1")
    fun loadAllUserSelectedGoals(): Flow<List<Goal>>

    @Query("SELECT * FROM GoalMetadata")
    suspend fun loadAllGoalMetadata(): List<GoalMetadata>

    @Query("UPDATE GoalMetadata SET selected = :selection WHERE goalId in (:goalIds)")
    suspend fun markGoalsSelection(selection: Boolean, goalIds: List<String>)

    @Update
    suspend fun markGoalAsSelected(goalMetadata: GoalMetadata)

    @Query("DELETE FROM GoalMetadata")
    suspend fun deleteAllGoals()

    /**
     * Removes exactly the rows passed, matched by primary key, whatever their selected value.
     */
    @Delete
    suspend fun deleteSelectedGoals(goals: List<GoalMetadata>)

    @Transaction
    suspend fun processGoalMetadata(newGoalMetadata: List<GoalMetadata>, oldGoalMetadata: List<GoalMetadata>) {
        // Only metadata absent from the new list is deleted, so goals present in both lists are kept.
        insertAllGoalMetadata(newGoalMetadata)
        deleteSelectedGoals(oldGoalMetadata.filter { old -> newGoalMetadata.none { it.goalId == old.goalId } })
    }
}
