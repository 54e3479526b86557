package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Data object that represents Tooltip data
 *
 * @property text The text displayed in the tooltip
 */
data class TooltipData(val text: String?) {
    companion object Factory : JsonDeserializable<TooltipData> {
        private const val TEXT_KEY = "text"

        /**
         * optString returns an empty string for a missing key, so text is never null from this
         * factory.
         */
        override fun fromJson(rawData: JSONObject) = TooltipData(rawData.optString(TEXT_KEY))
    }
}
