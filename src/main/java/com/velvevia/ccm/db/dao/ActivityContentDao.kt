/*
 * Room DAO for action plan activity content: insertAll replaces rows with the same key,
 * loadAllActivities blocks the calling thread, and the by-id reads are Flows that re-emit whenever
 * the table changes.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.actionplan.ActivityContent
import com.velvevia.ccm.model.ActivityResources
import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(activityContentList: List<ActivityContent>)

    @Query("SELECT * FROM ActivityContent")
    fun loadAllActivities(): List<ActivityContent>

    /**
     * Emits null when no row has that id.
     */
    @Query("SELECT * FROM  ActivityContent WHERE activityId = :activityId")
    fun loadActivityById(activityId: String): Flow<ActivityContent>

    /**
     * Only two columns are selected, and Room maps them onto ActivityResources.
     */
    @Query("SELECT title, resources FROM ActivityContent WHERE activityId = :activityId")
    fun loadResourcesById(activityId: String): Flow<ActivityResources>

}
