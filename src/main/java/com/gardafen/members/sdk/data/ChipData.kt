/*
 * Describes one chip of a screen and builds it from server JSON. fromJson reads the top-level keys
 * and hands both action objects to ScreenParser. It takes the action event states from a nested
 * data object.
 */
package com.gardafen.members.sdk.data

import com.gardafen.members.sdk.utils.extensions.parseActionEventStates
import com.gardafen.members.sdk.data.field.FieldActionEventState
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONArray
import org.json.JSONObject

data class ChipData(
    var title: String? = null,
    var action: Action? = null,
    val optionValue: String? = null,
    var dismissAction: Action? = null,
    val isSelected: Boolean = false,
    val actionEventStates: List<FieldActionEventState>?
) {
    companion object Factory : JsonDeserializable<ChipData> {
        private const val TITLE_KEY = "title"
        private const val ACTION_KEY = "action"
        private const val OPTION_VALUE_KEY = "optionValue"
        private const val DISMISS_ACTION_KEY = "dismiss_action"
        private const val IS_SELECTED = "isSelected"
        private const val DATA_KEY = "data"

        /**
         * title and optionValue come from optString, so a missing key gives an empty string rather
         * than the constructor's null. isSelected falls back to false.
         */
        override fun fromJson(rawData: JSONObject): ChipData {
            val title = rawData.optString(TITLE_KEY)
            val action = ScreenParser.parseAction(rawData.optJSONObject(ACTION_KEY))
            val optionValue = rawData.optString(OPTION_VALUE_KEY)
            val dismissAction = ScreenParser.parseAction(rawData.optJSONObject(DISMISS_ACTION_KEY))
            val isSelected = rawData.optBoolean(IS_SELECTED, false)
            // Event states live under data, not at the top level; when data is absent, a null
            // array is passed on.
            val dataObject: JSONObject? = rawData.optJSONObject(DATA_KEY)
            val actionEventStates: List<FieldActionEventState>? =
                parseActionEventStates(dataObject?.optJSONArray("actionEventStates"))
            return ChipData(title, action, optionValue, dismissAction, isSelected, actionEventStates)
        }
    }
}
