package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

/**
 * Fetches the activity list from the grpc service and processes the result.
 *
 * This function constructs a [ActionPlan.ListActivityEligibilityInfoRequest] with the activities
 * resource name and the timezone offset.
 * It handles the API call using [safeApiCall].
 *
 * @return [ActionPlanRepository.Status.SUCCESS] if the fetch and processing are successful,
 * [ActionPlanRepository.Status.FAILURE] otherwise.
 */
internal suspend fun fetchActivityList(): ActionPlanRepository.Status {
    // The name becomes user/liv/me/action_plan/ followed by the activities suffix, and the time
    // zone offset is sent in minutes.
    val activityListRequest =
        ActionPlan.ListActivityEligibilityInfoRequest
            .newBuilder()
            .setName(
                String.format(
                    "user/liv/me/action_plan/%s",
                    ActionPlanRepository.ResourceSuffix.ACTIVITIES.suffixName,
                ),
            ).setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
            .build()
    val stub = ActionPlanRepository.createBlockingStub()
    val activityListResult =
        stub.safeApiCall {
            // The call object is built inside the lambda, so safeApiCall sees any failure from the
            // request itself.
            FetchActivityListCall(stub, activityListRequest)()
        }
    return when (activityListResult) {
        is GrpcResponseResult.Success -> {
            val activityListResponse = activityListResult.data
            // Local activities are generated before the success is logged, so if generation
            // throws, no success is logged and no status is returned.
            ActionPlanRepository.generateActivityWithTasks(activityListResponse)
            Logger.networkSuccess(
                "ActionPlanRepository",
                RemoteLoggerUtils.getSuccessMessage(
                    "Activity List",
                    ActionPlanRepository.buildActivityEligibilityCounts(activityListResponse),
                ),
            )
            return ActionPlanRepository.Status.SUCCESS
        }

        is GrpcResponseResult.Error -> {
            Logger.networkFailure(
                "ActionPlanRepository",
                RemoteLoggerUtils.getFailureMessage(
                    "Activity List",
                    -1,
                    activityListResult.exception.message,
                ),
            )
            return ActionPlanRepository.Status.FAILURE
        }
    }
}
