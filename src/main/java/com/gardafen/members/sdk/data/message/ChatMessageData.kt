/*
 * Reads a chat message's values out of a Field by key through Misc.fieldDataObject and exposes
 * them as typed properties with fallbacks. Timestamp, unread flag and palette id are read once, at
 * construction. messageId and participantId are getters that read the field again on every access,
 * trying an alternate key or a nested participant object. Actions and attachments are built from
 * JSON into lists and arrays of ChatActionData and AttachmentData.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.attachments
import org.json.JSONArray
import org.json.JSONObject

/**
 * Data model for chat message response.
 *
 * @property field SDK field model for a chat message
 */
public data class ChatMessageData internal constructor(
    val field: Field
) {
    /**
     * The timestamp stays null when the key is absent, and a missing unread flag reads as false.
     */
    public val timestamp: String? = Misc.fieldDataObject(field, BUBBLE_TIMESTAMP_KEY) as String?
    public val isFirstUnread: Boolean = Misc.fieldDataObject(field, IS_FIRST_UNREAD_KEY) as Boolean? ?: false

    /**
     * Gets the paletteId of the message.
     */
    public val paletteId = Misc.fieldDataObject(field, PALETTE_ID_KEY) as? String ?: ""

    /**
     * Returns null when the actions entry is not a JSONArray. Elements for which fromJsonOrNull
     * returns null are dropped, so a three-element array with one rejected entry yields two
     * actions.
     */
    public fun getActionsData(): MutableList<ChatActionData>? {
        return Misc.fieldDataObject(field, "actions")
            .takeIf { it is JSONArray }
            ?.let { it as JSONArray }
            ?.let { array -> (0 until array.length()).map { ChatActionData.fromJsonOrNull(array.optJSONObject(it)) } }
            ?.filterNotNull()
            ?.toMutableList()
    }

    /**
     * Get the attachment data from the field to render the respective message.
     */
    public fun getAttachmentData(): Array<AttachmentData>? {
        val files = field.attachments
        return when {
            // A single attachment object, not wrapped in an array, becomes a one-element array.
            files is JSONObject -> {
                arrayOf(AttachmentData(files))
            }
            // A null or empty array gives null rather than an empty array.
            files != null && files.length() > 0 -> {
                val result = mutableListOf<AttachmentData>()
                repeat(files.length()) {
                    result.add(AttachmentData(files.optJSONObject(it)))
                }
                result.toTypedArray()
            }
            else -> null
        }
    }

    /**
     * Get the messageId from the field.
     */
    public val messageId: Int?
        get() {
            // message_id is tried first, then messageId, and a non-Int value under either key is
            // skipped.
            Misc.fieldDataObject(this.field, "message_id").let {
                if (it is Int) {
                    return it
                }
            }

            Misc.fieldDataObject(this.field, "messageId").let {
                if (it is Int) {
                    return it
                }
            }

            return null
        }

    /**
     * Retrieve the Participant Id for the Chat Message
     */
    public val participantId: String?
        get() {
            // A top-level participantId wins; otherwise it comes from the nested participant
            // object. The Int is returned as text, so 42 becomes "42".
            var id = Misc.fieldDataObject(this.field, PARTICIPANT_ID_KEY) as Int?
            if (id == null) {
                if (this.field.fieldData?.has(PARTICIPANT_KEY) == true) {
                    id = this.field.fieldData?.optJSONObject(PARTICIPANT_KEY)?.getInt(PARTICIPANT_ID_KEY)
                }
            }

            return id?.toString()
        }

    /**
     * These are the keys under which the properties above are looked up in the field data.
     */
    public companion object {
        public const val BUBBLE_TIMESTAMP_KEY: String = "bubbleTimestamp"
        public const val BUBBLE_TIMESTAMP_COLOR_KEY: String = "timestampLabelColor"
        public const val PALETTE_ID_KEY: String = "paletteId"
        public const val PARTICIPANT_ID_KEY: String = "participantId"
        public const val IS_FIRST_UNREAD_KEY: String = "isFirstUnread"
        public const val PARTICIPANT_KEY: String = "participant"
    }
}
