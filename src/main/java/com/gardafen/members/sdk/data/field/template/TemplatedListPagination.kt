/*
 * Holds a templated list's pagination settings, a page size plus four element names, and builds
 * them from a JSON object with snake_case keys.
 */
package com.gardafen.members.sdk.data.field.template

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class TemplatedListPagination(
    val perPage: Int,
    val containerName: String,
    val prevButtonName: String,
    val nextButtonName: String,
    val pageTextName: String
) {
    companion object Factory: JsonDeserializable<TemplatedListPagination> {
        /**
         * Uses strict getters, so a missing or non-numeric per_page, or any absent name key,
         * throws JSONException instead of falling back to a default.
         */
        override fun fromJson(rawData: JSONObject): TemplatedListPagination {
            return TemplatedListPagination(
                perPage = rawData.getInt("per_page"),
                containerName = rawData.getString("container_name"),
                prevButtonName = rawData.getString("previous_button_name"),
                nextButtonName = rawData.getString("next_button_name"),
                pageTextName = rawData.getString("page_text_name")
            )
        }
    }
}
