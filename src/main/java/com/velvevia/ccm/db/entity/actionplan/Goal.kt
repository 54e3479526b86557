/*
 * Joins a goal's embedded metadata with its content, which Room loads by matching goalId.
 */
package com.velvevia.ccm.db.entity.actionplan

import android.os.Parcelable

import androidx.room.Embedded
import androidx.room.Relation

import kotlinx.parcelize.Parcelize

@Parcelize
data class Goal(
    @Embedded
    val goalMetadata: GoalMetadata,
    @Relation(
        parentColumn = "goalId",
        entityColumn = "goalId"
    )
    val goalContent: GoalContent?
) : Parcelable
