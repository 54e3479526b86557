/*
 * Maps a snake_case JSON common food entry onto NixFood's shared fields, adding optional tag and
 * type data.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class Common(
    @SerializedName("food_name")
    override val foodName: String,
    @SerializedName("serving_unit")
    override val servingUnit: String,
    @SerializedName("tag_name")
    val tagName: String? = null,
    @SerializedName("serving_qty")
    override val servingQty: Float,
    @SerializedName("common_type")
    val commonType: String = "",
    @SerializedName("tag_id")
    val tagId: String,
    @SerializedName("photo")
    override val photo: Photo? = Photo(),
    @SerializedName("locale")
    override val locale: String? = null
) : NixFood(foodName, servingUnit, servingQty, photo, locale)
