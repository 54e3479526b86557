package com.gardafen.members.sdk.data.navigationBar

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Data object that represents the configuration for a navigation button
 *
 * @property icon The resourceId of this button's icon, or null
 * @property action The [Action] associated with this button
 * @property accessibilityLabel Optional accessibility label for TalkBack
 */
data class NavigationButtonConfig(
    val icon: Int? = null,
    val action: Action? = null,
    val accessibilityLabel: String? = null
) {
    companion object Factory : JsonDeserializable<NavigationButtonConfig> {
        private const val ICON_KEY = "icon"
        private const val ACTION_KEY = "action"


        /**
         * A lookup result of 0 becomes null because 0 is never a valid Android resource id.
         */
        override fun fromJson(rawData: JSONObject): NavigationButtonConfig {
            // Parse icon
            val icon = Misc.getImageResourceId(
                ApiInstance.appContext,
                rawData.optString(ICON_KEY)
            ).takeIf { it != 0 }

            // Parse action
            val action = rawData.optJSONObject(ACTION_KEY)?.let { ScreenParser.parseAction(it) }

            // Read the optional label, logging any failure to read it
            val a11yJson = rawData.optJSONObject("accessibility")
            var accessibilityLabel: String? = null
            // An absent or JSON-null label leaves the label null without logging. Only a failing
            // read is logged.
            if (a11yJson != null && a11yJson.has("label") && !a11yJson.isNull("label")) {
                try {
                    accessibilityLabel = a11yJson.getString("label")
                } catch (e: Exception) {
                    // A label that cannot be read is logged and dropped, so the button is still
                    // built.
                    Logger.TDLogE(a11yJson, e.message)
                }
            }

            // The button is built even if the icon, action and label are all null.
            return NavigationButtonConfig(icon, action, accessibilityLabel)
        }
    }
}
