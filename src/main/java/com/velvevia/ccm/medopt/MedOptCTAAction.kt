/*
 * Actions a MedOpt call-to-action can request; the three consult actions carry the consult id and
 * the others need no data.
 */
package com.velvevia.ccm.medopt

sealed class MedOptCTAAction {
    data class Start(val consultId: Int) : MedOptCTAAction()
    data class Reschedule(val consultId: Int) : MedOptCTAAction()
    data class Cancel(val consultId: Int) : MedOptCTAAction()
    object Schedule : MedOptCTAAction()
    object OpenMedicalInfo : MedOptCTAAction()
    object OpenMessageList : MedOptCTAAction()
    object OpenPBCEnrollmentURL : MedOptCTAAction()
}
