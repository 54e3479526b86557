/*
 * Pairs a goal id with a selected flag and carries both through an Android Parcel, storing the
 * flag as an int.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import android.os.Parcel
import android.os.Parcelable

data class GoalMetadata(
    var goalId: String = "",
    var selected: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(goalId)
        // True is written as 1 and false as 0.
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalMetadata> = object : Parcelable.Creator<GoalMetadata> {
            override fun createFromParcel(source: Parcel): GoalMetadata = GoalMetadata(
                source.readString()!!,
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<GoalMetadata?> = arrayOfNulls(size)
        }
    }
}
