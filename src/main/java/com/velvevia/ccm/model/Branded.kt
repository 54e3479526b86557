/*
 * Holds one branded food record read by Gson, whose SerializedName keys map snake_case JSON fields
 * onto these properties; the fields shared with NixFood are overridden here and also passed to its
 * constructor.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * Only foodName, servingUnit, brandNameItemName, servingQty and nixItemId have no default; photo
 * defaults to an empty Photo(), and every other field defaults to null.
 */
data class Branded(
    @SerializedName("food_name")
    override val foodName: String,
    @SerializedName("serving_unit")
    override val servingUnit: String,
    @SerializedName("nix_brand_id")
    val nixBrandId: String? = null,
    @SerializedName("brand_name_item_name")
    val brandNameItemName: String,
    @SerializedName("serving_qty")
    override val servingQty: Float,
    @SerializedName("nf_calories")
    val nfCalories: Int? = null,
    @SerializedName("photo")
    override val photo: Photo? = Photo(),
    @SerializedName("brand_name")
    val brandName: String? = null,
    @SerializedName("region")
    val region: Int? = null,
    @SerializedName("brand_type")
    val brandType: Int? = null,
    @SerializedName("nix_item_id")
    val nixItemId: String,
    @SerializedName("locale")
    override val locale: String? = null
) : NixFood(foodName, servingUnit, servingQty, photo, locale)
