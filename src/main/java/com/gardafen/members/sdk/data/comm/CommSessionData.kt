/*
 * Holds the data for a communication session: an optional session payload, optional completed and
 * disconnect action lists, and a chat configuration. The companion fromJson builds it from a JSON
 * object. A missing payload or action key gives null. Array entries that are not JSON objects, or
 * for which ScreenParser.parseAction returns null, are dropped, so an array that is present always
 * gives a list, possibly an empty one.
 */
package com.gardafen.members.sdk.data.comm

import com.gardafen.commclient.chat.ChatConfig
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.rtcapi.data.SessionPayload
import org.json.JSONObject

data class CommSessionData(
    val sessionPayload: SessionPayload?,
    val sessionCompletedActions: List<Action>?,
    val sessionDisconnectActions: List<Action>?,

    val chatConfig: ChatConfig
) {

    companion object Factory: JsonDeserializable<CommSessionData> {

        private const val KEY_SESSION_PAYLOAD = "session_payload"
        private const val KEY_SESSION_COMPLETED_ACTIONS = "session_completed_actions"
        private const val KEY_SESSION_DISCONNECT_ACTIONS = "session_disconnect_actions"

        private const val KEY_CHAT_TOKEN = "chat_token"
        private const val KEY_CHAT_ENABLED = "is_chat_enabled"

        /**
         * getBoolean is the only call here that throws: a missing "is_chat_enabled", or one that
         * is not a boolean or "true"/"false" string, fails the whole parse with JSONException. The
         * token is read with opt and a safe cast, so a missing token or one that is not a string
         * becomes null.
         */
        override fun fromJson(rawData: JSONObject): CommSessionData =
            CommSessionData(
                sessionPayload = rawData.optJSONObject(KEY_SESSION_PAYLOAD)?.let { SessionPayload.parse(it) },
                sessionCompletedActions = rawData.optJSONArray(KEY_SESSION_COMPLETED_ACTIONS)
                    ?.let { jsonArray ->
                        (0 until jsonArray.length()).mapNotNull { index -> jsonArray.opt(index) as? JSONObject }
                    }
                    ?.mapNotNull { jsonAction ->
                        ScreenParser.parseAction(jsonAction)
                    },
                sessionDisconnectActions = rawData.optJSONArray(KEY_SESSION_DISCONNECT_ACTIONS)
                    ?.let { jsonArray ->
                        (0 until jsonArray.length()).mapNotNull { index -> jsonArray.opt(index) as? JSONObject }
                    }
                    ?.mapNotNull { jsonAction ->
                        ScreenParser.parseAction(jsonAction)
                    },
                chatConfig = ChatConfig(
                    chatToken = rawData.opt(KEY_CHAT_TOKEN) as? String,
                    isChatEnabled = rawData.getBoolean(KEY_CHAT_ENABLED)
                )
            )

    }
}
