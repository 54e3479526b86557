package com.gardafen.members.sdk.views.chat

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.message.ChatParticipant

/**
 * A message shown in a message room.
 */
interface MessagingBubble {
    val chatMessage: ChatMessage

    val viewField: Field

    /**
     * Shows the participant's avatar image, or its initials when it has no image.
     */
    fun setAvatarImage(participant: ChatParticipant?)

    /**
     * Shows a bundled drawable, given by name, as the avatar.
     */
    fun setAvatarImage(fileName: String)
}
