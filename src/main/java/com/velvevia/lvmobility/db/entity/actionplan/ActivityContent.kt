/*
 * Holds an activity's text, image file name and lists of resources, task properties and calls to
 * action. Gson reads three of these fields from JSON keys with different names, and equality and
 * hashing cover all nine properties.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import com.google.gson.annotations.SerializedName

data class ActivityContent(
    var activityId: String = "",
    val title: String,
    @field:SerializedName("pitch")
    val pitchText: String?,
    val description: String?,
    @field:SerializedName("motivation")
    val motivationText: String?,
    @field:SerializedName("image_file")
    val imageFileName: String?,
    val resources: List<CallToAction>?,
    var taskProperties: List<TaskProperty>?,
    var callToActions: List<CallToAction>?
) {
    /**
     * An empty activityId differs from any non-empty one, so content with the id unset never
     * equals content with it set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityContent) return false

        if (activityId != other.activityId) return false
        if (title != other.title) return false
        if (pitchText != other.pitchText) return false
        if (description != other.description) return false
        if (motivationText != other.motivationText) return false
        if (imageFileName != other.imageFileName) return false
        if (resources != other.resources) return false
        if (taskProperties != other.taskProperties) return false
        if (callToActions != other.callToActions) return false

        return true
    }

    /**
     * Only title and activityId are non-null; every other field adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (pitchText?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (motivationText?.hashCode() ?: 0)
        result = 31 * result + (imageFileName?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        result = 31 * result + (taskProperties?.hashCode() ?: 0)
        result = 31 * result + (callToActions?.hashCode() ?: 0)
        return result
    }
}
