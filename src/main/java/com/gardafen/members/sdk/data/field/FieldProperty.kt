/*
 * Describes one property change for a field as a type from a fixed set, an optional string value
 * and an optional JSON data object, parsed from JSON. Type maps each constant to the string used
 * in the JSON, and its companion resolves those strings back to constants.
 */
package com.gardafen.members.sdk.data.field

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class FieldProperty(val type: Type, val value: String?, val data: JSONObject?) {
    companion object Factory : JsonDeserializable<FieldProperty> {
        // JSON Keys
        const val TYPE_KEY = "type"
        private const val VALUE_KEY = "value"
        const val DATA_KEY = "data"

        /**
         * "type" is required, since getString throws when it is missing, but an unrecognised type
         * string falls back to UNKNOWN instead of failing; "value" is kept only if it is a string
         * and "data" only if it is an object.
         */
        override fun fromJson(rawData: JSONObject): FieldProperty {
            return FieldProperty(
                Type.fromStringOrNull(rawData.getString(TYPE_KEY)) ?: Type.UNKNOWN,
                rawData.opt(VALUE_KEY) as? String,
                rawData.optJSONObject(DATA_KEY)
            )
        }
    }

    /**
     * The string passed to each constant must match the JSON "type" value exactly, because parsing
     * looks constants up by it.
     */
    enum class Type(override val string: String): StringRepresentable {
        IS_ENABLED("isEnabled"),
        ADD_SCREEN_HIDDEN_FIELDS("addScreenHiddenFields"),
        IS_ERROR_STATUS("isErrorStatus"),
        IS_SELECTED("isSelected"),
        VISIBILITY("visibility"),
        TEXT("text"),
        TEXT_COLOR("textColor"),
        TINT_COLOR("tintColor"),
        IMAGE("image"),
        UPDATE_CAROUSEL_PAGES("updateCarouselPages"),
        UPDATE_ACTION_EVENT_STATES("updateActionEventStates"),
        RESET_ACTION_EVENT_STATES("resetActionEventStates"),
        ACCESSIBILITY_VISIBILITY("accessibilityVisibility"),
        UPDATE_ACTION("updateAction"),
        UPDATE_ACCESSIBILITY("updateAccessibility"),
        FOCUS_ACCESSIBILITY("focusAccessibility"),
        UPDATE_LAYOUT("updateLayout"),
        RESET_LAYOUT("resetLayout"),
        CLEAR_INPUT("clearInput"),
        UPDATE_DROPDOWN_INPUT("updateDropdownInput"),
        UNKNOWN("");

        companion object Factory: EnumFactory<Type>(Type::class)
    }
}
