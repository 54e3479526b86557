/*
 * Tells the action plan service to dismiss one suggestion, sending its id, the context name and
 * the device time-zone offset.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

internal class DismissSuggestionAction(
        private val suggestionId: String,
        private val suggestedContext: SuggestedContext) {

    suspend operator fun invoke() {
        val request = ActionPlan.DismissActivitySuggestionRequest.newBuilder()
                .setName(String.format("user/liv/me/action_plan/%s", ActionPlanRepository.ResourceSuffix.SUGGESTION_DISMISS.suffixName))
                .setSuggestionId(suggestionId)
                .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
                .setContext(suggestedContext.suggestedName)
                .build()

        val stub = ActionPlanRepository.createBlockingStub()
        // The result from safeApiCall is discarded, so invoke returns Unit whatever the outcome.
        stub.safeApiCall { stub.dismissActivitySuggestion(request) }
    }
}
