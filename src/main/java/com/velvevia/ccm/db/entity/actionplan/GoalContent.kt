package com.velvevia.ccm.db.entity.actionplan

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * GoalContent holds the displayable data about a goal.
 */

@Entity(tableName = "GoalContent")
@Parcelize
data class GoalContent(
    @PrimaryKey
    var goalId: String = "",
    val title: String,
    @SerializedName("image_file")
    val imageFileName: String? = null,
    @SerializedName("color")
    val bgColor: String = "#FFFFFF"
) : Parcelable
