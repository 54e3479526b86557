package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.Challenge
import kotlinx.coroutines.flow.Flow

/**
 * DAO interface for the challenge definitions
 */
@Dao
interface ChallengeDao {

    /**
     * Method to insert or replace a list of challenges
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(challenges: List<Challenge>)

    /**
     * Method to get the number of steps of a challenge; emits null while it is not stored
     */
    @Query("SELECT steps FROM Challenge WHERE id = :challengeId")
    fun loadMaxStepsInChallenge(challengeId: Long): Flow<Int?>
}
