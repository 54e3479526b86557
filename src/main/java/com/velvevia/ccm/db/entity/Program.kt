/*
 * A Room entity keyed by program name that stores a program's enrollment status. It can be built
 * directly or from a gRPC diagnoses-and-programs response.
 */
package com.velvevia.ccm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.common.base.Enums
import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.model.ProgramName
import com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram

@Entity
data class Program(
        @PrimaryKey @SerializedName("program") var name: ProgramName,
        @SerializedName("v2Status") var status: ProgramStatus
) {
    /**
     * The protobuf status is matched to ProgramStatus by its constant name. A name with no
     * matching constant becomes UNKNOWN instead of throwing.
     */
    constructor(program: DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Program) : this(
            ProgramName.fromName(program.id.name),
            status = Enums.getIfPresent(ProgramStatus::class.java, program.status.name).or(ProgramStatus.UNKNOWN)
    )
}
