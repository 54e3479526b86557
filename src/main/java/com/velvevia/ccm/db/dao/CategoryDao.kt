/*
 * Room DAO that replaces categories by key and streams the whole Category table as a Flow.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.actionplan.Category
import kotlinx.coroutines.flow.Flow

/**
 * Action plan category contents, keyed by categoryId
 */
@Dao
interface CategoryDao {

    /**
     * No ORDER BY, so list order is left to SQLite.
     */
    @Query("SELECT * FROM Category")
    fun loadAllCategories(): Flow<List<Category>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)
}
