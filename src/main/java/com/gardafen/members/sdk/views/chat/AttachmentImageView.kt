/*
 * Renders image attachments as a card with one large image and up to two smaller ones, followed by
 * a text description. configureView stores the controller and the message, looks up the image
 * group and description views, and styles the card for the message side. It then binds up to three
 * attachments, fills the description, and routes a tap on the image group to the field's action
 * and click event. Attachments of type "document" get a file preview on a gray background instead
 * of a loaded image. setUpAccessibility uses the group and message stored by configureView, so it
 * must run afterwards.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.message.AttachmentData
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.message.AttachmentAccessibilityDelegate
import com.gardafen.members.sdk.utils.accessibility.message.MessagingBubbleTextAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.extensions.actionEventStates
import com.gardafen.members.sdk.utils.extensions.setFilePreview
import com.gardafen.members.sdk.utils.imageloader.ImageLoader
import com.gardafen.members.sdk.views.CardView

@SuppressLint("ViewConstructor")
class AttachmentImageView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : LinearLayout(context, attributeSet), AttachmentBubble {
        // Set in configureView before bindImages, because loadImage needs its mainAct.
        lateinit var controller: BaseViewController
        lateinit var chatMessage: ChatMessage
        // Looked up in configureView before styleCard, which reorders its children for user
        // messages.
        lateinit var llImagesGroup: LinearLayout
        // Nullable because findViewById can return null; every use goes through a safe call.
        var descriptionView: TextView? = null

        init {
            inflate(context, R.layout.gardafen_messaging_attachment_image, this)
        }

        private fun setImageDescription(description: String?) {
            descriptionView?.let {
                TDFont.setFont(it, TDFonts.regularFont())
                it.text = description
            }
        }

        private fun createAccessibilityDelegate(
            userName: String?,
            timestamp: String?,
        ) = AttachmentAccessibilityDelegate(
            llImagesGroup,
            userName,
            chatMessage.attachmentData ?: emptyArray(),
            timestamp,
        )

        override fun configureView(
            field: Field,
            chatMessage: ChatMessage,
            isUserMessage: Boolean,
            controller: BaseViewController,
            colorManager: ColorManager,
        ) {
            this.controller = controller
            this.chatMessage = chatMessage

            // Set images
            val attachmentData = chatMessage.attachmentData

            llImagesGroup = findViewById(R.id.llImagesGroup)
            descriptionView = findViewById(R.id.tvAttachmentDescription)
            styleCard(
                isUserMessage,
                colorManager.getColorByName(PaletteValues.BACKGROUND),
            )
            bindImages(attachmentData)

            // Set description
            val description =
                getAttachmentBubbleDescription(chatMessage.data)
            setImageDescription(description)
            descriptionView?.setTextColor(colorManager.getColorByName(PaletteValues.TEXT))

            // Set click
            llImagesGroup.setOnClickListener {
                // A tap anywhere on the image group, rather than on a single image, triggers the
                // field-level handling.
                handleGroupClick(controller, field, it)
            }
        }

        private fun loadImage(
            image: ImageView,
            data: AttachmentData,
        ) {
            data.url?.let {
                // Nothing is loaded when the attachment has no URL, so the view keeps whatever it
                // already shows.
                ImageLoader.loadImage(controller.mainAct, it, image, null, false)
            }
        }

        @SuppressLint("DefaultLocale")
        private fun bindImage(
            imageView: ImageView,
            attachmentData: AttachmentData?,
        ) {
            if (attachmentData == null) return
            // Attachments whose type is exactly "document" show a file preview, padded by
            // spacing_16 and fit-centered on a gray background, instead of a network image load.
            if (attachmentData.type == "document") {
                imageView.setFilePreview(attachmentData)
                imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, R.color.grayColor))
                DimensionUtils.dpResToPx(imageView.context, R.dimen.spacing_16).let { padding ->
                    imageView.setPadding(padding, padding, padding, padding)
                }
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                loadImage(imageView, attachmentData)
            }
        }

        // Picks a layout by attachment count. For 1, the small column is hidden and only the big
        // image is used. For 2, the bottom small slot is hidden and the second attachment goes to
        // the top slot. For three or more, the small column is narrowed to the small-size
        // dimension and attachments 0, 1 and 2 fill the big, top and bottom slots; any further
        // attachments are not shown. A null array binds nothing.
        private fun bindImages(attachments: Array<AttachmentData>?) =
            attachments?.let {
                val smallImagesGroup = findViewById<ViewGroup>(R.id.llSmallImagesContainer)
                val bigImage = findViewById<ImageView>(R.id.ivAttachmentImage)
                val mediumImage1 = findViewById<ImageView>(R.id.ivBottomSmall)
                val mediumImage2 = findViewById<ImageView>(R.id.ivTopSmall)

                when (attachments.size) {
                    1 -> {
                        smallImagesGroup.visibility = GONE

                        bindImage(bigImage, attachments[0])
                    }
                    2 -> {
                        mediumImage1.visibility = GONE

                        bindImage(bigImage, attachments[0])
                        bindImage(mediumImage2, attachments[1])
                    }
                    else -> {
                        val layoutParams = smallImagesGroup.layoutParams
                        layoutParams.width =
                            DimensionUtils.dpResToPx(context, R.dimen.gardafen_image_bubble_small_size)
                        smallImagesGroup.layoutParams = layoutParams

                        bindImage(bigImage, attachments[0])
                        bindImage(mediumImage2, attachments[1])
                        bindImage(mediumImage1, attachments[2])
                    }
                }
            }

        private fun styleCard(
            isUserMessage: Boolean,
            @ColorInt cardColor: Int,
        ) {
            findViewById<CardView>(R.id.cardView)?.setBackgroundColor(cardColor)
            findViewById<View>(R.id.layoutAttachmentImage).visibility = View.VISIBLE

            if (isUserMessage) {
                // bringChildToFront moves the small-image column to the last child index of
                // llImagesGroup, which changes its position in the layout order for user messages.
                llImagesGroup.bringChildToFront(findViewById(R.id.llSmallImagesContainer))

                val bigImage = findViewById<ImageView>(R.id.ivAttachmentImage)

                // The big image loses its start margin and instead gets the preview margin at its
                // end.
                val params = bigImage.layoutParams as LinearLayout.LayoutParams
                params.marginStart = 0
                params.marginEnd =
                    DimensionUtils.dpResToPx(context, R.dimen.gardafen_images_preview_margin)

                bigImage.layoutParams = params
            }
        }

        override fun setUpAccessibility(
            userName: String?,
            timestamp: String?,
        ) {
            // The image group is announced with every attachment in the message, or with none when
            // the array is null.
            ViewCompat.setAccessibilityDelegate(llImagesGroup, createAccessibilityDelegate(userName, timestamp))

            // Text that equals the first attachment's description after trimming becomes null. For
            // text " Sunset " and description "Sunset", the description view is therefore hidden
            // from accessibility, and null or empty text is hidden the same way.
            val text =
                chatMessage.data.field.text
                    ?.takeIf { it.trim() != chatMessage.attachmentData?.firstOrNull()?.description?.trim() }

            descriptionView?.let {
                if (text != null && text.isNotEmpty()) {
                    it.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewCompat.setAccessibilityDelegate(
                        it,
                        MessagingBubbleTextAccessibilityDelegate(
                            it,
                            text,
                            userName,
                            timestamp = timestamp,
                        ),
                    )
                } else {
                    it.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
        }

        companion object {
            private fun handleGroupClick(
                controller: BaseViewController,
                field: Field,
                view: View,
            ) {
                // The field's action and the field go to handleAction first, and then the click
                // event is fired with the field's action event states.
                controller.handleAction(field.action, field)
                controller.handleActionEvent(
                    FieldActionEvent.ON_CLICK_EVENT,
                    field.actionEventStates,
                )
            }
        }
    }
