/*
 * Builds heart-failure alert UI content: a home-feed outreach card derived from the current alert
 * stage, and two single-question alert stages, one for a blood pressure retake screen and one for
 * an expired alert. The card stream is recomputed whenever either the last dismissed alert id or
 * the repository's alert stage emits, and it yields null when there is nothing to show. Both stage
 * builders copy the incoming stage's id, state, timing, result and info, and replace only its
 * question. Localized strings are read through the application context held by ChronicCare.
 */
package com.velvevia.ccm.heartfailure

import android.content.Context

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.custombean.HFAlertCardIdAndType
import com.velvevia.ccm.db.entity.custombean.HFAlertCardType
import com.velvevia.ccm.db.entity.custombean.HFAlertOutreachCardData
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.convertSecondsToLocalDateTime
import com.velvevia.ccm.model.AlertFlowScreenType
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.model.Question
import com.velvevia.ccm.onboarding.HeartFailureSettings
import com.velvevia.ccm.repository.HFRepository
import com.velvevia.lvmobilitycommons.utils.timeOnlyDisplay
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HFController {

    /**
     * A card is emitted only when a stage exists and its id differs from the last dismissed id, so
     * a dismissed card stays hidden until a stage with a new alert id arrives. Example: with "a1"
     * dismissed, a completed urgent stage with id "a1" gives null, while the same stage with id
     * "a2" gives a contact card.
     */
    fun combinedOutreachCardData(): Flow<FeedItem?> =
        combine(
            HeartFailureSettings.getLastDismissedAlertId(),
            HFRepository.alertStageWithContent
        ) { lastDismissedAlertId, alertStage ->
            if (alertStage != null && (lastDismissedAlertId != alertStage.alertId)) {

                val completedFlow =
                    (alertStage.alertState == BiometricAlerts.AlertState.Values.COMPLETED_FLOW)
                val closed =
                    (alertStage.alertState == BiometricAlerts.AlertState.Values.CLOSED)
                val urgent =
                    (alertStage.alertResult == BiometricAlerts.AlertResult.Values.URGENT)
                val critical =
                    (alertStage.alertResult == BiometricAlerts.AlertResult.Values.CRITICAL)
                val none =
                    (alertStage.alertResult == BiometricAlerts.AlertResult.Values.NONE)
                val urgentOrCritical = urgent || critical

                // The first matching branch wins. Any other state and result pair gives null, for
                // example a completed flow with result NONE, or a closed alert with an urgent
                // result.
                return@combine when {

                    // Urgent or critical alert that completed its flow: show contact card
                    completedFlow && urgentOrCritical -> {
                        // stateTimeoutUtc holds seconds and is converted to a local date-time.
                        // Only its time of day is placed into the card body.
                        val alertExpires = alertStage.stateTimeoutUtc.convertSecondsToLocalDateTime()
                        HFAlertOutreachCardData(
                            titleText = R.string.hf_outreach_contact_card_title,
                            bodyText = ChronicCare.appContext.getString(R.string.hf_outreach_contact_card_body, alertExpires.timeOnlyDisplay(ChronicCare.appContext)),
                            idAndType = HFAlertCardIdAndType(cardType = HFAlertCardType.CONTACT, alertId = alertStage.alertId)
                        ).apply {
                            // Both branches set the same feed type, so the feed cannot tell the
                            // two cards apart by type alone. Only cardType inside idAndType does
                            // that.
                            objectType = FeedItem.FeedType.HOMESCREEN_HF_ALERT_OUTREACH_CARD
                        }
                    }

                    // Closed alert without a result: show no contact card
                    closed && none -> {
                        HFAlertOutreachCardData(
                            titleText = R.string.hf_outreach_no_contact_card_title,
                            bodyText = ChronicCare.appContext.getString(R.string.hf_outreach_no_contact_card_body),
                            idAndType = HFAlertCardIdAndType(
                                cardType = HFAlertCardType.NO_CONTACT,
                                alertId = alertStage.alertId
                            )
                        ).apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_HF_ALERT_OUTREACH_CARD
                        }
                    }
                    else -> null
                }
            }
            return@combine null
        }

    /**
     * The description comes from the stage's info entry under BP_RETAKE_TEXT_KEY when that entry
     * is present, and from the default retake string otherwise.
     */
    fun bpRetakeContent(currentAlertStage: AlertStage): AlertStage {

        val body =
            currentAlertStage.info[BP_RETAKE_TEXT_KEY] ?: ChronicCare.appContext.getString(R.string.retake_no_reading_description)

        val screenContent = SymptomCollectorScreenContent(
            screenType = AlertFlowScreenType.INTRO.rawName,
            title = ChronicCare.appContext.getString(R.string.retake_title),
            description = body
        )

        // Each button id must also appear in answerCodes below, in the same order. CLOSE is typed
        // NAVIGATION, while DONE is typed ANSWER.
        val buttons = listOf(
            SymptomCollectorButtonContent(
                buttonId = "CLOSE", //question id
                text = "CLOSE",
                type = NAVIGATION
            ),
            SymptomCollectorButtonContent(
                buttonId = DONE, // next question id
                text = ChronicCare.appContext.getString(R.string.txt_done),
                type = "ANSWER"
            )
        )

        // Both ordinal and totalCount are 0 for this standalone question.
        val question = Question(
            questionCode = BP_RETAKE,
            answerCodes = listOf(
                "CLOSE",
                DONE
            ),
            questionContent = screenContent,
            answers = buttons,
            ordinal = 0,
            totalCount = 0
        )

        // Every field except question is copied unchanged, so the alert's identity and timing are
        // kept.
        return AlertStage(
            alertId = currentAlertStage.alertId,
            alertState = currentAlertStage.alertState,
            stateStartedUtc = currentAlertStage.stateStartedUtc,
            stateTimeoutUtc = currentAlertStage.stateTimeoutUtc,
            alertResult = currentAlertStage.alertResult,
            question = question,
            info = currentAlertStage.info
        )
    }

    /**
     * Builds a one-button stage with an empty title and the timeout description as its body.
     */
    fun alertExpiredContent(currentAlertStage: AlertStage): AlertStage {

        val screenContent = SymptomCollectorScreenContent(
            screenType = AlertFlowScreenType.INTRO.rawName,
            title = "",
            description = ChronicCare.appContext.getString(R.string.hf_alert_timeout_description)
        )

        // The localized OK label serves as the button id, the answer code and the text, so the
        // answer code differs with the device language.
        val label = ChronicCare.appContext.getString(R.string.ok)
        val buttons = listOf(
            SymptomCollectorButtonContent(
                buttonId = label,
                text = label,
                type = "ANSWER",
            )
        )

        val question = Question(
            questionCode = ALERT_TIMEOUT,
            answerCodes = listOf(label),
            questionContent = screenContent,
            answers = buttons,
            ordinal = 0,
            totalCount = 0
        )

        return AlertStage(
            alertId = currentAlertStage.alertId,
            alertState = currentAlertStage.alertState,
            stateStartedUtc = currentAlertStage.stateStartedUtc,
            stateTimeoutUtc = currentAlertStage.stateTimeoutUtc,
            alertResult = currentAlertStage.alertResult,
            question = question,
            info = currentAlertStage.info
        )
    }

    /**
     * ALERT_TIMEOUT and BP_RETAKE are the question codes of the two built stages.
     * BP_RETAKE_TEXT_KEY is the info map key read by bpRetakeContent.
     */
    companion object {
        const val ALERT_TIMEOUT = "ALERT_TIMEOUT"
        const val BP_RETAKE = "BP_RETAKE"
        const val BP_RETAKE_TEXT_KEY = "bp_retake_text"
        const val DONE = "DONE"
        const val NAVIGATION = "NAVIGATION"
    }
}
