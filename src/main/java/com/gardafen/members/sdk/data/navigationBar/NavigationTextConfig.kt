package com.gardafen.members.sdk.data.navigationBar

import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.ui.toTDFont
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * A data class to describe the expected text configuration for the navigation bar.
 *
 * @property font       Font taken from the text typography, if any.
 */
data class NavigationTextConfig(
    val font: TDFont?,
) {
    companion object Factory : JsonDeserializable<NavigationTextConfig> {
        /**
         * Font stays null whenever TextTypography.fromJsonOrNull yields null, so the config is
         * still built without a typography.
         */
        override fun fromJson(rawData: JSONObject) = with(rawData) {
            NavigationTextConfig(
                font = TextTypography.fromJsonOrNull(this)?.toTDFont()
            )
        }
    }
}
