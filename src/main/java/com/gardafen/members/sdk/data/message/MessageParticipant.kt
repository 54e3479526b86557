/*
 * Builds a chat-room membership record from a JSON object, reading each field with org.json's opt
 * getters so missing keys yield defaults instead of exceptions, and hands the nested participant
 * object to Participant.fromJson.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

data class MessageParticipant(
    val messageParticipantId: Int,
    val messageRoomId: Int,
    val participantType: String,
    val participant: Participant?,
    val isActive: Boolean
) {
    companion object Factory : JsonDeserializable<MessageParticipant> {
        private const val MESSAGE_PARTICIPANT_ID_KEY = "message_participant_id"
        private const val MESSAGE_ROOM_ID_KEY = "message_room_id"
        private const val PARTICIPANT_TYPE_KEY = "participant_type"
        private const val PARTICIPANT_KEY = "participant"
        private const val IS_ACTIVE_KEY = "is_active"

        override fun fromJson(rawData: JSONObject): MessageParticipant {
            // A missing or non-numeric id becomes 0 and a missing is_active becomes false, so
            // these defaults cannot be told apart from real values.
            val messageParticipantId: Int = rawData.optInt(MESSAGE_PARTICIPANT_ID_KEY)
            val messageRoomId: Int = rawData.optInt(MESSAGE_ROOM_ID_KEY)
            val participantType: String = rawData.optString(PARTICIPANT_TYPE_KEY)
            // optJSONObject returns null when the key is absent or not an object, so participant
            // is then null rather than the parse failing.
            val participantObject: JSONObject? = rawData.optJSONObject(PARTICIPANT_KEY)
            val participant: Participant? = participantObject?.let { Participant.fromJson(it) }
            val isActive: Boolean = rawData.optBoolean(IS_ACTIVE_KEY)
            return MessageParticipant(messageParticipantId, messageRoomId, participantType, participant, isActive)
        }
    }
}
