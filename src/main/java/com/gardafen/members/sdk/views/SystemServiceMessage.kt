/*
 * Shows a chat system message as a centred text line that fills the width of its parent. The
 * companion's create builds the message data from a Field and looks up its palette. From these it
 * makes a colour manager, constructs the view, appends it after root's existing children, stores
 * the view on the field and returns true. Construction styles the view itself, because init sets
 * the text, colour, font, alignment and margins.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.message.ChatParticipant
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManagerFactory
import com.gardafen.members.sdk.utils.palette.PaletteManager
import com.gardafen.members.sdk.views.chat.MessagingBubble

/**
 * The class has no constructor that takes an AttributeSet, so it cannot be inflated from layout
 * XML. create builds it in code instead.
 */
@SuppressLint("ViewConstructor")
class SystemServiceMessage constructor(
    context: Context,
    override val chatMessage: ChatMessage,
    val field: Field,
    val colorManager: ColorManager
): AppCompatTextView(context), MessagingBubble {
    // region Interfaces
    override fun setAvatarImage(participant: ChatParticipant?) { }
    /**
     * Both avatar setters are empty, so this bubble never shows an avatar.
     */
    override fun setAvatarImage(fileName: String) { }
    override val viewField: Field
        get() = this.field
    // endregion
    // region Init
    init {
        // Kotlin assigns primary-constructor properties before init blocks run, so field and
        // colorManager are already set when configureView reads them.
        configureView()
    }
    // endregion
    // region Private
    private fun applyMargins() {
        // The view takes the full width, and its height wraps the text. The margins come from
        // dimension resources, and toInt truncates them to whole pixels.
        val parentLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val startEndInset =
            context.resources.getDimension(R.dimen.gardafen_system_message_start_end_margin).toInt()
        val topBottomInset =
            context.resources.getDimension(R.dimen.gardafen_system_message_top_bottom_margin).toInt()

        parentLayoutParams.marginStart = startEndInset
        parentLayoutParams.marginEnd = startEndInset
        parentLayoutParams.topMargin = topBottomInset
        parentLayoutParams.bottomMargin = topBottomInset
        layoutParams = parentLayoutParams
    }

    private fun configureView() {
        text = field.text
        setTextColor(colorManager.getColorByName(PaletteValues.TEXT))
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        TDFont.setFont(this, TDFonts.regularFont())
        gravity = Gravity.CENTER
        applyMargins()
    }
    // endregion
    // region Companion
    companion object Factory {
        const val TYPE = "systemServiceMessage"

        fun create(context: Context, root: ViewGroup, field: Field): Boolean {
            val chatMessage = ChatMessage.fromField(field)
            val palette = PaletteManager.getPalette(chatMessage.paletteId)
            val colorManager = DefaultColorManagerFactory.createColorManager(context, field, palette)
            val serviceMessage = SystemServiceMessage(context, chatMessage, field, colorManager)

            // Passing root.childCount as the index appends the message after every existing child.
            UIFactory.Helpers.addToRootView(serviceMessage, root, root.childCount)
            field.view = serviceMessage
            return true
        }
    }
    // endregion
}
