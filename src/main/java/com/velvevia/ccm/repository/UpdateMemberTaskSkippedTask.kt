/*
 * Marks a member task as skipped on the action plan service and maps the reply to
 * ActionPlanRepository.Status. execute builds the request from the task id and the current
 * time-zone offset, then sends it through a blocking stub via safeApiCall. On success, the single
 * returned activity goes to processActivities before SUCCESS is returned. On error, the request
 * details are logged with the server message and FAILURE is returned.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

class UpdateMemberTaskSkippedTask(
    private val memberTaskId: String
) {

    suspend fun execute(): ActionPlanRepository.Status {
        val request = ActionPlan.UpdateMemberTaskSkippedRequest.newBuilder()
            .setName("user/liv/me/action_plan/${ActionPlanRepository.ResourceSuffix.TASKS.suffixName}")
            .setMemberTaskId(memberTaskId)
            .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
            .build()
        val stub = ActionPlanRepository.createBlockingStub()

        return when (val result = stub.safeApiCall {
            stub.updateMemberTaskSkipped(request)
        }) {
            is GrpcResponseResult.Success -> {
                ActionPlanRepository.processActivities(
                    data = mutableListOf(result.data.activity),
                    false
                )
                ActionPlanRepository.Status.SUCCESS
            }
            is GrpcResponseResult.Error -> {
                // The offset is computed again here, not read from the built request, so the
                // logged value is the one current when the failure is handled.
                val requestInfo = "Member Task ID: $memberTaskId\nTZ-Offset Minutes: ${DateUtils.getTimeZoneOffset()}\n"
                // The request summary is passed as an extra argument to getFailureMessage, so the
                // logged failure carries the task id alongside the server message.
                val requestData = "\u2022 (REQUEST) $requestInfo"

                Logger.networkFailure(
                    "ActionPlanRepository", RemoteLoggerUtils.getFailureMessage(
                        "Update Member Task Skipped",
                        -1,
                        "Failed to skip task. Server Message: ${result.exception.message}",
                        requestData
                    )
                )
                ActionPlanRepository.Status.FAILURE
            }
        }
    }
}
