/*
 * Models one step of a biometric alert flow: its state, timing, result, optional question and info
 * map, parcelable so it can pass between components. Derived properties read the question's
 * answers, splitting them into ANSWER-type buttons and the CLOSE button, compute progress as a
 * percentage, and match the question content's screenType string to an AlertFlowScreenType.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlertStage(
    val alertId: Long,
    var alertState: BiometricAlerts.AlertState.Values,
    val stateStartedUtc: Long = 0,
    val stateTimeoutUtc: Long = 0,
    val alertResult: BiometricAlerts.AlertResult.Values,
    val question: Question?,
    val info: Map<String, String>
) : Parcelable {

    val answers: List<SymptomCollectorButtonContent>?
        get() = question?.answers?.filter { it.type == ANSWER }
    val closeAnswer: SymptomCollectorButtonContent?
        get() = question?.answers?.firstOrNull { it.buttonId == CLOSE }
    val firstAnswerButton: SymptomCollectorButtonContent?
        get() = question?.answers?.firstOrNull { it.type == ANSWER }
    val progress: Int
        get() {
            return question?.run {
                // Truncated integer percent of ordinal over totalCount: ordinal 1 of 3 gives 33; a
                // zero totalCount or a missing question gives 0.
                if (totalCount == 0) 0 else ordinal.toDouble().div(totalCount)
                    .times(DECIMAL_TO_PERCENTAGE_CONVERSION_FACTOR).toInt()
            } ?: 0
        }
    val screenType: AlertFlowScreenType?
        get() = AlertFlowScreenType.values().firstOrNull { 
            // Null when there is no question or no rawName matches.
            question?.questionContent?.screenType == it.rawName
        }
    val containsCloseButton: Boolean
        get() = closeAnswer != null

    companion object {
        const val ANSWER = "ANSWER"
        const val CLOSE = "CLOSE"
        const val DECIMAL_TO_PERCENTAGE_CONVERSION_FACTOR = 100.0
    }
}
fun AlertStage.answerByCode(id: String) = answers?.firstOrNull { it.buttonId == id }
