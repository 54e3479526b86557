/*
 * Records a member's enrollment in an activity: status, signup, last-update and optional end
 * times, current task, and card-dismissed flag.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import shared.domain.core.model.actionplan.status.ActionPlanStatus
import org.joda.time.DateTime

data class MemberActivity(
    val memberActivityId: String,
    val activityId: String,
    var currentTaskId: String?,
    val status: ActionPlanStatus,
    val signupDate: DateTime,
    val lastUpdatedTime: DateTime,
    val endDate: DateTime?,
    var cardDismissed: Boolean = false
)
