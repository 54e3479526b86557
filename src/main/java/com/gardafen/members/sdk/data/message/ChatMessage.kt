package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.data.Field
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Data model for chat message response.
 *
 * @property data chat message response model
 */
public data class ChatMessage internal constructor(
    val data: ChatMessageData
) {
    public companion object Factory {
        /**
         * JvmName keeps the JVM name fromField, which internal visibility would otherwise mangle.
         */
        @JvmStatic
        @JvmName("fromField")
        internal fun fromField(field: Field) = ChatMessage(ChatMessageData(field))
    }

    /**
     * These are read once at construction rather than on each access.
     */
    public val messageId = data.messageId
    public val participantId = data.participantId
    public val attachmentData = data.getAttachmentData()

    /**
     * Gets the paletteId of the message.
     */
    public val paletteId = data.paletteId
}
