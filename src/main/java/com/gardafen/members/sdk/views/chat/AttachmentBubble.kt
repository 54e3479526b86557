/*
 * Contract for the chat attachment bubble views: configureView binds a message, its side and its
 * palette to the view, and setUpAccessibility then attaches accessibility data built from what was
 * bound.
 */
package com.gardafen.members.sdk.views.chat

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.utils.colormanager.ColorManager

interface AttachmentBubble {
    fun configureView(
        field: Field,
        chatMessage: ChatMessage,
        isUserMessage: Boolean,
        controller: BaseViewController,
        colorManager: ColorManager,
    )

    fun setUpAccessibility(
        userName: String?,
        timestamp: String?,
    )
}
