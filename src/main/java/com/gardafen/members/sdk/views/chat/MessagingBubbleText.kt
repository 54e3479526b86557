/*
 * Renders a chat message as a text bubble. configureView styles the bordered container and fills
 * in the text, using HTML when the field asks for it. It then adds a separator and button row for
 * each action in the message, puts any attachment view first in the text's parent, and installs an
 * accessibility delegate last. Every created action button is kept in actionButtonsList, which the
 * public enable/disable methods and updateMessage later walk to change isActionEnabled. Button
 * clicks go first to the listener from setActionClick and then to the controller as a click event.
 * configureView must run before anything reads actionButtonsList, because that list is only
 * created there.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.message.ChatActionData
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.message.MessagingBubbleTextAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import com.gardafen.members.sdk.views.chat.MessagingBubbleActionButton.OnActionButtonClickListener
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.utils.extensions.actionEventStates

@SuppressLint("ViewConstructor")
class MessagingBubbleText(context: Context, field: Field, colorManager: ColorManager, controller: BaseViewController) : BaseMessagingBubble(context, field, colorManager, controller), MessagingBubble {

    private var messageTextView: TextView? = null
    /**
     * The private setter means only this class can replace the list, but callers can still change
     * its contents because it is a MutableList.
     */
    lateinit var actionButtonsList: MutableList<MessagingBubbleActionButton>
        private set

    /**
     * This listener is optional; when it is null, button clicks still reach the controller.
     */
    private var actionClickListener: OnActionButtonClickListener? = null

    override fun configureView() {
        // The list is created before the base setup runs, so it exists for anything that reads it
        // from here on.
        actionButtonsList = mutableListOf()
        super.configureView()
        findViewById<ViewGroup>(R.id.layoutText).run {
            visibility = View.VISIBLE
            // The container gets 8dp rounded corners, a 1dp stroke and a fill. With
            // MessagingBubbleTextColorManager, a missing palette colour falls back to its own
            // border and background values.
            background = GradientDrawable().apply {
                cornerRadius = NumberUtils.dpToPx(8).toFloat()
                setStroke(NumberUtils.dpToPx(1), colorManager.getColorByName(PaletteValues.BORDER))
                setColor(colorManager.getColorByName(PaletteValues.BACKGROUND))
            }
        }
        // Looking the view up as nullable means a missing view leaves messageTextView null, and
        // the safe calls below then skip setting its text and colour.
        messageTextView = findViewById<TextView?>(R.id.tvTextBubbleText).apply {
            this?.text = fieldText
            this?.setTextColor(colorManager.getColorByName(PaletteValues.TEXT))
        }
        TDFont.setFont(messageTextView, TDFonts.regularFont())

        // Auto-response messages hide the details line and drop the avatar's bottom margin.
        // Because tvDetails is then not VISIBLE, the accessibility delegate also leaves out the
        // timestamp.
        if (field.params.contains("TDFieldOptionMessagingAutoResponse")) {
            tvDetails?.visibility = View.GONE
            findViewById<View>(R.id.llMessagingBubbleAvatarRoot).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 0
            }
        }
        // Buttons are added before the attachment. updateAccessibility runs last so that its count
        // of enabled buttons includes them.
        addActionButtons()
        addAttachmentBubble()
        updateAccessibility()
    }

    /**
     * This value is recomputed on every read. With the "TDFieldOptionHTML" param the text is
     * parsed as legacy-mode HTML into styled text; otherwise the raw field text is returned.
     */
    private val fieldText: CharSequence
        get() {
            return if (this.field.params.contains("TDFieldOptionHTML")) {
                HtmlCompat.fromHtml(this.field.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                this.field.text
            }
        }

    private fun updateAccessibility() {
        messageTextView?.run {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            ViewCompat.setAccessibilityDelegate(this, createAccessibilityDelegate())
        }
    }

    /**
     * The separator and the button are appended to the text view's parent, giving each action its
     * own row after the existing children. This needs messageTextView to be set, because the cast
     * to ViewGroup is not a safe cast.
     */
    private fun addActionRow(chatActionData: ChatActionData) {
        val separatorView = createSeparatorView()
        val actionBtn = createActionButton(chatActionData)
        with(messageTextView?.parent as ViewGroup) {
            addView(separatorView)
            addView(actionBtn)
        }
    }

    /**
     * The action's own text colours are used only when colorOrNull can parse them, and the border
     * comes from the messaging_border resource. The `also` block records each created button in
     * actionButtonsList.
     */
    private fun createActionButton(chatActionData: ChatActionData) = MessagingBubbleActionButton(
        context,
        chatActionData,
        MessagingBubbleActionButton.ActionButtonColorManager(
            context,
            ColorSet.create(context, field),
            chatActionData.actionTextColor?.colorOrNull(context),
            ContextCompat.getColor(context, R.color.messaging_border),
            chatActionData.textColor?.colorOrNull(context)
        ),
        object : MessagingBubbleActionButton.OnActionButtonClickListener {
            override fun onActionButtonClick(chatActionData: ChatActionData) {
                actionClickListener?.onActionButtonClick(chatActionData)
                // The external listener is told first, and only then does the controller receive
                // ON_CLICK_EVENT with the field's action event states.
                controller.handleActionEvent(
                    FieldActionEvent.ON_CLICK_EVENT,
                    field.actionEventStates
                )
            }
        }
    ).also { actionButton ->
        actionButtonsList.add(actionButton)
    }

    /**
     * Only buttons whose action data has shouldDisableAction set to true are disabled. A missing
     * action, data object or key counts as false, and all other buttons keep their state.
     */
    fun disableActionByDataFlag() {
        actionButtonsList
            .filter { it.chatActionData.action?.data?.optBoolean(shouldDisableActionKey) ?: false }
            .forEach { actionBtn ->
                actionBtn.isActionEnabled = false
            }
    }

    /**
     * With safeActionTypes ["reply"], buttons of type "reply" stay as they are and a "link" button
     * is disabled. A button without an action has a null type, which never appears in the array,
     * so it is always disabled.
     */
    fun disableActionsSafeFor(safeActionTypes: Array<String>) {
        actionButtonsList
            .filter {
                !safeActionTypes.contains(it.chatActionData.action?.type)
            }
            .forEach { actionBtn ->
                actionBtn.isActionEnabled = false
            }
    }

    /**
     * The separator is full width and as tall as the general separator dimension. Its LinearLayout
     * params expect the parent to be a LinearLayout.
     */
    private fun createSeparatorView(): View {
        return View(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.gardafen_general_separator)
            )
            setBackgroundColor(colorManager.getColorByName(PaletteValues.SEPARATOR))
        }
    }

    /**
     * The delegate captures its values once: the trimmed plain text, the name, the number of
     * enabled buttons at that moment, and the timestamp only while details are visible.
     * updateAccessibility is called only from configureView, so later enable or disable calls do
     * not update this count.
     */
    private fun createAccessibilityDelegate(): MessagingBubbleTextAccessibilityDelegate {
        return MessagingBubbleTextAccessibilityDelegate(
            this,
            fieldText.toString().trim(),
            messageParticipant?.formattedName,
            actionButtonsList.filter { it.isActionEnabled }.size,
            if (tvDetails?.visibility == View.VISIBLE) formattedTimestamp else null,
        )
    }

    private fun addActionButtons() {
        // When getActionsData returns null, no rows are added.
        chatMessage.data.getActionsData()?.forEach { actionData ->
            addActionRow(actionData)
        }
    }

    /**
     * Only the first attachment's type picks the view: "preview" gives an image view and
     * "document" a document view, while any other type adds nothing. The view is inserted at index
     * 0, ahead of the text and the action rows.
     */
    private fun addAttachmentBubble() {
        chatMessage.attachmentData?.let { attachmentDataArr ->
            if (attachmentDataArr.isEmpty()) {
                // This is a non-local return from addAttachmentBubble, so an empty array adds
                // nothing.
                return
            }
            var attachmentView: View? = null
            var attachmentBubble: AttachmentBubble? = null
            when (attachmentDataArr[0].type) {
                "preview" -> {
                    attachmentBubble = AttachmentImageView(context, null)
                    attachmentView = attachmentBubble
                }
                "document" -> {
                    attachmentBubble = AttachmentDocumentView(context, null)
                    attachmentView = attachmentBubble
                }
                else -> {}
            }
            if (attachmentView != null && attachmentBubble is AttachmentBubble) {
                attachmentBubble.configureView(field, chatMessage, isUserMessage, controller, colorManager)
                attachmentBubble.setUpAccessibility(messageParticipant?.formattedName, formattedTimestamp)
                (messageTextView?.parent as? ViewGroup)?.addView(attachmentView, 0)
            }
        }
    }

    // A button matches when its shown text contains the new action text and both action values agree.
    private fun matchesActionButton(newActionData: ChatActionData, currentActionBtn: MessagingBubbleActionButton): Boolean {
        // Example: a new action with text "Pay" and value "/pay" matches a button showing "Pay
        // now" whose value is "pay". Values that are absent or blank on both sides count as equal,
        // since both become null.
        val newActionText = newActionData
            .actionText
            ?.takeIf { it.isNotBlank() }
            ?: return false
        val newActionValue = newActionData
            .action
            ?.value
            ?.takeIf { it.isNotBlank() }
            ?.stripLeadingSlash()
        val currentActionText = currentActionBtn
            .actionTextView
            .text
            ?.takeIf { it.isNotBlank() }
            ?: return false
        val currentActionValue = currentActionBtn
            .chatActionData
            .action
            ?.value
            ?.takeIf { it.isNotBlank() }
            ?.stripLeadingSlash()

        // The text check is a case-sensitive substring test on the button's visible text.
        return (currentActionText.contains(newActionText) && (newActionValue == currentActionValue))
    }

    /**
     * Only one slash is removed, so "//x" becomes "/x".
     */
    private fun String.stripLeadingSlash(): String {
        return if (startsWith("/")) {
            this.substring(1)
        } else {
            this
        }
    }

    /**
     * Each new action is checked against every button, so one action can change several buttons,
     * and a later action overrides an earlier one on the same button. A match with isEnabled null
     * enables the button. Unmatched buttons keep their state, and no buttons are added or removed.
     */
    private fun updateActionButtons(actionList: List<ChatActionData>) {
        actionList.forEach { newAction ->
            actionButtonsList.forEach { actionBtn ->
                if (matchesActionButton(newAction, actionBtn)) {
                    actionBtn.isActionEnabled = newAction.isEnabled ?: true
                }
            }
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The regular font is applied again to the message text and to both text views of every
        // action button.
        messageTextView?.run { TDFont.setFont(this, TDFonts.regularFont()) }
        actionButtonsList.forEach { actionButton ->
            TDFont.setFont(actionButton.titleTextView, TDFonts.regularFont())
            TDFont.setFont(actionButton.actionTextView, TDFonts.regularFont())
        }
    }

    /*
     * Public methods
     */
    fun disableActions() {
        setAllActionsEnabled(false)
    }

    fun enableActions() {
        setAllActionsEnabled(true)
    }

    fun setActionClick(actionClick: OnActionButtonClickListener) {
        this@MessagingBubbleText.actionClickListener = actionClick
    }

    /**
     * Only the enabled states of the action buttons change; the new message's text and attachments
     * are not used. A message with no actions leaves everything as it was.
     */
    fun updateMessage(newMessage: ChatMessage) {
        newMessage.data.getActionsData()?.let { actionList ->
            updateActionButtons(actionList)
        }
    }

    private fun setAllActionsEnabled(isEnabled: Boolean) {
        actionButtonsList.forEach { actionBtn ->
            actionBtn.isActionEnabled = isEnabled
        }
    }

    /**
     * A palette colour from ColorManager.paletteColor always wins. Otherwise BORDER and SEPARATOR
     * both use borderColor, BACKGROUND and TEXT use their own values, and every other name goes to
     * DefaultColorManager.
     */
    class MessagingBubbleTextColorManager(
        context: Context,
        colorSet: ColorSet,
        @ColorInt private val borderColor: Int,
        @ColorInt private val backgroundColor: Int,
        @ColorInt private val textColor: Int
    ) : DefaultColorManager(colorSet, context) {
        override fun getColorByName(colorName: PaletteValues): Int {
            return ColorManager.paletteColor(context, colorName, palette) ?: when (colorName) {
                PaletteValues.BORDER -> borderColor
                PaletteValues.BACKGROUND -> backgroundColor
                PaletteValues.TEXT -> textColor
                PaletteValues.SEPARATOR -> borderColor
                else -> super.getColorByName(colorName)
            }
        }
    }

    companion object {
        /**
         * disableActionByDataFlag reads this key with optBoolean from each action's data.
         */
        const val shouldDisableActionKey = "shouldDisableAction"

    }
}
