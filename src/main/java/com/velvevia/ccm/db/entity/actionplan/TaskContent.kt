/*
 * Room table row holding one task's display content, which Gson can also read from JSON.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key placeholder_text onto placeholderText, and taskId is the primary key.
 */
@Entity(tableName = "TaskContent")
data class TaskContent(
    @PrimaryKey
    var taskId: String = "",
    val title: String,
    val body: String,
    @SerializedName("placeholder_text")
    val placeholderText: String,
    var callToActions: List<CallToAction>?
)
