package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent

/**
 * Both methods are suspend calls and must be invoked from a coroutine.
 */
@Dao
interface SymptomCollectorScreenContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(screenContents: List<SymptomCollectorScreenContent>)

    /**
     * Null is returned when no row has this screenId.
     */
    @Query("SELECT * FROM  SymptomCollectorScreenContent WHERE screenId = :screenId")
    suspend fun loadScreenById(screenId: String): SymptomCollectorScreenContent?
}
