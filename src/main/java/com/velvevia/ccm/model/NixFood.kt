/*
 * Gson maps each entry of a foods array, as in the example below, to this class; the class and its
 * properties are open, so subclasses can override any field.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without photo or locale, photo is a Photo with a null thumb and locale is null.
 */
open class NixFood(

    @SerializedName("food_name")
    open val foodName: String,

    @SerializedName("serving_unit")
    open val servingUnit: String,

    @SerializedName("serving_qty")
    open val servingQty: Float,

    @SerializedName("photo")
    open val photo: Photo? = Photo(),

    @SerializedName("locale")
    open val locale: String? = null

)

/*
Example
{
    "foods":[
        {"food_name":"rice-1","serving_unit":"cup (180 grams)","serving_qty":4,"photo":{"thumb":"aa"},"locale":"en"}
    ]
}*/
