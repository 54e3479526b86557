/*
 * Holds the waiting-room settings for one conference attendee and builds them from a JSON object
 * through the companion's fromJson. fromJson reads each key, turns the timeout action array and
 * the session-ready object into Action values with ScreenParser, and passes everything to the
 * constructor. Some keys are read leniently and fall back to defaults, while three URL keys are
 * required and make the parse throw when absent.
 */
package com.gardafen.members.sdk.data.comm

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONArray
import org.json.JSONObject

public data class WaitingRoomData (
    public val conferenceId: String,
    public val attendeeId: Long,
    public val attendeeToken: String,
    public val backgroundTimeout: Long,
    public val globalTimeout: Long,
    public val timeoutActions: List<Action>?,
    public val sessionReadyAction: Action?,
    public val liveSignalingUrl: String,
    public val presenceBaseUrl: String,
    public val memberManagerBaseUrl: String,
    public val homeServerUrl: String,
) {
    public companion object Factory: JsonDeserializable<WaitingRoomData> {

        private const val KEY_CONFERENCE_ID = "conference_id"
        private const val KEY_ATTENDEE_ID = "attendee_id"
        private const val KEY_ATTENDEE_TOKEN = "attendee_token"
        private const val KEY_BACKGROUND_TIMEOUT = "background_timeout"
        private const val KEY_GLOBAL_TIMEOUT = "global_timeout"
        private const val KEY_TIMEOUT_ACTIONS = "timeout_actions"
        private const val KEY_SESSION_READY_ACTION = "session_ready_action"
        private const val KEY_LIVE_SIGNALING_URL = "live_signaling_url"
        private const val KEY_PRESENCE_BASE_URL = "presence_base_url"
        private const val KEY_MM_BASE_URL = "member_manager_base_url"
        private const val KEY_HOME_SERVER_URL = "home_server_url"

        /**
         * Each value is read into a local first and then handed to the constructor by name, so the
         * order of the reads does not affect the result.
         */
        override fun fromJson(rawData: JSONObject): WaitingRoomData {
            val conferenceId = rawData.optString(KEY_CONFERENCE_ID)
            // optLong yields 0 when the key is missing or not numeric, and the timeout reads below
            // behave the same way.
            val attendeeId = rawData.optLong(KEY_ATTENDEE_ID)
            val attendeeToken = rawData.optString(KEY_ATTENDEE_TOKEN)
            val backgroundTimeout = rawData.optLong(KEY_BACKGROUND_TIMEOUT)
            val globalTimeout = rawData.optLong(KEY_GLOBAL_TIMEOUT)
            // The list is null only when the key is absent or not an array. Entries that are not
            // objects, or that parseAction maps to null, are dropped, so an array of a number plus
            // two objects, one unparseable, gives a one-item list.
            val timeoutActions = rawData.optJSONArray(KEY_TIMEOUT_ACTIONS)?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNull { index ->
                    jsonArray.opt(index) as? JSONObject
                }.mapNotNull { actionJson ->
                    ScreenParser.parseAction(actionJson)
                }
            }
            // optJSONObject may return null, and that result is passed straight to parseAction,
            // whose nullable result becomes sessionReadyAction.
            val sessionReadyAction = ScreenParser.parseAction(rawData.optJSONObject(KEY_SESSION_READY_ACTION))
            // getString throws a JSONException when the key is missing, so a payload without this
            // URL fails the whole parse.
            val liveSignalingUrl = rawData.getString(KEY_LIVE_SIGNALING_URL)
            val presenceBaseUrl = rawData.getString(KEY_PRESENCE_BASE_URL)
            // Unlike the other URLs, this one is read leniently, so its absence does not fail the
            // parse.
            val memberManagerBaseUrl = rawData.optString(KEY_MM_BASE_URL)
            val homeServerUrl = rawData.getString(KEY_HOME_SERVER_URL)

            return WaitingRoomData(
                conferenceId = conferenceId,
                attendeeId = attendeeId,
                attendeeToken = attendeeToken,
                backgroundTimeout = backgroundTimeout,
                globalTimeout = globalTimeout,
                timeoutActions = timeoutActions,
                sessionReadyAction = sessionReadyAction,
                liveSignalingUrl = liveSignalingUrl,
                presenceBaseUrl = presenceBaseUrl,
                memberManagerBaseUrl = memberManagerBaseUrl,
                homeServerUrl = homeServerUrl,
            )
        }

    }
}
