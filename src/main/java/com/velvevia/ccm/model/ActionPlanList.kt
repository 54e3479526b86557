/*
 * Bundles recommended and all activities with their tasks, plus categories and selected activity
 * IDs; either activity list may be null.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.Category

data class ActionPlanList(
    val recommendations: List<ActionPlanActivityWithTasks>?,
    val allActivities: List<ActionPlanActivityWithTasks>?,
    val categories: List<Category>,
    val selectedActivityIds: List<String>
)
