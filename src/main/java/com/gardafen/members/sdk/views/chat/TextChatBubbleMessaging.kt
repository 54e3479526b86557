/*
 * Renders a chat text bubble whose colours, avatar and details line come from a Field and its
 * palette. setChildProperties builds the ChatMessage and ColorManager, which init then reads to
 * format the timestamp for the details label and the accessibility delegate. Colour getters ask
 * the palette first and fall back to the ChatBubble defaults. The avatar shows a loaded image or,
 * when there is no URL or loading fails, an initials view placed where the hidden icon was.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.message.ChatParticipant
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManagerFactory
import com.gardafen.members.sdk.utils.formatTimeForMessageRoom
import com.gardafen.members.sdk.utils.imageloader.OnFailListener
import com.gardafen.members.sdk.views.ChatBubble
import com.gardafen.members.sdk.views.TdAvatarInitials
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.utils.extensions.getDrawableIdByName
import com.gardafen.members.sdk.utils.palette.palette

@SuppressLint("ViewConstructor")
class TextChatBubbleMessaging(mainActivity: MainActivity, field: Field, controller: BaseViewController): ChatBubble(mainActivity, field, controller), MessagingBubble {

    override val viewField: Field
        get() = this.field
    /**
     * Assigned in setChildProperties; every colour getter reads it, so calling one before that
     * assignment throws for an uninitialized lateinit.
     */
    lateinit var colorManager: ColorManager

    override lateinit var chatMessage: ChatMessage
        private set

    override fun getTimestampColorKey(): String = "timestampLabelColor"
    override fun getTimestampKey(): String = "bubbleTimestamp"
    override fun getTimestampPattern(): String = "YYYY-MM-dd'T'HH:mm:ssZ"
    private val participant: ChatParticipant?
    private val timestamp: String?
    private var avatarInitials: TdAvatarInitials? = null

    init {
        participant = field.data["participant"] as? ChatParticipant
        // chatMessage must already have been assigned through setChildProperties when this block
        // runs, or the lateinit read throws.
        timestamp = formatTimeForMessageRoom(chatMessage.data.timestamp, getTimestampPattern())
        messageBubbleAccessibilityDelegate.timestamp = timestamp
    }

    override fun setChildProperties() {
        chatMessage = ChatMessage.fromField(field)
        colorManager = field.palette.let {
            DefaultColorManagerFactory.createColorManager(context, palette = it)
        }
    }

    /**
     * Depends on the label's measured height, so the value only means something after a measure
     * pass; for example a top margin of 16, a label height of 40 and an icon margin of 8 give 64.
     */
    override fun getBubbleFrameBottom(): Float = labelLayoutParams.topMargin + label.measuredHeight + getIconMargin().toFloat()

    /**
     * A colour missing from the palette comes back as DEFAULT_ERROR_COLOR_VALUE, which takeIf
     * turns into null so the ChatBubble default is used instead; the text and timestamp getters
     * below follow the same rule.
     */
    override fun getBubbleColor(): Int = colorManager.getColorByName(PaletteValues.BACKGROUND)
            .takeIf { it != ColorManager.DEFAULT_ERROR_COLOR_VALUE }
            ?: super.getBubbleColor()

    override fun getTextColor(): Int = colorManager.getColorByName(PaletteValues.TEXT)
            .takeIf { it != ColorManager.DEFAULT_ERROR_COLOR_VALUE }
            ?: super.getTextColor()

    override fun getTimestampTextColor(): Int = colorManager.getColorByName(PaletteValues.TIMESTAMP)
            .takeIf { it != ColorManager.DEFAULT_ERROR_COLOR_VALUE }
            ?: super.getTimestampTextColor()

    fun setDetailsText() {
        timeStampLabel.text = formatDetailsText(
            participant?.formattedName,
            timestamp
        )
        timeStampLabel.layoutParams = timestampLabelLayoutParams
    }

    fun setVerticalMargins(offset: Int) {
        // The cast needs the parent to have supplied LinearLayout params, otherwise it throws;
        // assigning layoutParams back makes the view apply the new margins.
        val params = layoutParams as LinearLayout.LayoutParams
        params.topMargin = offset
        params.bottomMargin = offset
        layoutParams = params
    }

    private fun updateIconLayout() {
        iconLayoutParams.bottomMargin = getIconMargin()
        icon.layoutParams = iconLayoutParams
    }

    private fun applyInitials(participant: ChatParticipant?) {
        // Reuses the view that createInitialsView stored, so falling back to initials more than
        // once never adds a second child.
        val initialsView = avatarInitials ?: createInitialsView(participant)
        initialsView.initials = participant?.name
        // INVISIBLE rather than GONE keeps the icon's space, which the initials view fills because
        // it shares the same layout params.
        icon.visibility = View.INVISIBLE
    }

    private fun createInitialsView(participant: ChatParticipant?): TdAvatarInitials {
        val context = this.context
        return TdAvatarInitials(context, null).also {
            it.layoutParams = iconLayoutParams
            it.colorManager = TdAvatarInitials.TDAvatarInitialsColorManager(context, participant, field)
            addView(it)
            avatarInitials = it
        }
    }

    override fun setAvatarImage(fileName: String) {
        icon.loadStaticImage(context.getDrawableIdByName(fileName))
    }

    override fun setAvatarImage(chatParticipant: ChatParticipant?) {
        val avatarUrl = chatParticipant?.avatarUrl
        if (avatarUrl == null || avatarUrl == "null")  {
            // if path is null or the value is "null", we know we need to apply the initials
            applyInitials(chatParticipant)
        } else {
            // try to load the image from the icon Url
            loadImage(avatarUrl, object : OnFailListener {
                // A failed image load falls back to initials, just as a missing URL does.
                override fun onFailure() {
                    applyInitials(chatParticipant)
                }
            }, false)
        }
        // Runs on both paths, so the icon's bottom margin is refreshed whether an image or
        // initials end up shown.
        updateIconLayout()
    }

    /**
     * Fixed 16 dp gap above the timestamp label, with no bottom or general margin.
     */
    override fun getTimestampLabelMarginTop(): Int = NumberUtils.dpToPx(16)

    override fun getTimestampLabelMarginBottom(): Int = 0

    override fun getTimestampLabelMargin(): Int = 0

}
