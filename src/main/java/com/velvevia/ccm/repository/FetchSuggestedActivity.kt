/*
 * Fetches the current activity suggestion from the action plan service and publishes it on
 * ActionPlanRepository.suggestedActivityFlow. The request carries the suggestion resource name and
 * the local time-zone offset, and goes through a blocking stub wrapped in safeApiCall. A
 * successful response either sets the flow to the suggestion's id and activity code or clears it
 * to null.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.model.ActivitySuggestion
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

internal suspend fun FetchSuggestedActivity() {
    val request = ActionPlan.GetActivitySuggestionRequest
        .newBuilder()
        .setName("user/liv/me/action_plan/%s".format(ActionPlanRepository.ResourceSuffix.SUGGESTION.suffixName))
        .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
        .build()

    val stub = ActionPlanRepository.createBlockingStub()
    val result = stub.safeApiCall { stub.GetActivitySuggestionCall(request) }

    // Failed calls leave the current suggestion untouched
    if (result is GrpcResponseResult.Success) {
        with(result.data) {
            if (hasSuggestedActivity()) {
                ActionPlanRepository.suggestedActivityFlow.value = ActivitySuggestion(
                    suggestedActivity.suggestionId,
                    suggestedActivity.activityCode
                )
            } else {
                // A successful response with no suggested activity clears any earlier suggestion.
                ActionPlanRepository.suggestedActivityFlow.value = null
            }
        }
    }
}
