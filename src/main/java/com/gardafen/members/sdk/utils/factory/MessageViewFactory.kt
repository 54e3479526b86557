/*
 * Builds the right chat bubble view for a message field and inserts it into a parent layout.
 * createMessageBubble sends system messages to a text bubble with fixed fallback colors. Messages
 * with attachments go to either a document bubble or a preview bubble, which share an attachment
 * color manager. Everything else becomes a plain text bubble. The chosen view is added at the
 * requested position, and field layout params are applied only when the parent is a
 * ConstraintLayout.
 */
package com.gardafen.members.sdk.utils.factory

import com.gardafen.members.sdk.utils.isSystemMessage
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.attachments
import com.gardafen.members.sdk.views.chat.MessagingBubbleOther
import com.gardafen.members.sdk.views.chat.MessagingBubblePreview
import com.gardafen.members.sdk.views.chat.MessagingBubbleText
import com.gardafen.members.sdk.views.chat.TextChatBubbleMessaging

import org.json.JSONArray
import org.json.JSONObject

/**
 * Message view factory
 *
 * Responsible for creating different bubble types according to
 * specified fields and add it to root view.
 */
class MessageViewFactory {

    companion object {

        const val PARTICIPANT_KEY = "participant"
        const val TYPE = "messageRoomBubble"

        /**
         * Wraps the field's color set together with fallback colors read from resources
         * (messaging_border, then white, then messaging_black), passed in the order the bubble's
         * color manager constructor expects.
         */
        fun createSystemMessageColorManager(
            context: Context,
            field: Field,
        ): ColorManager {
            val defaultBorderColor = ContextCompat.getColor(context, R.color.messaging_border)
            val defaultBubbleColor =
                ContextCompat.getColor(context, R.color.messaging_black)
            return MessagingBubbleText.MessagingBubbleTextColorManager(
                context,
                ColorSet.create(context, field),
                defaultBorderColor,
                Color.WHITE,
                defaultBubbleColor,
            )
        }

        private fun createAttachmentMessageColorManager(
            context: Context,
            field: Field,
        ): ColorManager {
            // Only the fallback for TIMESTAMP changes here; every other palette name keeps
            // DefaultColorManager's behavior.
            return object : DefaultColorManager(ColorSet.create(context, field), context) {
                override fun getColorByName(colorName: PaletteValues): Int {
                    // A color resolved from the field's palette always wins. Only when that lookup
                    // yields null does TIMESTAMP fall back to messaging_black.
                    return ColorManager.paletteColor(context, colorName, palette) ?: when (colorName) {
                        PaletteValues.TIMESTAMP -> ContextCompat.getColor(
                            context, R.color.messaging_black
                        )

                        else -> super.getColorByName(colorName)
                    }
                }
            }
        }

        /**
         * Inspects only the first element, so the caller must ensure the array is non-empty:
         * JSONArray.get(0) throws JSONException on an empty array.
         */
        private fun isDocumentAttachment(attachments: JSONArray): Boolean {
            // A first element that is not a JSONObject becomes null, so the result is false. A
            // missing "type" gives optString's empty default, which also yields false.
            val attachment = attachments.get(0) as? JSONObject
            return attachment?.optString("type") ==
                "document"
        }

        /**
         * Creates a messageBubble view and adds it to the root view.
         *
         * @param activity      instance of currently running main activity
         * @param root          layout to which add message view as subview
         * @param field         related to this view field def.
         * @param position      position at which the view is added to the root view
         * @param controller    controller owning this view
         * @return              Always true.
         */
        fun createMessageBubble(
            activity: MainActivity,
            root: ViewGroup,
            field: Field,
            position: Int,
            controller: BaseViewController,
        ): Boolean {
            val messageBubble: FrameLayout
            val attachments = field.attachments

            // The system-message check runs first, so a system message that carries attachments
            // still renders as a text bubble.
            if (field.isSystemMessage()) {
                val colorManager = createSystemMessageColorManager(activity, field)

                messageBubble = MessagingBubbleText(
                    context = activity,
                    field = field,
                    colorManager = colorManager,
                    controller = controller,
                )
            } else {
                messageBubble = when {
                    // A null or empty attachments array falls through to the plain text bubble.
                    attachments != null && attachments.length() > 0 -> {
                        val colorManager =
                            createAttachmentMessageColorManager(activity, field)

                        when {
                            // Example: one attachment of type "document" gives
                            // MessagingBubbleOther. Two attachments, even if both are documents,
                            // give MessagingBubblePreview, as does a single image.
                            attachments.length() == 1
                                && isDocumentAttachment(attachments) -> MessagingBubbleOther(
                                activity, field, colorManager, controller
                            )

                            else -> MessagingBubblePreview(activity, field, colorManager, controller)
                        }
                    }

                    else -> TextChatBubbleMessaging(activity, field, controller)
                }
            }

            UIFactory.Helpers.addToRootView(messageBubble, root, position)

            // Layout params are applied only for a ConstraintLayout parent, and the call receives
            // the activity and field rather than the bubble itself.
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(activity, field)
            }

            // Every path returns true, so the result carries no information; a failure shows up as
            // a thrown exception instead.
            return true
        }

    }

}
