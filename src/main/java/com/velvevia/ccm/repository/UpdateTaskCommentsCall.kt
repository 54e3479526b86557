/*
 * Bundles a stub and a prepared comments request into one callable object; invoke makes the
 * blocking call directly, so any exception reaches the caller.
 */
package com.velvevia.ccm.repository

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc

class UpdateTaskCommentsCall(
    private val stub: ActionPlanServiceGrpc.ActionPlanServiceBlockingStub,
    private val request: ActionPlan.UpdateMemberTaskCommentsRequest
) {
    suspend operator fun invoke(): ActionPlan.UpdateMemberTaskCommentsResponse {
        return stub.updateMemberTaskComments(request)
    }
}
