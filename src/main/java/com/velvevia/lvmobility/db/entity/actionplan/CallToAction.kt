/*
 * Describes a call to action that Gson can read from JSON and that can be passed as a Parcelable.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * ctaId is read from any of the keys ctaId, code or cta_code, and action defaults to INVALID.
 */
@Parcelize
data class CallToAction(
    @SerializedName(alternate = ["code", "cta_code"], value = "ctaId") var ctaId: String = "",
    var title: String?,
    @SerializedName("image_file")
    var imageUrl: String? = null,
    @SerializedName("url")
    var actionUrl: String? = null,
    var action: ActionPlanAction = ActionPlanAction.INVALID
) : Parcelable
