/*
 * Holds a task's display text and its optional call-to-actions.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import com.google.gson.annotations.SerializedName

/**
 * Gson maps placeholderText to the JSON key placeholder_text.
 */
data class TaskContent(
    var taskId: String = "",
    val title: String,
    val body: String,
    @SerializedName("placeholder_text")
    val placeholderText: String,
    var callToActions: List<CallToAction>?
)
