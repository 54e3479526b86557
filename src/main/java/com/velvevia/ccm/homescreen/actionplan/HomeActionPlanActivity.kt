/*
 * Holds one action-plan activity for the home screen, and most of its display fields are nullable.
 */
package com.velvevia.ccm.homescreen.actionplan

import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import java.util.EnumSet

data class HomeActionPlanActivity(
    val memberActivityId: String?,
    val activityId: String,
    val activityStatus: ActionPlan.ActivityStatus.Values?,
    var title: String,
    val task: HomeTask?,
    val imageResId: Int?,
    var bodySubheading: String?,
    val bodyDescriptor: String?,
    val actionText: String?) {

    /**
     * True only for NOT_STARTED or IN_PROGRESS; a null status gives false. It is computed once, at
     * construction.
     */
    val isActive: Boolean = activityStatus in EnumSet.of(ActionPlan.ActivityStatus.Values.NOT_STARTED, ActionPlan.ActivityStatus.Values.IN_PROGRESS)
}
