/*
 * Exposes the blocking stub's listMemberActivitiesSummary RPC as an extension function that passes
 * the request straight through and returns its response.
 */
package com.velvevia.ccm.repository

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc

internal fun ActionPlanServiceGrpc.ActionPlanServiceBlockingStub.ListMemberActivitiesSummaryCall(
    request: ActionPlan.ListMemberActivitiesSummaryRequest
): ActionPlan.ListMemberActivitiesSummaryResponse = listMemberActivitiesSummary(request)
