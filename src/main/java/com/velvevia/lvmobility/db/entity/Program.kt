/*
 * Holds a program name and status; Gson maps them to the JSON keys "program" and "v2Status".
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.model.ProgramName

import com.google.common.base.Enums
import com.google.gson.annotations.SerializedName
import shared.health.platform.api.messages.member.payload.PayloadOuterClass

data class Program(@SerializedName(value = "program") var name: ProgramName,
                   @SerializedName(value = "v2Status") var status: ProgramStatus) {
    /**
     * Builds from a payload by name; a status name with no matching ProgramStatus constant becomes
     * UNKNOWN instead of throwing.
     */
    constructor(program: PayloadOuterClass.Payload.Program) :
            this(ProgramName.fromName(program.id.name),
                    Enums.getIfPresent(ProgramStatus::class.java, program.status.name).or(ProgramStatus.UNKNOWN))
}
