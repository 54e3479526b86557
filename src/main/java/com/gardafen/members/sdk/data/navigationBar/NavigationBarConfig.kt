package com.gardafen.members.sdk.data.navigationBar

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Data object used to configure the navigation bar
 *
 * @property titleConfig Configuration for the title textview, or null
 * @property leftButtonConfig Configuration for the left button, or null
 * @property rightButtonConfig Configuration for the right button, or null
 */
@Deprecated(
    message = "Superseded by screen-level ScreenNavConfig api",
    replaceWith = ReplaceWith(
        expression = "ScreenNavConfig"
    )
)
data class NavigationBarConfig(
    val titleConfig: NavigationTextConfig?,
    val leftButtonConfig: NavigationButtonConfig?,
    val rightButtonConfig: NavigationButtonConfig?
) {
    companion object Factory : JsonDeserializable<NavigationBarConfig> {
        private const val TITLE_CONFIG_KEY = "title_config"
        private const val LEFT_BUTTON_CONFIG_KEY = "left_button_config"
        private const val RIGHT_BUTTON_CONFIG_KEY = "right_button_config"
        const val NAVIGATION_BAR_CONFIG_KEY = "navigation_bar_config"

        /**
         * Each section is parsed on its own. A section is null when its key is absent, is not an
         * object, or its factory yields null. A failing left button still leaves the title and
         * right button intact.
         */
        override fun fromJson(rawData: JSONObject) =
            NavigationBarConfig(
                rawData.optJSONObject(TITLE_CONFIG_KEY)?.let {NavigationTextConfig.Factory.fromJsonOrNull(it)},
                rawData.optJSONObject(LEFT_BUTTON_CONFIG_KEY)?.let {NavigationButtonConfig.Factory.fromJsonOrNull(it)},
                rawData.optJSONObject(RIGHT_BUTTON_CONFIG_KEY)?.let {NavigationButtonConfig.Factory.fromJsonOrNull(it)}
            )
    }
}
