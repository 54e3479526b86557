/*
 * Holds a diagnosis type and variant, built directly or from a platform payload diagnosis.
 */
package com.velvevia.lvmobility.db.entity

import shared.health.platform.api.messages.member.payload.PayloadOuterClass
import shared.health.platform.model.clinical.diagnosis.DiagnosisType
import shared.health.platform.model.clinical.diagnosis.DiagnosisVariant

data class Diagnosis(
    val type: DiagnosisType,
    val variant: DiagnosisVariant
) {
    /**
     * Copies only the type and variant fields from the payload message.
     */
    constructor(diagnosis: PayloadOuterClass.Payload.Diagnosis) :
            this(diagnosis.type, diagnosis.variant)
}
