/*
 * Wraps one blocking listMemberGoals call on a fixed stub and request, so it can be invoked later
 * like a function.
 */
package com.velvevia.ccm.repository

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc

internal class ListMemberGoalsCall(
        private val stub: ActionPlanServiceGrpc.ActionPlanServiceBlockingStub,
        private val request: ActionPlan.ListMemberGoalsRequest) {

    suspend operator fun invoke(): ActionPlan.ListMemberGoalsResponse = stub.listMemberGoals(request)
}
