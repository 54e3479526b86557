/*
 * Turns an instant-search JSON object into an InstantSearchResponse by reading its "common" array
 * into Common items and its "branded" array into Branded items, one typed Gson getter per field.
 * deserialize runs parseCommon before parseBranded and stores each result in the instance's lists,
 * which a null input then returns unchanged. A required field that is absent or of the wrong JSON
 * type makes its getter throw and aborts the whole parse.
 */
package com.velvevia.ccm.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velvevia.ccm.model.Branded
import com.velvevia.ccm.model.Common
import com.velvevia.ccm.model.InstantSearchResponse
import com.velvevia.ccm.model.Photo
import java.lang.reflect.Type
import java.util.Locale

class InstantSearchDeserializer : JsonDeserializer<InstantSearchResponse> {
    /**
     * Replaced, not appended to, on each non-null deserialize; a new instance starts with both
     * lists empty.
     */
    var commonList = arrayListOf<Common>()
    var brandedList = arrayListOf<Branded>()

    fun parseBranded(obj: JsonObject): ArrayList<Branded> {
        val brandedArray = obj.getAsJsonArray("branded")
        val localBrandedList = arrayListOf<Branded>()
        // Array order is kept; an empty "branded" array gives an empty list, while a missing key
        // fails as soon as the loop iterates it.
        for (data in brandedArray) {
            val each = data.asJsonObject
            val foodName = each.getAsJsonPrimitive("food_name").asString
            val servingUnit = each.getAsJsonPrimitive("serving_unit").asString
            val nixBrand = each.getAsJsonPrimitive("nix_brand_id").asString
            val brandNameItemName = each.getAsJsonPrimitive("brand_name_item_name").asString
            val servingQty = each.getAsJsonPrimitive("serving_qty").asFloat
            val calories = each.getAsJsonPrimitive("nf_calories").asInt
            val brandName = each.getAsJsonPrimitive("brand_name").asString
            val region = each.getAsJsonPrimitive("region").asInt
            val brandType = each.getAsJsonPrimitive("brand_type").asInt
            val nixItemId = each.getAsJsonPrimitive("nix_item_id").asString

            // The thumbnail sits one level down, under photo.thumb, and only that string is kept
            // in the Photo.
            val thumb = each.getAsJsonObject("photo").getAsJsonPrimitive("thumb").asString
            val locale = each.getAsJsonPrimitive("locale").asString
            val photo = Photo(thumb)

            // Branded takes its arguments by position, so this order must match its constructor:
            // calories before photo, and photo before brandName.
            localBrandedList.add(
                Branded(
                    foodName, servingUnit, nixBrand, brandNameItemName, servingQty, calories, photo,
                    brandName, region, brandType, nixItemId, locale
                )
            )
        }

        return localBrandedList
    }

    fun parseCommon(obj: JsonObject): ArrayList<Common> {
        val commonArray = obj.getAsJsonArray("common")
        val localCommonList = arrayListOf<Common>()
        for (data in commonArray) {
            val each = data.asJsonObject
            // Only the first character changes, to its default-locale title case: "apple pie"
            // becomes "Apple pie", "BBQ" and "7up" pass through unchanged, and an empty name stays
            // empty.
            val foodName = each.getAsJsonPrimitive("food_name").asString.let {
                if (it.isNotEmpty()) {
                    "${if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0].toString()}${it.substring(1)}"
                } else {
                    it
                }
            }
            val servingUnit = each.getAsJsonPrimitive("serving_unit").asString
            val tagName = each.getAsJsonPrimitive("tag_name").asString
            val servingQty = each.getAsJsonPrimitive("serving_qty").asFloat
            val commonType = parseCommonType(each)
            val tagId = each.getAsJsonPrimitive("tag_id").asString

            val thumb = each.getAsJsonObject("photo").getAsJsonPrimitive("thumb").asString
            val locale = each.getAsJsonPrimitive("locale").asString
            val photo = Photo(thumb)

            localCommonList.add(
                Common(
                    foodName,
                    servingUnit,
                    tagName,
                    servingQty,
                    commonType,
                    tagId,
                    photo,
                    locale
                )
            )
        }

        return localCommonList
    }

    /**
     * "common_type": 3 gives "3", but "common_type": null gives the text "null", because Kotlin's
     * toString on a null reference returns that string; a missing key makes get return null and
     * isJsonNull throw.
     */
    fun parseCommonType(each: JsonObject): String {
        val type = if (each.get("common_type").isJsonNull) {
            null
        } else {
            each.getAsJsonPrimitive("common_type").asString
        }

        return type.toString()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): InstantSearchResponse {

        // A json that is not an object throws from asJsonObject; since common items parse first, a
        // failure there leaves brandedList as it was.
        json?.asJsonObject?.let { obj ->
            commonList = parseCommon(obj)
            brandedList = parseBranded(obj)
        }

        return InstantSearchResponse(commonList, brandedList)
    }
}
