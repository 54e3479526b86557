/*
 * Turns each incoming proto nudge into a feed item and passes it downstream, while keeping the
 * controller's content and follow-up slots from both being set. A null nudge, or one without
 * content, clears the content slot and re-emits whatever follow-up the controller holds, which may
 * be null. Otherwise the follow-up is cleared, and a new card built from the answers that have
 * text becomes the content slot and is emitted.
 */
package com.velvevia.ccm.nudge

import com.velvevia.ccm.db.entity.Nudge
import com.velvevia.ccm.db.entity.NudgeAnswer
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass
import kotlinx.coroutines.flow.FlowCollector

internal class NudgeContentCollector(
    private val collector: FlowCollector<FeedItem?>, private val controller: NudgeController
) : FlowCollector<NudgeOuterClass.Nudge?> {

    override suspend fun emit(value: NudgeOuterClass.Nudge?) {
        val nudgeContent = value?.nudgeContent
        val emitItem = if (value == null || nudgeContent == null) {
            controller.nudgeContentItem = null
            controller.nudgeFollowUpItem
        } else {
            controller.nudgeFollowUpItem = null
            val list = mutableListOf<NudgeAnswer>()
            nudgeContent.answersList.forEach {
                // A null displayText gives null, which is not false, so answers whose text is
                // missing or blank are both skipped.
                if (it.displayText?.isBlank() == false) {
                    // Only the first pre-populated message redirect is used; with none,
                    // redirectMessage stays null.
                    val prePopulatedMessage = it.redirectContentList.firstOrNull { redirectContent ->
                        redirectContent.redirectContentType == NudgeOuterClass.RedirectContentType.Values.PREPOPULATED_MESSAGE
                    }?.redirectContentValue
                    list.add(
                        NudgeAnswer(
                            name = it.name,
                            message = it.displayText,
                            deepLink = it.deepLinkRedirect?.value,
                            redirectMessage = prePopulatedMessage
                        )
                    )
                }
            }
            Nudge(
                name = value.name,
                body = nudgeContent.body,
                nudgeAnswers = list
            ).apply {
                objectType = FeedItem.FeedType.HOMESCREEN_NUDGE_CARD
                // The card is stored before it is emitted, so click tracking and answer lookup
                // index the same list the feed receives.
                this@NudgeContentCollector.controller.nudgeContentItem = this
            }
            controller.nudgeContentItem
        }
        collector.emit(emitItem)
    }
}
