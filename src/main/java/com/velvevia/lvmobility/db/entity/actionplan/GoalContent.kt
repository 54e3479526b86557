/*
 * Holds a goal's id, title, optional image file name and background color, and flattens them to
 * and from an Android Parcel in one fixed field order.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import android.os.Parcel
import android.os.Parcelable
import f.c.c.D.b

data class GoalContent(
    var goalId : String = "",
    val title: String,
    @b("image_file")
    val imageFileName: String? = null,
    @b("color")
    val bgColor: String = "#FFFFFF"
): Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them; changing either order alone
     * shifts every later value.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(goalId)
        writeString(title)
        writeString(imageFileName)
        writeString(bgColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalContent> = object : Parcelable.Creator<GoalContent> {
            // Only imageFileName may read back as null; a null for any other field makes its !!
            // throw.
            override fun createFromParcel(source: Parcel): GoalContent = GoalContent(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!
            )
            override fun newArray(size: Int): Array<GoalContent?> = arrayOfNulls(size)
        }
    }
}
