/*
 * Room data access for member activities and their tasks. Flow queries are re-run by Room whenever
 * the tables they read change, and the suspend methods write rows. Most reads join MemberActivity
 * with ActivityMetadata on activityId, so an activity with no metadata row is left out of them.
 * processActivityAndTasks groups the insert and update methods into one transaction.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.velvevia.ccm.db.entity.actionplan.MemberActivity
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.MemberTask
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

import kotlinx.coroutines.flow.Flow

import org.joda.time.DateTime

@Dao
interface MemberActivityDao {
    @Transaction
    @Query(
        "SELECT * FROM MemberActivity INNER JOIN ActivityMetadata ON MemberActivity.activityId = ActivityMetadata.activityId WHERE memberActivityId = :memberActivityId"
    )
    fun getMemberActivityById(memberActivityId: String): Flow<MemberActivityWithTasks?>

    @Transaction
    @Query(
        "SELECT * FROM MemberTask WHERE memberTaskId = :memberTaskId AND memberActivityId = :memberActivityId"
    )
    /**
     * Both ids must match, so a task under another member activity yields null.
     */
    fun getMemberTaskById(memberTaskId: String, memberActivityId: String): Flow<MemberTaskContents?>

    @Transaction
    @Query(
        "SELECT * FROM MemberActivity INNER JOIN ActivityMetadata ON MemberActivity.activityId = ActivityMetadata.activityId WHERE status in (:activityStatus) ORDER BY MemberActivity.signupDate DESC"
    )
    fun loadMemberActiveActivities(activityStatus: List<ActionPlan.ActivityStatus.Values>):
            Flow<List<MemberActivityWithContents>>

    @Transaction
    @Query(
        "SELECT * FROM MemberActivity INNER JOIN ActivityMetadata ON MemberActivity.activityId = ActivityMetadata.activityId"
    )
    fun loadAllMemberActivities(): Flow<List<MemberActivityWithTasks>?>

    /**
     * The status names are literals here rather than a parameter, and with no DISTINCT an
     * activityId shared by several rows repeats.
     */
    @Query("SELECT activityId FROM MemberActivity WHERE status in ('IN_PROGRESS', 'NOT_STARTED')")
    fun getActiveActivityIds(): Flow<List<String>?>

    /**
     * Emits true when the activity has a joined metadata row and any of these holds: its status is
     * in activityStatus; eligible is 0; or fromPeriod or toPeriod is set and the period test
     * holds. With denotesDisabled 0 the test asks whether currentDateTime lies outside the period,
     * so fromPeriod null and toPeriod before now gives true. Otherwise it asks whether
     * currentDateTime lies inside, so fromPeriod before now and toPeriod after now gives true.
     * When both bounds are null the period part is false.
     */
    @Query(
        """SELECT EXISTS(SELECT 1 FROM MemberActivity, ActivityMetadata 
                                    WHERE MemberActivity.activityId == ActivityMetadata.activityId
                                    AND MemberActivity.activityId = :activityId 
                                    AND (MemberActivity.status in (:activityStatus)
                                        OR (eligible = 0 
                                            OR ((fromPeriod IS NOT NULL OR toPeriod IS NOT NULL)
                                            AND
                                            CASE WHEN denotesDisabled = 0 
                                                THEN ((fromPeriod IS NULL AND toPeriod < :currentDateTime)
                                                    OR (toPeriod IS NULL AND fromPeriod > :currentDateTime))
                                                    OR (fromPeriod > :currentDateTime OR toPeriod < :currentDateTime)
                                                ELSE ((fromPeriod IS NULL AND toPeriod >= :currentDateTime) 
                                                    OR (toPeriod IS NULL AND fromPeriod <= :currentDateTime))
                                                    OR (fromPeriod <= :currentDateTime AND toPeriod >= :currentDateTime)
                                                END))))"""
    )
    fun isActiveOrNotEligible(
        activityId: String,
        activityStatus: List<ActionPlan.ActivityStatus.Values>,
        currentDateTime: DateTime
    ): Flow<Boolean>

    /**
     * REPLACE deletes any row that clashes on a primary or unique key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllActivities(activities: List<MemberActivity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllTasks(tasks: List<MemberTask>)

    /**
     * Newest lastUpdatedTime among activities not IN_PROGRESS or NOT_STARTED, or null when there
     * are none.
     */
    @Query("SELECT lastUpdatedTime FROM MemberActivity WHERE status not in ('IN_PROGRESS', 'NOT_STARTED') ORDER BY lastUpdatedTime DESC limit 1")
    suspend fun getLatestUpdatedTime(): DateTime?

    @Update
    suspend fun updateMemberActivities(activities: List<MemberActivity>)

    /**
     * Rows are matched by primary key, and entries with no stored row change nothing.
     */
    @Update
    suspend fun updateMemberTasks(tasks: List<MemberTask>)

    /**
     * One transaction, so a failure in any step rolls back all four. A null list skips its step,
     * and activities are written before tasks.
     */
    @Transaction
    suspend fun processActivityAndTasks(
        insertedActivities: List<MemberActivity>?,
        updatedActivities: List<MemberActivity>?,
        insertedTasks: List<MemberTask>?,
        updatedTasks: List<MemberTask>?
    ) {
        insertedActivities?.let { insertAllActivities(it) }
        updatedActivities?.let { updateMemberActivities(it) }

        insertedTasks?.let { insertAllTasks(it) }
        updatedTasks?.let { updateMemberTasks(it) }
    }

    /**
     * Deletes by activityId, so every member activity of each listed activity goes.
     */
    @Query("DELETE FROM MemberActivity WHERE activityId in (:activityIds)")
    suspend fun deleteMemberActivityByIds(activityIds: List<String>)

    @Query("DELETE FROM MemberTask WHERE taskId in (:taskIds)")
    suspend fun deleteMemberTaskByIds(taskIds: List<String>)

    @Query("SELECT COUNT(*) FROM MemberActivity WHERE status in (:activityStatus)")
    fun loadMemberActivitiesCount(activityStatus: List<ActionPlan.ActivityStatus.Values>): Flow<Int>

    @Query("SELECT * FROM MemberActivity")
    suspend fun loadSavedMemberActivities(): List<MemberActivity>

    @Query("SELECT * FROM MemberTask")
    suspend fun loadedSavedMemberTasks(): List<MemberTask>

    @Query("UPDATE MemberActivity SET cardDismissed = :dismissed WHERE memberActivityId = :memberActivityId")
    suspend fun updateDismissedFlagById(memberActivityId: String, dismissed: Boolean)
}
