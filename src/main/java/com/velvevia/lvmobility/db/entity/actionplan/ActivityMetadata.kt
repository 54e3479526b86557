/*
 * Holds one action-plan activity's settings: duration, optional goals and categories,
 * call-to-action ids, a period window and eligibility flags. Only goals, categories, dismissedAt
 * and selected are var, so only those can change after construction.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import org.joda.time.DateTime

/**
 * Omitted fields take defaults: rank -1, eligible true, taskExecutionOrdered false and selected
 * false, while ctaIdList, denotesDisabled and both period bounds stay null.
 */
data class ActivityMetadata(
    val activityId: String,
    val taskExecutionOrdered: Boolean = false,
    val durationInDays: Int,
    var goals: List<Goal>? = null,
    var categories: List<Category>? = null,
    var dismissedAt: DateTime? = null,
    val rank: Int = -1,
    val ctaIdList: List<String>? = null,
    val fromPeriod: DateTime? = null,
    val toPeriod: DateTime? = null,
    val denotesDisabled: Boolean? = null,
    val eligible: Boolean = true,
    var selected: Boolean = false
) {
    // Builds an activity that is not selected.
    constructor(
        activityId: String,
        taskExecutionOrdered: Boolean,
        durationInDays: Int,
        goals: List<Goal>?,
        categories: List<Category>?,
        dismissedAt: DateTime?,
        rank: Int,
        ctaIdList: List<String>?,
        fromPeriod: DateTime?,
        toPeriod: DateTime?,
        denotesDisabled: Boolean?,
        eligible: Boolean
    ) : this(
        activityId,
        taskExecutionOrdered,
        durationInDays,
        goals,
        categories,
        dismissedAt,
        rank,
        ctaIdList,
        fromPeriod,
        toPeriod,
        denotesDisabled,
        eligible,
        false
    )
}
