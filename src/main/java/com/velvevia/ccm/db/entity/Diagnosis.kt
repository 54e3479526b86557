package com.velvevia.ccm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram

/**
 * Diagnosis information for the user.
 *
 * @param type type of diagnosis the user has
 * @param variant variation of the diagnosis the user has
 */
@Entity(tableName = "Diagnosis")
data class Diagnosis(
    @PrimaryKey val type: com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisType.Value,
    val variant: com.velvevia.protobuf.common.user.diagnosis.Diagnosis.DiagnosisVariant.Value
) {
    /**
     * Creates the entity from a diagnosis of the enrollment response.
     * @param diagnosis diagnosis information that is used to create the entity.
     */
    constructor(diagnosis: DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis) : this(
        diagnosis.type,
        diagnosis.variant
    )
}
