/*
 * Describes a chat action with label text, colors, an enabled flag, tooltip, icon name and state
 * tags, and builds it from a JSON object through the Factory companion. Text fields use optString,
 * so absent keys become empty strings rather than null. The nested action and tooltip stay null
 * when their keys are absent or do not hold objects.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.extensions.parseTags
import com.gardafen.members.sdk.utils.extensions.parseActionEventStates
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.field.FieldActionEventState
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class ChatActionData(
    val text: String?,

    val textColor: String?,

    val actionText: String?,

    val actionTextColor: String?,

    var isEnabled: Boolean?,

    val action: Action?,

    val tooltipData: TooltipData?,

    val tags :List<String>?,

    val actionEventStates: List<FieldActionEventState>?,

    val iconResourceName: String?
) {
    companion object Factory: JsonDeserializable<ChatActionData> {
        private const val TEXT_KEY = "text"
        private const val TEXT_COLOR_KEY = "textColor"
        private const val ACTION_TEXT_KEY = "actionText"
        private const val ACTION_TEXT_COLOR_KEY = "actionTextColor"
        private const val ACTION_KEY = "action"
        private const val TOOLTIP_KEY = "tooltip"
        private const val ACTION_ICON_RESOURCE_NAME = "actionIconResourceName"
        private const val IS_ENABLED_KEY = "isEnabled"
        const val ACTIONS_KEY = "actions"

        override fun fromJson(rawData: JSONObject): ChatActionData {
            return ChatActionData(
                text = rawData.optString(TEXT_KEY),
                textColor = rawData.optString(TEXT_COLOR_KEY),
                actionText = rawData.optString(ACTION_TEXT_KEY),
                actionTextColor = rawData.optString(ACTION_TEXT_COLOR_KEY),
                isEnabled = rawData.optBoolean(IS_ENABLED_KEY, true),
                tags = parseTags(rawData.optString("actionEventStatesTags")),
                actionEventStates = parseActionEventStates(rawData.optJSONArray("actionEventStates")),
                iconResourceName = rawData.optString(ACTION_ICON_RESOURCE_NAME),
                action = rawData.optJSONObject(ACTION_KEY)?.let { ScreenParser.parseAction(it) },
                tooltipData = rawData.optJSONObject(TOOLTIP_KEY)?.let {
                    TooltipData.fromJsonOrNull(it) }
            )
        }
    }
}
