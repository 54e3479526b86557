/*
 * Builds PubNub connection settings from a JSON object by reading its auth key, subscribe key and
 * channel name fields.
 */
package com.gardafen.members.sdk.data.pubnub

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Settings for PubNub.
 */
data class PubNubSettings(
    val authKey: String,
    val subscriberKey: String,
    val channel: String,
) {
    companion object Factory : JsonDeserializable<PubNubSettings> {
        @JvmStatic
        override fun fromJson(rawData: JSONObject) =
            PubNubSettings(
                authKey = rawData.getString("auth"),
                subscriberKey = rawData.getString("pubnub_subscribe_key"),
                channel = rawData.getString("channel_name"),
            )
    }
}
