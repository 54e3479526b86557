/*
 * Gives Room access to ActivityMetadata rows. Writes replace conflicting rows. Reads return either
 * a one-off list or Flows of relation objects that pair each row with its tasks or content. The
 * eligibility query filters rows by their eligible flag and their period window, and
 * processActivityMetadata applies a whole batch of inserts, updates and deletions as one unit.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.ActivityMetadata

import kotlinx.coroutines.flow.Flow

import org.joda.time.DateTime

@Dao
interface ActivityMetadataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metadata: ActivityMetadata)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(metadata: List<ActivityMetadata>)

    /**
     * Rows are matched by primary key, and an entry with no stored row changes nothing and is not
     * inserted.
     */
    @Update
    suspend fun updateActivityMetadata(metadata: List<ActivityMetadata>)

    @Query("SELECT * FROM ActivityMetadata")
    suspend fun loadSavedActivities(): List<ActivityMetadata>

    @Query("SELECT * FROM  ActivityMetadata WHERE activityId = :activityId")
    @Transaction
    fun loadActivityById(activityId : String): Flow<ActionPlanActivityWithTasks>

    @Query("SELECT * FROM  ActivityMetadata WHERE activityId = :activityId")
    @Transaction
    fun loadActivityWithContentById(activityId : String): Flow<ActionPlanActivityWithContent>

    @Query("""SELECT * FROM ActivityMetadata ORDER BY rank""")
    @Transaction
    fun loadAllActivities(): Flow<List<ActionPlanActivityWithTasks>>

    /**
     * A row with both periods null passes whenever eligible is 1. Otherwise, with denotesDisabled
     * = 0, a row passes when currentDateTime falls inside its window, where a null end counts as
     * open. With any other value, it passes when currentDateTime falls outside the window. For a
     * window from day 1 to day 10 and a current time of day 5, the first case includes the row and
     * the second excludes it.
     */
    @Query("""SELECT * FROM ActivityMetadata 
                WHERE eligible = 1 
                AND ((fromPeriod IS NULL AND toPeriod IS NULL) OR
                        CASE WHEN denotesDisabled = 0 THEN
                                ((fromPeriod IS NULL AND toPeriod >= :currentDateTime)
                                 OR (toPeriod IS NULL AND fromPeriod <= :currentDateTime))
                                 OR (fromPeriod <= :currentDateTime AND toPeriod >= :currentDateTime)
                             ELSE ((fromPeriod IS NULL AND toPeriod < :currentDateTime) 
                                 OR (toPeriod IS NULL AND fromPeriod > :currentDateTime))
                                 OR (fromPeriod > :currentDateTime OR toPeriod < :currentDateTime)
                        END)
                     ORDER BY rank""")
    @Transaction
    fun loadAllEligibleActivities(currentDateTime : DateTime): Flow<List<ActionPlanActivityWithTasks>>

    @Query("UPDATE ActivityMetadata SET dismissedAt = :dismissedTime WHERE activityId = :activityId")
    suspend fun updateDismissedFlagById(activityId: String, dismissedTime : DateTime)

    @Query("""DELETE FROM ActivityMetadata WHERE activityId IN (:activityIds) """)
    suspend fun deleteActivityMetadataByIds(activityIds : List<String>)

    /**
     * Runs insert, update and delete in one transaction, so a failure in any step rolls back all
     * three; deletion runs last, so an id that is also in metadata ends up removed.
     */
    @Transaction
    suspend fun processActivityMetadata(metadata: List<ActivityMetadata>, updatedMetadata: List<ActivityMetadata>, activityIds : List<String>) {
        insertAll(metadata)
        updateActivityMetadata(updatedMetadata)
        deleteActivityMetadataByIds(activityIds)
    }
}
