/*
 * Stores task content rows and reads them back, either all at once or one task observed by id.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.actionplan.TaskContent
import kotlinx.coroutines.flow.Flow

/**
 * This DAO mixes suspend methods with blocking ones. Room by default rejects the blocking calls on
 * the main thread.
 */
@Dao
interface TaskContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(taskContent: TaskContent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(taskContents: List<TaskContent>)

    /**
     * Builds the row from the given texts plus the callToActions of a row picked by the WHERE
     * clause; when that clause matches nothing, the SELECT yields no row and nothing is written.
     */
    @Query("INSERT OR REPLACE INTO TaskContent(taskId, title, body, placeHolderText, callToActions) SELECT :taskId, :title, :body, :placeHolderText, callToActions FROM TaskContent WHERE taskId = :title")
    fun insertDummyTaskContent(taskId: String, title: String, body: String, placeHolderText: String)

    @Query("SELECT * FROM TaskContent")
    fun loadAllTasks(): List<TaskContent>

    /**
     * Re-emits whenever the TaskContent table changes, not only when this task's row does.
     */
    @Query("SELECT * FROM  TaskContent WHERE taskId = :taskId")
    fun loadtaskById(taskId: String): Flow<TaskContent>
}
