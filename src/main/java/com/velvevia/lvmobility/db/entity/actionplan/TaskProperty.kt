/*
 * Maps a task code to optional image and background-colour names, in a form that can be passed
 * between Android components.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaskProperty(@SerializedName("code") val taskId: String,
                        @SerializedName("image_file") val imageName: String?,
                        @SerializedName("bg_color_code") val bgColor: String?) : Parcelable
