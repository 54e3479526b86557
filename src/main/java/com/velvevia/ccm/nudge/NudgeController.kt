/*
 * Holds the nudge card and follow-up card currently shown in the feed and exposes them as a flow
 * fed by the repository stream, which writes back into these fields. Clicking an answer clears the
 * repository content and fetches that answer's follow-up into the follow-up slot. A later null
 * from the repository then makes the collector emit that follow-up card.
 */
package com.velvevia.ccm.nudge

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.db.entity.Nudge
import com.velvevia.ccm.db.entity.NudgeAnswer
import com.velvevia.ccm.db.entity.NudgeResponse
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class NudgeController {

    var nudgeContentItem: Nudge? = null
    var nudgeFollowUpItem: NudgeResponse? = null

    /**
     * The flow captures this instance, so the collector's writes land in this controller's fields.
     */
    val nudgeContentFeedFlow: Flow<FeedItem?> =
        NudgeContentFlow(
            NudgeRepository.nudgeFlow,
            this
        ).distinctUntilFeedChanged()

    fun trackAnswerClick(position: Int) {
        val size = nudgeContentItem?.nudgeAnswers?.size ?: 0
        trackNudgeEvent(
            when {
                size == 1 -> EventNames.nudgeAnswerClicked
                position == 0 -> EventNames.nudgeAnswerLeftClicked
                else -> EventNames.nudgeAnswerRightClicked
            }
        )
    }

    fun trackNudgeEvent(eventName: EventNames) {
        // No event is sent when there is no card or its name is null.
        nudgeContentItem?.name?.let {
            AnalyticsHelper.trackEvent(
                eventName.eventName,
                JSONObject().put(EventAttributesNames.nudgeId.attributeName, it.substringAfterLast("/")
                )  // get nudge id
            )
        }
    }

    fun dismissNudge() {
        // Tracking runs first because it reads the card name, which is cleared on the next line.
        trackNudgeEvent(EventNames.nudgeDismissClicked)
        nudgeContentItem = null
        nudgeFollowUpItem = null
        NudgeRepository.setNudgeContent(null)
    }

    suspend fun doNudgeFollowUp(position: Int): NudgeResponse? {
        trackAnswerClick(position)
        return handleNudgeFollowUp(position)
    }

    suspend fun handleNudgeFollowUp(position: Int): NudgeResponse? {
        // Returns null when there is no card or the chosen answer has no name.
        val nudgeAnswer = getNudgeAnswers(position) ?: return null
        nudgeAnswer.name?.let { answerName ->
            NudgeRepository.setNudgeContent(null)
            val nudgeFollowUp = NudgeRepository.getNudgeFollowUp(answerName)
            if (nudgeFollowUp != null && !nudgeFollowUp.displayMessage.isNullOrBlank()) {
                nudgeFollowUpItem = NudgeResponse(
                    message = nudgeFollowUp.displayMessage,
                    actionType = nudgeFollowUp.actionType,
                    endpoint = nudgeFollowUp.url.value
                ).also {
                    it.objectType = FeedItem.FeedType.HOMESCREEN_NUDGE_INFORMATION_CARD
                }
            } else {
                nudgeFollowUpItem = null
            }
            return nudgeFollowUpItem
        }
        return null
    }

    fun getNudgeAnswers(position: Int): NudgeAnswer? {
        // Returns null when no card is held.
        return nudgeContentItem?.nudgeAnswers?.get(position)
    }
}
