package com.velvevia.ccm.repository

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc

/**
 * Requests the activity eligibility list on the given stub with the given request.
 */
internal class FetchActivityListCall(
    private val stub: ActionPlanServiceGrpc.ActionPlanServiceBlockingStub,
    private val request: ActionPlan.ListActivityEligibilityInfoRequest,
) {
    /**
     * The stub is blocking, so this call holds the calling thread until the server replies.
     */
    suspend operator fun invoke(): ActionPlan.ListActivityEligibilityInfoResponse =
        stub.listActivityEligibilityInfo(request)
}
