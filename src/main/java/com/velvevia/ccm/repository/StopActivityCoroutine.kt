/*
 * Marks one member activity as stopped on the server through a blocking gRPC stub. The request
 * carries the activity id, the activities resource name and the device time-zone offset in
 * minutes. On success, the returned activity is passed to processActivities to update local state.
 * On error, the request details are logged remotely and FAILURE is returned, so callers branch on
 * Status rather than catching exceptions.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

suspend fun ActionPlanRepository.stopActivity(memberActivityId: String): ActionPlanRepository.Status {
    val request = ActionPlan.UpdateMemberActivityStoppedRequest.newBuilder()
        .setName("user/liv/me/action_plan/${ActionPlanRepository.ResourceSuffix.ACTIVITIES.suffixName}")
        .setMemberActivityId(memberActivityId)
        .setTzOffsetMinutes(DateUtils.getTimeZoneOffset())
        .build()

    val stub = createBlockingStub()

    return when (val result = stub.safeApiCall { stub.updateMemberActivityStopped(request) }) {
        is GrpcResponseResult.Success -> {
            val message = result.data
            // Unlike achieveTask, this passes true as the second flag and leaves the third
            // argument at its default.
            processActivities(mutableListOf(message.activity), true)
            ActionPlanRepository.Status.SUCCESS
        }

        is GrpcResponseResult.Error -> {
            Logger.networkFailure(
                "ActionPlanRepository",
                RemoteLoggerUtils.getFailureMessage(
                    "Update Member Activity Stopped",
                    -1,
                    "Failed to stop activity. Server Message: " + result.exception.message,
                    "\u2022 (REQUEST) " + "Member Activity ID: " + memberActivityId + "\nTZ-Offset Minutes, " + DateUtils.getTimeZoneOffset() + "\n"
                )
            )
            ActionPlanRepository.Status.FAILURE
        }
    }
}
