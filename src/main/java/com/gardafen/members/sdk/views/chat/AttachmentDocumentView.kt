/*
 * Renders a chat attachment that is not an image as a horizontal row. The row has a text block
 * with the description, the file extension and the size, plus a download icon. The icon sits on
 * the leading side for the user's own messages and on the trailing side otherwise. configureView
 * must run first: it stores the field, the message and the side, fills the text, adds the icon,
 * and wires a click that forwards the first attachment's action to the controller.
 * setUpAccessibility reads the stored message, so calling it before configureView fails on an
 * uninitialized lateinit property.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.message.AttachmentDocumentAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.extensions.toFileSize
import com.gardafen.members.sdk.views.TDTextView

@SuppressLint("ViewConstructor")
class AttachmentDocumentView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : LinearLayout(context, attrs), AttachmentBubble {
        lateinit var field: Field
        // Assigned in configureView; setOtherDescription and createAccessibilityDelegate both read
        // it, so both depend on configureView having run.
        lateinit var chatMessage: ChatMessage
        // Decides which side the download icon goes on and which margin it gets, so it must be set
        // before addDownloadIcon runs.
        var isUserMessage = false
        private val descriptionTextView by lazy { findViewById<TDTextView>(R.id.tvAttachmentOtherDescription) }

        init {
            inflate(context, R.layout.gardafen_messaging_attachment_other_content, this)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val horizontalPadding =
                resources
                    .getDimension(R.dimen.gardafen_general_horizontal_margin)
                    .toInt()
            // Only the left and right padding are replaced; top and bottom keep whatever the
            // inflated layout set.
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        private fun setOtherDescription(description: String?) {
            TDFont.setFont(descriptionTextView, TDFonts.regularFont())
            // Builds two lines: the description (blank when null), then the extension with an
            // optional size. For description "Invoice", extension "pdf" and 2048 bytes, the text
            // is "Invoice", a newline, then "pdf | " followed by toFileSize(2048).
            descriptionTextView.text =
                buildString {
                    description?.let { append(it) }
                    append("\n")
                    chatMessage.attachmentData?.get(0)?.attachmentExtension?.let { append(it) }

                    chatMessage.attachmentData
                        ?.get(0)
                        ?.fileSizeBytes
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let { fileSize ->
                            append(" | ")
                            append(fileSize.toFileSize())
                        }
                }
        }

        private fun addDownloadIcon() {
            ImageView(context).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
                setImageResource(R.drawable.ic_download_file)

                val cardPadding =
                    resources.getDimensionPixelSize(R.dimen.gardafen_general_half_horizontal_margin)
                setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
                setBackgroundResource(R.drawable.gardafen_bg_stroke_black)
                layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        .apply {
                            if (isUserMessage) {
                                marginEnd = margin
                            } else {
                                marginStart = margin
                            }
                        }
                if (ApiInstance.isAutomatedTesting) {
                    contentDescription = "DocumentMessageView"
                }
                // Index 0 puts the icon before the text for user messages; childCount appends it
                // after the text otherwise. Each call adds one more icon view.
                this@AttachmentDocumentView.addView(this, if (isUserMessage) 0 else childCount)
            }
        }

        override fun configureView(
            field: Field,
            chatMessage: ChatMessage,
            isUserMessage: Boolean,
            controller: BaseViewController,
            colorManager: ColorManager,
        ) {
            this.field = field
            this.chatMessage = chatMessage
            this.isUserMessage = isUserMessage

            val description =
                getAttachmentBubbleDescription(chatMessage.data)
            setOtherDescription(description)
            descriptionTextView.setTextColor(colorManager.getColorByName(PaletteValues.TEXT))
            addDownloadIcon()

            // The listener captures the controller passed here; a click forwards the first
            // attachment's action, which may be null, with no field.
            setOnClickListener {
                onAttachmentClicked(controller, chatMessage, it)
            }
        }

        private fun createAccessibilityDelegate(
            userName: String?,
            timestamp: String?,
        ): AttachmentDocumentAccessibilityDelegate {
            val description =
                getAttachmentBubbleDescription(chatMessage.data)
            // A missing attachment array becomes an empty one, so the delegate always receives a
            // non-null array.
            return AttachmentDocumentAccessibilityDelegate(
                this,
                userName,
                description,
                chatMessage.attachmentData ?: emptyArray(),
                timestamp,
            )
        }

        override fun setUpAccessibility(
            userName: String?,
            timestamp: String?,
        ) {
            // Makes the row itself reachable by accessibility services, described by the delegate
            // built below.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            ViewCompat.setAccessibilityDelegate(this, createAccessibilityDelegate(userName, timestamp))
        }

        companion object {
            private fun onAttachmentClicked(
                controller: BaseViewController,
                chatMessage: ChatMessage,
                view: View,
            ) {
                val action = chatMessage.attachmentData?.get(0)?.action
                controller.handleAction(action, null)
            }
        }
    }
