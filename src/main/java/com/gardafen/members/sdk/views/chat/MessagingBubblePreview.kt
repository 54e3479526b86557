/*
 * Bubble variant that, after the base configuration, reveals the image attachment view. It gives
 * that view a background tint built from the palette background, turns off the platform focus
 * highlight, and then configures it with the field, message, sender side, controller and colors.
 * Accessibility text comes from the sender's name and the message timestamp.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View

import com.gardafen.graphics.highlightColor
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.createColorStateList

@SuppressLint("ViewConstructor")
class MessagingBubblePreview(
        context: Context,
        field: Field,
        colorManager: ColorManager,
        controller: BaseViewController
) : BaseMessagingBubble(context, field, colorManager, controller), MessagingBubble {
    override fun configureView() {
        super.configureView()
        val layoutAttachmentImage = findViewById<AttachmentImageView>(R.id.layoutAttachmentImage)
        layoutAttachmentImage.visibility = View.VISIBLE
        val colorBackground = colorManager.getColorByName(PaletteValues.BACKGROUND)
        // The tint pairs the background color with its highlightColor variant at factor 0.8, and
        // it is set before the attachment configures itself.
        layoutAttachmentImage.backgroundTintList = createColorStateList(colorBackground, highlightColor(colorBackground, 0.8f))
        // The property exists only from API 26, so older devices keep their default focus
        // highlight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutAttachmentImage.defaultFocusHighlightEnabled = false
        }
        layoutAttachmentImage.configureView(field, chatMessage, isUserMessage, controller, colorManager)
        // messageParticipant may be null, and then a null name is passed.
        layoutAttachmentImage.setUpAccessibility(messageParticipant?.formattedName, formattedTimestamp)
    }
}
