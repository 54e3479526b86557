package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.HTNChallengeReveal
import kotlinx.coroutines.flow.Flow

/**
 * Results of the BP baseline challenges, one row per challenge.
 */
@Dao
interface HTNChallengeRevealDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(values: List<HTNChallengeReveal>)

    @Query("SELECT * FROM HTNChallengeReveal")
    suspend fun loadAllReveals(): List<HTNChallengeReveal>

    /**
     * Emits null while no reveal is stored for the challenge.
     */
    @Query("SELECT * FROM HTNChallengeReveal WHERE challengeId = :challengeId")
    fun loadChallengeRevealByChallengeId(challengeId: Long): Flow<HTNChallengeReveal?>
}
