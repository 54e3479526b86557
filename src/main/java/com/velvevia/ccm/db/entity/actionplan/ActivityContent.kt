/*
 * Room table holding an activity's display text, keyed by activityId; Gson maps the pitch,
 * motivation and image_file JSON keys onto the renamed fields.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room can only store the List fields through type converters, since it has no built-in column
 * type for lists.
 */
@Entity(tableName = "ActivityContent")
data class ActivityContent(

    @PrimaryKey var activityId: String = "",
    val title: String,
    @SerializedName("pitch")
    val pitchText: String? = null,
    val description: String? = null,

    @SerializedName("motivation")
    val motivationText: String? = null,
    @SerializedName("image_file")
    val imageFileName: String? = null,

    val resources:List<CallToAction>?,
    var taskProperties: List<TaskProperty>?,
    var callToActions:List<CallToAction>?

   )
