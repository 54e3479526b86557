/*
 * Marks one member task as achieved on the server through a blocking gRPC stub. The request
 * carries the task id, the tasks resource name and the device time-zone offset in minutes. On
 * success, the activity in the response goes back through processActivities so that local state
 * matches the server. On error, the request details are logged remotely and FAILURE is returned
 * instead of an exception being thrown.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

suspend fun ActionPlanRepository.achieveTask(memberTaskId: String): ActionPlanRepository.Status {
    val request = ActionPlan.UpdateMemberTaskAchievedRequest.newBuilder()
        .setName("user/liv/me/action_plan/${ActionPlanRepository.ResourceSuffix.TASKS.suffixName}")
        .setMemberTaskId(memberTaskId)
        .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
        .build()

    val stub = createBlockingStub()

    // safeApiCall wraps the stub call, so any exception comes back as an Error result instead of
    // escaping this suspend function.
    return when (val result = stub.safeApiCall { stub.updateMemberTaskAchieved(request) }) {
        is GrpcResponseResult.Success -> {
            val message = result.data
            processActivities(mutableListOf(message.activity), false, true)
            ActionPlanRepository.Status.SUCCESS
        }

        is GrpcResponseResult.Error -> {
            Logger.networkFailure(
                "ActionPlanRepository",
                RemoteLoggerUtils.getFailureMessage(
                    "Update Member Task Achieved",
                    -1,
                    "Failed to achieve task. Server Message: " + result.exception.message,
                    "\u2022 (REQUEST) " + "Member Task ID: " + memberTaskId + "\nTZ-Offset Minutes: " + DateUtils.getTimeZoneOffset() + "\n"
                )
            )
            ActionPlanRepository.Status.FAILURE
        }
    }
}
