/*
 * Bubble variant that, after the base configuration, reveals the "other" attachment container and
 * hands its document view the field, message, sender side, controller and colors. The document
 * view gets a background tint built from the palette background, no platform focus highlight, and
 * accessibility text built from the sender's name and the message timestamp.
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
class MessagingBubbleOther(
    context: Context,
    field: Field,
    colorManager: ColorManager,
    controller: BaseViewController
) : BaseMessagingBubble(context, field, colorManager, controller), MessagingBubble {
    override fun configureView() {
        super.configureView()
        val layoutAttachmentOther = findViewById<View>(R.id.layoutAttachmentOther)
        layoutAttachmentOther.visibility = View.VISIBLE
        val attachmentView = layoutAttachmentOther.findViewById<AttachmentDocumentView>(R.id.advMessageAttachment)
        attachmentView.configureView(field, chatMessage, isUserMessage, controller, colorManager)
        val colorBackground = colorManager.getColorByName(PaletteValues.BACKGROUND)
        // The state list pairs the palette background with a variant of it passed through
        // highlightColor at factor 0.8.
        attachmentView.backgroundTintList = createColorStateList(colorBackground, highlightColor(colorBackground, 0.8f))
        // defaultFocusHighlightEnabled exists only from API 26, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            attachmentView.defaultFocusHighlightEnabled = false
        }
        // A null participant passes a null name, so the description then rests on the timestamp
        // alone.
        attachmentView.setUpAccessibility(messageParticipant?.formattedName, formattedTimestamp)
    }
}
