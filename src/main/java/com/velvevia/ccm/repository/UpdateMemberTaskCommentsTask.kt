/*
 * Sends a member task's new comments to the action plan service and reports the outcome as an
 * UpdateCommentsStatus. execute builds the request from the task id, the comments and the device
 * time-zone offset, then sends it through a blocking stub wrapped in safeApiCall. On success, the
 * single returned activity is passed back to ActionPlanRepository.processActivities, and a
 * loggable flag is derived from that activity's status. On error, the server message is logged and
 * Failure is returned.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import java.util.EnumSet

class UpdateMemberTaskCommentsTask(
    private val memberTaskId: String,
    private val comments: String
) {

    suspend fun execute(): UpdateCommentsStatus {
        val request = ActionPlan.UpdateMemberTaskCommentsRequest
            .newBuilder()
            .setName("user/liv/me/action_plan/${ActionPlanRepository.ResourceSuffix.TASKS.suffixName}")
            .setMemberTaskId(memberTaskId)
            .setComments(comments)
            .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
            .build()
        val stub = ActionPlanRepository.createBlockingStub()

        return when (val result = stub.safeApiCall {
            stub.updateMemberTaskComments(request)
        }) {
            is GrpcResponseResult.Success -> {
                ActionPlanRepository.processActivities(
                    data = mutableListOf(result.data.activity),
                    false,
                    true
                )
                // Only three statuses make the result loggable: achieved, complete and incomplete.
                // For example, an activity returned as COMPLETE yields Success(true), while any
                // other status yields Success(false).
                val isLoggable = EnumSet.of(
                    ActionPlan.ActivityStatus.Values.ACHIEVED,
                    ActionPlan.ActivityStatus.Values.COMPLETE,
                    ActionPlan.ActivityStatus.Values.INCOMPLETE
                ).contains(result.data.activity.status)
                UpdateCommentsStatus.Success(isLoggable)
            }
            is GrpcResponseResult.Error -> {
                Logger.networkFailure(
                    "ActionPlanRepository", RemoteLoggerUtils.getFailureMessage(
                        "Update Member Task Comments",
                        -1,
                        "Failed to update comments. Server Message: ${result.exception.message}"
                    )
                )
                UpdateCommentsStatus.Failure
            }
        }
    }
}
