package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent

/**
 * Both methods are suspend calls and must be invoked from a coroutine.
 */
@Dao
interface SymptomCollectorButtonContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(buttonContents: List<SymptomCollectorButtonContent>)

    /**
     * Null is returned when no row has this buttonId.
     */
    @Query("SELECT * FROM  SymptomCollectorButtonContent WHERE buttonId = :buttonId")
    suspend fun loadButtonById(buttonId: String): SymptomCollectorButtonContent?
}
