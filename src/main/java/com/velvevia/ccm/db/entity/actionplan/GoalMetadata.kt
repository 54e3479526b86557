package com.velvevia.ccm.db.entity.actionplan

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * GoalMetadata holds goal specific metadata, such as whether the goal is selected.
 */

@Entity(tableName = "GoalMetadata")
@Parcelize
data class GoalMetadata(
    @PrimaryKey
    var goalId: String = "",
    var selected: Boolean = false
) : Parcelable
