package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.db.entity.actionplan.ActivityContent
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.db.entity.actionplan.GoalContent
import com.velvevia.ccm.db.entity.actionplan.TaskContent

/**
 * Wrapper class to access & convert JSON from GSON to Data object.
 */
data class ActionPlanContent(
    @SerializedName("goals")
    var goalContents: List<GoalContent>? = null,
    @SerializedName("activities")
    var activityContents: List<ActivityContent>? = null,
    @SerializedName("tasks")
    var taskContents: List<TaskContent>? = null,
    @SerializedName("call_to_actions")
    var ctaContents: List<CallToAction>? = null,
    @SerializedName("categories")
    var categoryContents: List<Category>? = null,
    var imagePath: String? = null
)
