/*
 * Parcelable task display data, filled by Gson from the JSON keys code, image_file and
 * bg_color_code; the image and color may be null.
 */
package com.velvevia.ccm.db.entity.actionplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskProperty(
    @SerializedName("code")
    val taskId: String,
    @SerializedName("image_file")
    val imageName: String?,
    @SerializedName("bg_color_code")
    val bgColor: String?
): Parcelable
