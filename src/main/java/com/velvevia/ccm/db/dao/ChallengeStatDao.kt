package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.ChallengeStat
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.hypertension.BPSettings
import kotlinx.coroutines.flow.Flow

/**
 * DAO interface for managing challenge table and various relations
 */
@Dao
abstract class ChallengeStatDao {
    /**
     * The maintenance check and the insert run in one transaction, so the check reads the stored
     * count before the insert overwrites it.
     */
    @Transaction
    open suspend fun insertAll(challenges: List<ChallengeStat>,stepsCompleted:Int) {
        // Only the first entry with challengeId 9 is checked. Any later duplicates are still
        // inserted but never compared.
        val newChallengeSteps = challenges.firstOrNull { it.challengeId == 9L }
        // The maintenance state changes only when the incoming count for challenge 9 equals the
        // stepsCompleted argument.
        if(newChallengeSteps!= null && newChallengeSteps.stepsCompleted == stepsCompleted){
            // This must run before insert(). Afterwards the stored count would already equal the
            // new one, and the "behind" branch could never fire.
            updateMaintenanceState(stepsCompleted)
        }
        // REPLACE overwrites existing rows with the same key, including challenge 9.
        insert(challenges)
    }

    /**
     * Resets the baseline check state when the stored steps of challenge 9 are behind,
     * cancelling a daily BP alarm, and switches to simplified maintenance mode
     */
    fun updateMaintenanceState(stepsCompleted: Int) {
        val oldStepsCompleted = loadStepsCompletedInChallenge(9L)
        // A null result means challenge 9 has no stored row yet. An equal or higher stored count
        // also leaves the alarm and the baseline flag untouched.
        if (oldStepsCompleted != null && oldStepsCompleted < stepsCompleted) {
            val isBPAlarmOn = BPAlarmManager.isAlarmOn()
            // Only a daily alarm is cancelled. Alarms with any other interval stay active.
            if (isBPAlarmOn && BPAlarmManager.getAlarmInterval() == "DAILY") {
                BPAlarmManager.cancelAlarm(ChronicCare.appContext)
                BPAlarmManager.unsetAlarm()
            }
            BPSettings.getInstance().setHasSeenBaselineCheckResults(false)
        }
        // This runs even when the stored count is not behind, so every matching call sets
        // simplified mode.
        BPSettings.getInstance().setMaintenanceMode(BPSettings.maintenanceMode.SIMPLIFIED.type)
    }

    /**
     * Method to insert a list of challenges on to the db table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(challenges: List<ChallengeStat>)

    /**
     * Method to delete all challenges
     */
    @Query("DELETE FROM ChallengeStat")
    abstract fun deleteAll()

    /**
     * Method to get stepsCompleted in challenge table
     */
    @Query("SELECT stepsCompleted FROM ChallengeStat WHERE challengeId = :challengeId")
    abstract fun loadStepsCompletedInChallenge(challengeId: Long):Int?

    /**
     * Method to get stepsCompleted in challenge table
     */
    @Query("SELECT stepsCompleted FROM ChallengeStat WHERE challengeId = :challengeId")
    abstract fun loadStepsCompletedInChallengeFlow(challengeId: Long):Flow<Int?>
}
