package com.gardafen.members.sdk.views.chat

import com.gardafen.members.sdk.data.message.ChatMessageData
import com.gardafen.members.sdk.utils.FieldUtils

// Non-system messages use their own text when present, otherwise the first attachment's description.
fun AttachmentBubble.getAttachmentBubbleDescription(chatMessage: ChatMessageData): String? =
    chatMessage.field.text.takeUnless {
        FieldUtils.isSystemMessage(chatMessage.field) || it.isNullOrEmpty()
    } ?: chatMessage.attachmentData?.firstOrNull()?.description
