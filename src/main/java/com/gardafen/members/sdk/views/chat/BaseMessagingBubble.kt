/*
 * Shared base for message room bubbles: construction links the field to the view, inflates the
 * bubble layout and calls configureView, which subclasses extend. configureView aligns the bubble
 * to the end for the member's own messages and to the start otherwise, hides the avatar column for
 * own messages, styles the details line and fills it from the participant name and the formatted
 * time. setAvatarImage with a participant stores it, refreshes the details line and loads the
 * avatar URL, falling back to initials when the URL is missing or loading fails. The overload
 * taking a name shows a bundled drawable instead.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.message.ChatParticipant
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.formatTimeForMessageRoom
import com.gardafen.members.sdk.views.TdAvatarInitials
import com.gardafen.members.sdk.views.WebImageView
import com.gardafen.members.sdk.utils.imageloader.OnFailListener

/**
 * Common part of the message room bubbles: inflates gardafen_messaging_bubble, aligns it to the
 * sender's side, fills the details line (participant name and time) and shows the avatar.
 * Subclasses show their own part of the layout in [configureView].
 */
@SuppressLint("ViewConstructor")
abstract class BaseMessagingBubble(
    context: Context,
    val field: Field,
    val colorManager: ColorManager,
    val controller: BaseViewController
) : FrameLayout(context), MessagingBubble {

    override val chatMessage: ChatMessage = ChatMessage.fromField(field)

    override val viewField: Field
        get() = this.field

    /**
     * Right-aligned bubbles are the member's own messages.
     */
    val isUserMessage: Boolean = field.params?.contains("TDFieldOptionRight") == true

    /**
     * Starts from the participant in the field data when that entry is a ChatParticipant, and
     * setAvatarImage replaces it later.
     */
    var messageParticipant: ChatParticipant? = field.data?.get(ChatMessageDataKeys.PARTICIPANT) as? ChatParticipant
        private set

    /**
     * Computed once from the message timestamp; the result can be null, and formatDetailsText
     * receives it as it is.
     */
    val formattedTimestamp: String? = formatTimeForMessageRoom(chatMessage.data.timestamp, TIMESTAMP_PATTERN)

    var tvDetails: TextView? = null
        private set

    /**
     * This block comes after the property initializers above, so chatMessage, isUserMessage,
     * messageParticipant and formattedTimestamp are already set when configureView reads them; a
     * subclass's own properties are not yet initialized while its overridden configureView runs
     * from here.
     */
    init {
        field.view = this
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.gardafen_messaging_bubble, this)
        configureView()
    }

    /**
     * Aligns the bubble and fills the details line; subclasses call super first.
     */
    open fun configureView() {
        findViewById<LinearLayout?>(R.id.llMessagingBubbleRoot)?.gravity =
            if (isUserMessage) Gravity.END else Gravity.START
        findViewById<View?>(R.id.llMessagingBubbleAvatarRoot)?.visibility =
            if (isUserMessage) View.GONE else View.VISIBLE
        tvDetails = findViewById<TextView?>(R.id.tvMessagingBubbleDetails)?.apply {
            setTextColor(colorManager.getColorByName(PaletteValues.TIMESTAMP))
            TDFont.setFont(this, TDFonts.regularFont())
        }
        updateDetails()
    }

    open fun onConfigurationChanged() {
        tvDetails?.let { TDFont.setFont(it, TDFonts.regularFont()) }
    }

    override fun setAvatarImage(participant: ChatParticipant?) {
        messageParticipant = participant
        updateDetails()
        val avatarUrl = participant?.avatarUrl
        // A literal "null" string counts as a missing URL.
        if (avatarUrl.isNullOrBlank() || avatarUrl == "null") {
            showInitials(participant)
        } else {
            avatarImage?.apply {
                visibility = View.VISIBLE
                loadImageWithUrl(avatarUrl, object : OnFailListener {
                    override fun onFailure() {
                        showInitials(participant)
                    }
                }, false)
            }
        }
    }

    override fun setAvatarImage(fileName: String) {
        // getIdentifier returns 0 when no drawable has that name, and in that case the avatar is
        // left as it was.
        val resourceId = resources.getIdentifier(fileName, "drawable", context.packageName)
        if (resourceId == 0) {
            return
        }
        avatarInitials?.visibility = View.GONE
        avatarImage?.apply {
            visibility = View.VISIBLE
            loadStaticImage(resourceId)
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val avatarImage: WebImageView?
        get() = findViewById(R.id.avatarImageView)

    private val avatarInitials: TdAvatarInitials?
        get() = findViewById(R.id.avatarTdTextView)

    private fun showInitials(participant: ChatParticipant?) {
        // INVISIBLE rather than GONE keeps the image's space in the layout.
        avatarImage?.visibility = View.INVISIBLE
        avatarInitials?.apply {
            visibility = View.VISIBLE
            colorManager = TdAvatarInitials.TDAvatarInitialsColorManager(context, participant, field)
            initials = participant?.name
        }
    }

    private fun updateDetails() {
        tvDetails?.text = formatDetailsText(messageParticipant?.formattedName, formattedTimestamp)
    }

    private object ChatMessageDataKeys {
        const val PARTICIPANT = "participant"
    }

    companion object {
        const val TIMESTAMP_PATTERN = "YYYY-MM-dd'T'HH:mm:ssZ"
    }
}
