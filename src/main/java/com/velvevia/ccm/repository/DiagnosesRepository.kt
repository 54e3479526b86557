/*
 * Serves stored diagnoses from the local database to callers. It offers a change-filtered stream
 * of all diagnoses, bulk insertion, and a derived flag telling whether the user's chronic kidney
 * disease diagnosis is a late-stage variant.
 */
package com.velvevia.ccm.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.Diagnosis
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisType
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.EnumSet

class DiagnosesRepository : BaseRepository() {

    private val database by lazy { LVDatabase.getInstance() }

    private fun loadDiagnosis(type: DiagnosisType.Value): LiveData<Diagnosis> {
        return database.diagnosisDao().loadDiagnosis(type)
    }

    /**
     * distinctUntilChanged drops emissions equal to the previous list, so a rewrite with identical
     * rows does not notify collectors.
     */
    fun getAllDiagnoses(): Flow<List<Diagnosis>> =  database.diagnosisDao().loadAllDiagnoses().distinctUntilChanged()

    suspend fun insertAllDiagnoses(diagnoses: List<Diagnosis>) {
        database.diagnosisDao().insertAll(diagnoses)
    }

    /**
     * Each access builds a new mapped LiveData. The flag is true only for variants CKD_4, CKD_5 or
     * CKD_4_OR_5. A missing CKD row gives contains(null), which is false, as does any other
     * variant such as CKD_3.
     */
    val hasCKDDiagnosis: LiveData<Boolean>
        get() = loadDiagnosis(DiagnosisType.Value.CKD).map { diagnosis: Diagnosis? ->
            EnumSet.of(DiagnosisVariant.Value.CKD_4,
                    DiagnosisVariant.Value.CKD_5,
                    DiagnosisVariant.Value.CKD_4_OR_5)
                    .contains(diagnosis?.variant)
        }

}
