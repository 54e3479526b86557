/*
 * Models an action event as a type string plus an optional value, and parses it from JSON. The
 * companion holds the known event type strings and shared ready-made events for a click and for
 * API-call success and failure.
 */
package com.gardafen.members.sdk.data.field

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class FieldActionEvent(val type: String, val value: String? = null) {
    companion object Factory : JsonDeserializable<FieldActionEvent> {
        // Action Events
        const val UNKNOWN = "unknown"
        const val ON_CLICK = "onClick"
        const val ON_API_CALL = "apiCall"
        const val ON_ITEM_SELECT = "onItemSelect"
        const val ON_CAROUSEL_PAGE_SWITCHED = "carouselPageSwitched"
        const val ON_MARKED_SELECTED = "onMarkerSelect"

        // Common Action Event
        @JvmField
        val ON_CLICK_EVENT = FieldActionEvent(ON_CLICK)

        /**
         * Both API-call events share the ON_API_CALL type and differ only by value, so data-class
         * equality tells them apart.
         */
        @JvmField
        val ON_API_CALL_SUCCESS_EVENT = FieldActionEvent(ON_API_CALL, "success")

        @JvmField
        val ON_API_CALL_FAILURE_EVENT = FieldActionEvent(ON_API_CALL, "failure")

        // JSON Keys
        private const val TYPE_KEY = "type"
        private const val VALUE_KEY = "value"

        /**
         * A missing "type" key gives UNKNOWN, and "value" is kept only when it is a JSON string,
         * so a number there becomes null.
         */
        override fun fromJson(rawData: JSONObject): FieldActionEvent {
            return FieldActionEvent(
                rawData.optString(TYPE_KEY, UNKNOWN),
                rawData.opt(VALUE_KEY) as? String
            )
        }
    }
}
