/*
 * Wraps one message-room JSON object as an inbox entry, reading each field once at construction
 * and using defaults when keys are absent. The init block then sets the inherited date, viewed
 * flag and id from the same JSON. Equality turns on the room id, and the cell type marks an
 * empty-state placeholder.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.formatDateForMessageInbox
import org.json.JSONObject

/**
 * Version two of the TDMessage class
 */
data class TDMessageV2(override val rawData: JSONObject) : TDMessageBase(rawData) {
    /**
     * A missing room id gives -1, so such entries all get id "MV2-1" and compare equal.
     */
    val messageRoomId = rawData.optInt(MESSAGE_ROOM_ID_KEY, -1)

    val title: String = rawData.optString(TITLE_KEY)

    val subtitle: String = rawData.optString(SUBTITLE_KEY)

    val providerName: String? = obtainProviderName()

    val avatarUrl: String = rawData.optString(THUMBNAIL_URL_KEY)

    val messageParticipant: MessageParticipant? =
        rawData.optJSONObject(MESSAGE_PARTICIPANT_KEY)?.let { MessageParticipant.Factory.fromJson(it) }

    /**
     * Null only when the accessibility object is absent; a missing label inside it yields an empty
     * string.
     */
    val accessibilityLabel: String? = rawData.optJSONObject("accessibility")
        ?.optString("label")

    private val cellType = rawData.optString(CELL_TYPE_KEY)

    init {
        updatedAt = formatDateForMessageInbox(rawData.optString("message_date"))
        // When the "read" key is absent, the message counts as viewed.
        viewed = rawData.optBoolean("read", true)
        id = ID_PREFIX + messageRoomId
    }

    companion object {
        private const val MESSAGE_ROOM_ID_KEY = "message_room_id"
        private const val TITLE_KEY = "title"
        private const val SUBTITLE_KEY = "subtitle"
        private const val THUMBNAIL_URL_KEY = "thumbnail_url"
        private const val CELL_TYPE_KEY = "cell_type"
        private const val MESSAGE_PARTICIPANT_KEY = "message_participant"
        private const val ID_PREFIX = "MV2"
    }

    /**
     * Two V2 messages with the same room id are equal even if their other fields differ.
     */
    override fun equals(other: Any?) =
        if (other is TDMessageV2)
            this.messageRoomId == other.messageRoomId
        else
            super.equals(other)

    override fun hashCode() = super.hashCode() + messageRoomId

    /**
     * Called from a property initializer; rawData is a constructor property, so it is already set.
     * Returns an empty string, not null, when the key is missing.
     */
    private fun obtainProviderName(): String? {
        return rawData.optString("provider_name")
    }

    /**
     * Determines if this [TDMessageV2] should be treated as an empty state UI
     * @return True if it should be treated as an empty state, False if treated as a normal message
     */
    fun isEmpty() = this.cellType == "no_conversations"
}
