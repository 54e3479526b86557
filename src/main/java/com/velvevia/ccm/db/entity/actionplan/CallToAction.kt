package com.velvevia.ccm.db.entity.actionplan

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Call-to-action stored in the database and parsed from JSON.
 */
@Entity(tableName = "CallToActions")
@Parcelize
data class CallToAction(
    @SerializedName(
        value = "ctaId", alternate = [
            "code",
            "cta_code"
        ]
    )
    @PrimaryKey var ctaId: String = "",
    var title: String? = null,
    @SerializedName(value = "image_file") var imageUrl: String? = null,
    @SerializedName(value = "url") var actionUrl: String? = null,
    var action: ActionPlanAction = ActionPlanAction.INVALID
) : Parcelable
