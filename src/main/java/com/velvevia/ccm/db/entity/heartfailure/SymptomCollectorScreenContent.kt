/*
 * Room row and Parcelable describing one symptom-collector screen, keyed by screenId. Gson maps
 * JSON keys screen_type, hyperlink, linked_text and image_file onto screenType, ctaText,
 * dialogText and imageUri; only those last three may be null.
 */
package com.velvevia.ccm.db.entity.heartfailure

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "SymptomCollectorScreenContent")
@Parcelize
data class SymptomCollectorScreenContent(
    @PrimaryKey var screenId: String = "",
    @SerializedName("screen_type")
    val screenType: String,
    val title: String,
    val description: String,
    @SerializedName("hyperlink")
    val ctaText: String? = null,
    @SerializedName("linked_text")
    val dialogText: String? = null,
    @SerializedName("image_file")
    val imageUri: String? = null
) : Parcelable
