/*
 * Holds action plan content parsed by Gson, mapping the keys goals, activities, tasks,
 * call_to_actions and categories onto lists. Every field defaults to null, so a missing key leaves
 * a null list rather than an empty one. imagePath has no SerializedName, so Gson matches it by its
 * field name.
 */
package com.velvevia.lvmobility.model

import com.google.gson.annotations.SerializedName
import com.velvevia.lvmobility.db.entity.actionplan.ActivityContent
import com.velvevia.lvmobility.db.entity.actionplan.CallToAction
import com.velvevia.lvmobility.db.entity.actionplan.Category
import com.velvevia.lvmobility.db.entity.actionplan.GoalContent
import com.velvevia.lvmobility.db.entity.actionplan.TaskContent

data class ActionPlanContent(
    @field:SerializedName("goals") var goalContents: List<GoalContent>? = null,
    @field:SerializedName("activities") var activityContents: List<ActivityContent>? = null,
    @field:SerializedName("tasks") var taskContents: List<TaskContent>? = null,
    @field:SerializedName("call_to_actions") var ctaContents: List<CallToAction>? = null,
    @field:SerializedName("categories") var categoryContents: List<Category>? = null,
    var imagePath: String? = null)
