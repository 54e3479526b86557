/*
 * Logs a successful member activity summary fetch under the ActionPlanRepository tag, building the
 * message from the response data and ActionPlanRepository.fetchCount.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

internal fun MemberActivitySummaryLogger(result: GrpcResponseResult<ActionPlan.ListMemberActivitiesSummaryResponse>) {
    // Callers must pass a Success result, because the cast below throws ClassCastException for any
    // other result.
    Logger.networkSuccess(
        "ActionPlanRepository",
        RemoteLoggerUtils.getSuccessMessage(
            "Member Activity Summary",
            ActionPlanRepository.buildSummaryLogInfo(
                (result as GrpcResponseResult.Success).data,
                ActionPlanRepository.fetchCount
            )
        )
    )
}
