/*
 * Asks the action plan service to create member activities for the given codes, attaching the
 * current suggestion when a context is supplied. Returned activities are handed to the repository
 * on success, and the error is logged on failure. The outcome is reported as a SUCCESS or FAILURE
 * status.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.model.ActivitySuggestion
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

internal class CreateMemberActivitiesAction(
        private val activityCodes: List<String>,
        private val suggestedContext: SuggestedContext) {

    suspend operator fun invoke(): ActionPlanRepository.Status {
        val request = ActionPlan.CreateMemberActivitiesRequest.newBuilder()
                .setName(String.format("user/liv/me/action_plan/%s", ActionPlanRepository.ResourceSuffix.ACTIVITIES.suffixName))
                .addAllActivityCodes(activityCodes)
                .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())

        // The suggestion is read from the repository's shared flow at call time, so it is attached
        // only if it was set before invoke runs.
        val suggestion: ActivitySuggestion? = ActionPlanRepository.suggestedActivityFlow.value
        // A NONE context or a missing suggestion sends the request without any suggestion.
        if (suggestedContext != SuggestedContext.NONE && suggestion != null) {
            request.setSuggestion(ActionPlan.AddedSuggestion.newBuilder()
                    .setSuggestionId(suggestion.suggestedId)
                    .setContext(suggestedContext.suggestedName)
                    .build())
        }

        val stub = ActionPlanRepository.createBlockingStub()
        // safeApiCall yields a Success or Error result, and the when expression handles both.
        return when (val result = stub.safeApiCall { stub.createMemberActivities(request.build()) }) {
            is GrpcResponseResult.Success -> {
                ActionPlanRepository.processActivities(result.data.activitiesList, true)
                ActionPlanRepository.Status.SUCCESS
            }
            is GrpcResponseResult.Error -> {
                // This shadows the builder named request, rebuilding the codes and offset as
                // readable text for the log.
                val request = "Activity IDs: $activityCodes\nTZ-Offset Minutes: ${DateUtils.getTimeZoneOffset()}\n"
                Logger.networkFailure(TAG, RemoteLoggerUtils.getFailureMessage("Create Member Activities", -1, "Failed to create member activities. Server Message: ${result.exception.message}", "\u2022 (REQUEST) $request"))
                ActionPlanRepository.Status.FAILURE
            }
        }
    }

    companion object {
        private const val TAG = "ActionPlanRepository"
    }
}
