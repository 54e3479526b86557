package com.gardafen.members.sdk.views.chat

import com.gardafen.members.sdk.data.message.ChatMessageData
import com.gardafen.members.sdk.utils.isSystemMessage

// Non-system messages use their own text when present, otherwise the first attachment's description.
fun AttachmentBubble.getAttachmentBubbleDescription(chatMessage: ChatMessageData): String? =
    chatMessage.field.text.takeUnless {
        chatMessage.field.isSystemMessage() || it.isNullOrEmpty()
    } ?: chatMessage.getAttachmentData()?.firstOrNull()?.description
