// Stand-in for the maker's real-time-communication API (com.gardafen.rtcapi, served by no registry): the
// session a call joins, read from the screen data's JSON.
package com.gardafen.rtcapi.data

import org.json.JSONObject

class SessionPayload(val raw: JSONObject) {
    val sessionId: String? get() = raw.optString("session_id").takeIf { it.isNotEmpty() }
    val token: String? get() = raw.optString("token").takeIf { it.isNotEmpty() }

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): SessionPayload = SessionPayload(JSONObject(json.toString()))
    }
}
