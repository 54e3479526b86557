/*
 * Pairs a goal's metadata with its content, which may be null, as a Parcelable.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Goal(
    val goalMetadata: GoalMetadata,
    val goalContent: GoalContent?
) : Parcelable
