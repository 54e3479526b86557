/*
 * Pairs an action event with the field states tied to it, parsed from JSON by delegating to the
 * FieldActionEvent and FieldState parsers.
 */
package com.gardafen.members.sdk.data.field

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class FieldActionEventState(
    val event: FieldActionEvent,
    val states: List<FieldState>
) {
    companion object Factory : JsonDeserializable<FieldActionEventState> {
        // JSON Keys
        private const val EVENT_KEY = "event"
        const val STATES_KEY = "states"

        override fun fromJson(rawData: JSONObject): FieldActionEventState {
            // Both "states" and "event" are required: getJSONArray and getJSONObject throw
            // JSONException when a key is missing or holds the wrong type.
            val jsonStates = rawData.getJSONArray(STATES_KEY)
            return FieldActionEventState(
                FieldActionEvent.fromJson(rawData.getJSONObject(EVENT_KEY)),
                // Entries that are not JSON objects are skipped
                (0 until jsonStates.length()).mapNotNull { index ->
                    jsonStates.optJSONObject(index)?.let { FieldState.fromJson(it) }
                }
            )
        }

    }
}
