package com.velvevia.ccm.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.Diagnosis
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisType
import kotlinx.coroutines.flow.Flow

/**
 * DAO interface for the user's diagnoses, one row per diagnosis type
 */
@Dao
interface DiagnosisDao {

    /**
     * Emits null while the user has no diagnosis of this type
     */
    @Query("SELECT * FROM Diagnosis WHERE type = :type")
    fun loadDiagnosis(type: DiagnosisType.Value): LiveData<Diagnosis>

    @Query("SELECT * FROM Diagnosis")
    fun loadAllDiagnoses(): Flow<List<Diagnosis>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(diagnoses: List<Diagnosis>)
}
