package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.db.entity.actionplan.ActivityToCTACrossReference
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.TaskToCTACrossReference
import kotlinx.coroutines.flow.Flow

/**
 * DAO interface for managing Call to actions table and various relations
 */
@Dao
interface CallToActionsDao {

    /**
     * Method to insert a list of Call to actions into the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(callToActions: List<CallToAction>)

    /**
     * Method to insert a Call to action into the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(callToAction: CallToAction)

    /**
     * Method to fetch a Call to action based on ctaId
     */
    @Query("SELECT * FROM CallToActions WHERE ctaId = :ctaId")
    fun loadCTAById(ctaId: String): Flow<CallToAction?>

    /**
     * Method to fetch all call to actions stored in the db
     */
    @Query("SELECT * FROM  CallToActions")
    suspend fun loadAllCTAs(): List<CallToAction>?

    /**
     * Method to insert Activity to cta mapping data into the [ActivityToCTACrossReference] table
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertActivityCTAMapping(activityToCTACrossReference: List<ActivityToCTACrossReference>)

    /**
     * Method to insert Task to cta mapping data into the [TaskToCTACrossReference] table
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskCTAMapping(taskToCTACrossReference: List<TaskToCTACrossReference>)

    /**
     * Method to fetch a list of Activity to cta mappings bases on the activity ids
     */
    @Query("SELECT * FROM ActivityToCTACrossReference WHERE activityId IN (:activityIds)")
    suspend fun loadActivityCTAByIds(activityIds: List<String>): List<ActivityToCTACrossReference>?

    /**
     * Method to fetch a list of Task to cta mappings bases on the task ids
     */
    @Query("SELECT * FROM TaskToCTACrossReference WHERE taskId IN (:taskIds)")
    suspend fun loadTaskCTAByIds(taskIds: List<String>): List<TaskToCTACrossReference>?

    /**
     * Method to delete Activity to cta mappings based on the activity ids
     */
    @Query("DELETE FROM ActivityToCTACrossReference WHERE activityId IN (:activityIds)")
    suspend fun deleteActivityCTAByIds(activityIds: List<String>)

    /**
     * Method to delete task to cta mappings based on the task ids
     */
    @Query("DELETE FROM TaskToCTACrossReference WHERE taskId IN (:taskIds)")
    suspend fun deleteTaskCTAByIds(taskIds: List<String>)

    /**
     * Method to delete Activity to cta mappings list from db
     */
    @Delete
    suspend fun deleteCTAActivityMappingList(activityCtaMapping: List<ActivityToCTACrossReference>)

    /**
     * Method to delete task to cta mappings list from db
     */
    @Delete
    suspend fun deleteCTATaskMappingList(taskCtaMapping: List<TaskToCTACrossReference>)

    /**
     * Method to delete the given Activity CTA mappings and add the new data into the [ActivityToCTACrossReference] db table.
     */
    @Transaction
    suspend fun processActivityCtaMapping(
        mappingsToDelete: List<ActivityToCTACrossReference>,
        pendingMappings: List<ActivityToCTACrossReference>
    ) {
        // Deletion runs first because the insert below ignores conflicting rows. A mapping that is
        // removed and re-added in one call is stored again instead of being skipped. @Transaction
        // applies both steps together or neither.
        deleteCTAActivityMappingList(mappingsToDelete)
        // IGNORE skips any row whose key already exists, so existing mappings not listed for
        // deletion stay unchanged. An empty list inserts nothing.
        insertActivityCTAMapping(pendingMappings)
    }

    /**
     * Method to delete the given Tasks CTA mappings and add the new data into the [TaskToCTACrossReference] db table.
     */
    @Transaction
    suspend fun processTaskCtaMapping(
        tasksToDelete: List<TaskToCTACrossReference>,
        pendingTaskCtas: List<TaskToCTACrossReference>
    ) {
        // Same order as the activity mappings: delete first so a re-added task mapping is not
        // dropped by the IGNORE insert.
        deleteCTATaskMappingList(tasksToDelete)
        // Rows that conflict with a remaining mapping are skipped, not replaced.
        insertTaskCTAMapping(pendingTaskCtas)
    }

}
