/*
 * Saves the member's chosen goal codes on the action plan service and refreshes local action plan
 * state on success. execute sends all codes in one request. When it succeeds, it updates the
 * onboarding flag, regroups by the chosen goals and reloads data, in that order, then returns
 * SUCCESS. On error, it logs the full code list with the failure and returns FAILURE.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

class UploadSelectedGoalsTask(
    private val goalCodes: List<String>
) {

    suspend fun execute(): ActionPlanRepository.Status {
        val request = ActionPlan.UpdateMemberChosenGoalsRequest
            .newBuilder()
            .addAllGoalCodes(goalCodes)
            .setName("user/liv/me/action_plan/${ActionPlanRepository.ResourceSuffix.GOALS.suffixName}")
            .build()
        val stub = ActionPlanRepository.createBlockingStub()

        return when (val result = stub.safeApiCall {
            stub.updateMemberChosenGoals(request)
        }) {
            is GrpcResponseResult.Success -> {
                ActionPlanRepository.updateNeedOnBoardingFlag()
                // Shadows the constructor list with the codes as stored in the built request,
                // which keep the order in which they were added.
                val goalCodes = request.goalCodesList
                ActionPlanRepository.groupByGoalSelection(goalCodes)
                ActionPlanRepository.reloadData()
                ActionPlanRepository.Status.SUCCESS
            }
            is GrpcResponseResult.Error -> {
                // Here goalCodes is the constructor list, since the shadowing val exists only in
                // the success branch. An empty list prints as [].
                val requestInfo = "All Goal Codes: $goalCodes\n"
                val requestData = "\u2022 (REQUEST) $requestInfo"

                Logger.networkFailure(
                    "ActionPlanRepository", RemoteLoggerUtils.getFailureMessage(
                        "Upload Selected Goals",
                        -1,
                        "Failed to update goal. Server Message: ${result.exception.message}",
                        requestData
                    )
                )
                ActionPlanRepository.Status.FAILURE
            }
        }
    }
}
