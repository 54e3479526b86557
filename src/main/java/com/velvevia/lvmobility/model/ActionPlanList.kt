/*
 * Groups action plan activities with their tasks. Recommendations and all activities may be null,
 * while categories and selected activity IDs may not.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.lvmobility.db.entity.actionplan.Category

data class ActionPlanList(
    val recommendations: List<ActionPlanActivityWithTasks>?, val allActivities: List<ActionPlanActivityWithTasks>?,
    val categories: List<Category>, val selectedActivityIds: List<String>
)
