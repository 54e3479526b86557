/*
 * Reads and writes blood pressure stats rows; the one observed query emits the averages of the
 * newest entry for a time span.
 */
package com.velvevia.ccm.db.dao

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.BPStats
import com.velvevia.ccm.db.entity.custombean.BPAverageData
import kotlinx.coroutines.flow.Flow

@Dao
interface BPStatsDao {
    /**
     * Loads the averages of the most recently started stats entry for the given time span.
     */
    @Query("SELECT systolic_average, diastolic_average, heart_rate_average, endTime FROM " +
                    "BPStats WHERE timeSpan LIKE :timeSpan ORDER BY startTime DESC LIMIT 1")
    /**
     * LIKE matches the span exactly unless the argument holds wildcards, ignoring ASCII case; the
     * Flow re-emits on every BPStats change.
     */
    fun loadLatestStatsAverageValue(timeSpan: String): Flow<BPAverageData>

    @VisibleForTesting
    @Query("SELECT * FROM BPStats")
    suspend fun loadAllStats(): List<BPStats>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vitalsStream: List<BPStats>)
}
