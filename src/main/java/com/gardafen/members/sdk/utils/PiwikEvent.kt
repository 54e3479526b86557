/*
 * Models an analytics event and its custom dimensions, built from JSON by the Factory companions.
 * PiwikEvent.fromJson reads category, action, event and clearDimensions, then parses each object
 * in the dimensions array with PiwikDimension.fromJson and adds it to the event's own mutable
 * list.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class PiwikEvent(
    val category: String,
    val action: String,
    val event: String,
    val clearDimensions: Boolean = true,
    val dimensions: ArrayList<PiwikDimension> = ArrayList(),
) {
    data class PiwikDimension(
        val id: Int,
        val value: String,
        val fieldName: String,
    ) {
        companion object Factory : JsonDeserializable<PiwikDimension> {
            override fun fromJson(rawData: JSONObject): PiwikDimension {
                // Missing keys yield the opt defaults rather than an exception.
                val id = rawData.optInt("id")
                val value = rawData.optString("value")
                val fieldName = rawData.optString("fieldName")

                return PiwikDimension(
                    id,
                    value,
                    fieldName
                )
            }
        }
    }

    companion object Factory : JsonDeserializable<PiwikEvent> {
        const val KEY_CATEGORY = "category"
        const val KEY_ACION = "action"
        const val KEY_EVENT = "event"
        const val KEY_DIMENSIONS = "dimensions"
        const val KEY_CLEAR_DIMENSIONS = "clearDimensions"

        override fun fromJson(rawData: JSONObject): PiwikEvent {
            val category = rawData.optString(KEY_CATEGORY)
            // Unlike the other keys, action is required: getString throws JSONException when it is
            // absent.
            val action = rawData.getString(KEY_ACION)
            val event = rawData.optString(KEY_EVENT)
            // When the key is absent this falls back to true, which matches the constructor
            // default.
            val clearDimensions = rawData.optBoolean(KEY_CLEAR_DIMENSIONS, true)

            val model = PiwikEvent(category, action, event, clearDimensions)
            val dimensions = rawData.optJSONArray(KEY_DIMENSIONS)
            dimensions?.let {
                for (i in 0 until it.length()) {
                    val rawDimension = it.getJSONObject(i)
                    rawDimension?.let { rawData ->
                        val dimension = PiwikDimension.fromJson(rawData)
                        // The list is filled after construction; a missing dimensions array leaves
                        // it empty.
                        model.dimensions.add(dimension)
                    }
                }
            }
            return model
        }
    }
}
