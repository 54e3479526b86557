/*
 * Room access to the table that links tasks to activities. Reads and deletes are keyed by
 * activityId or taskId, and a transaction swaps old mappings for new ones.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.velvevia.ccm.db.entity.actionplan.TasksToActivityCrossReference

@Dao
interface TaskToActivityCrossRefDao {
    /**
     * IGNORE skips a mapping that clashes with a stored key, instead of failing or overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(mappings: List<TasksToActivityCrossReference>)

    @Query("SELECT * FROM TasksToActivityCrossReference WHERE activityId IN (:activityIds)")
    suspend fun loadTaskActivityMappingByActivityIds(activityIds: List<String>):
            List<TasksToActivityCrossReference>

    /**
     * Matches rows by primary key.
     */
    @Delete
    suspend fun deleteTaskToActivities(mappings: List<TasksToActivityCrossReference>)

    @Query("DELETE FROM TasksToActivityCrossReference WHERE activityId IN (:activityIds)")
    suspend fun deleteTaskToActivitiesByActivityIds(activityIds: List<String>)

    @Query("DELETE FROM TasksToActivityCrossReference WHERE taskId IN (:taskIds)")
    suspend fun deleteTaskToActivitiesByTaskIds(taskIds: List<String>)

    /**
     * Deletes before inserting within one transaction, so a mapping that appears in both lists
     * ends up stored.
     */
    @Transaction
    suspend fun processActivityTaskMapping(
        deletedMappings: List<TasksToActivityCrossReference>,
        insertedMappings: List<TasksToActivityCrossReference>
    ) {
        deleteTaskToActivities(deletedMappings)
        insertAll(insertedMappings)
    }
}
