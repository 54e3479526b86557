/*
 * Groups a set of tags, the property changes to apply and an optional data object into one field
 * state parsed from JSON. Properties are parsed one by one through FieldProperty.fromJson.
 */
package com.gardafen.members.sdk.data.field

import com.gardafen.members.sdk.utils.extensions.asJsonObjectList
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class FieldState(
    val tags: List<String>,
    val properties: List<FieldProperty>,
    val data: JSONObject?
) {
    /**
     * Both lists must hold at least one entry for this to be true.
     */
    val isNotEmpty = tags.isNotEmpty() && properties.isNotEmpty()

    /**
     * False when there is no data object or it lacks the flag.
     */
    val skipIfNotErrorStatus = data?.optBoolean(SKIP_IF_NOT_ERROR_STATUS) ?: false

    companion object Factory : JsonDeserializable<FieldState> {
        // Private JSON Keys
        private const val SKIP_IF_NOT_ERROR_STATUS = "skip_if_not_error_status"
        private const val DATA_KEY = "data"

        // JSON Keys
        const val TAGS_KEY = "tags"
        const val PROPERTIES_KEY = "properties"

        private fun getProperties(rawData: JSONObject): List<FieldProperty> {
            // A missing "properties" array, or a null result from asJsonObjectList, both yield an
            // empty list.
            val jsonProperties = rawData.optJSONArray(PROPERTIES_KEY) ?: return emptyList()
            return jsonProperties.asJsonObjectList()?.map {
                FieldProperty.fromJson(it)
            } ?: emptyList()
        }

        override fun fromJson(rawData: JSONObject): FieldState {
            // Tags come from one pipe-separated string, so "a|b" gives ["a", "b"]; a missing key
            // gives a list with one empty string.
            return FieldState(
                rawData.optString(TAGS_KEY).split("|").toList(),
                getProperties(rawData),
                rawData.optJSONObject(DATA_KEY)
            )
        }
    }
}
