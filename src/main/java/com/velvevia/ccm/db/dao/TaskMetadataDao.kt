/*
 * Room access to TaskMetadata rows: bulk reads, plus a transactional sync that applies inserts,
 * updates and deletes together.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.velvevia.ccm.db.entity.actionplan.ActionPlanTask
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata

@Dao
interface TaskMetadataDao {

    /**
     * Reads the same table as loadAllTasks, but as ActionPlanTask inside a transaction.
     */
    @Transaction
    @Query("SELECT * FROM TaskMetadata")
    suspend fun loadAllTaskContents(): List<ActionPlanTask>

    @Query("SELECT * FROM TaskMetadata")
    suspend fun loadAllTasks(): List<TaskMetadata>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tasks: List<TaskMetadata>)

    @Update
    suspend fun updateTasks(tasks: List<TaskMetadata>)

    /**
     * All three steps share one transaction and run in order, so a taskId that is both updated and
     * deleted ends up deleted. Empty lists change nothing.
     */
    @Transaction
    suspend fun processTaskMetadata(
        insertedTasks: List<TaskMetadata>,
        updatedTasks: List<TaskMetadata>,
        deletedTaskIds: List<String>
    ) {
        insertAll(insertedTasks)
        updateTasks(updatedTasks)
        deleteTasksById(deletedTaskIds)
    }

    @Query("DELETE FROM TaskMetadata WHERE taskId IN (:taskIds)")
    suspend fun deleteTasksById(taskIds: List<String>)
}
