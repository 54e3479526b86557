/*
 * Base chat screen controller. After the base screen setup, it adds a text prompt to the footer
 * unless a subclass turns it off. Submitting text hides the keyboard, lets a subclass attach the
 * message through a hook, then requests the screen action.
 */
package com.gardafen.members.sdk.controllers.shared

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ScrollView
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.views.ChatPrompt

open class BaseChatViewController : BaseViewController() {

    lateinit var chatPrompt:ChatPrompt

    var lastUserMessage: Field? = null
    open fun setupChatPrompt() {
        // The hint comes from the screen's `chat_prompt_hint` data when present, otherwise from
        // the localized "Type something".
        val hint = Misc.screenDataObject(screen, "chat_prompt_hint")?.toString()
            ?: ApiInstance.activityHelper.getLocalizedString("Type something")

        chatPrompt = ChatPrompt(mainAct, hint, this)
        footerItemsContainer.addView(chatPrompt)
        chatPrompt.setOnSubmitListener {
            this.submitChatMessage(it)
        }
    }

    // MARK: - Overrides

    override fun setupScreenWithData(screen: Screen) {
        super.setupScreenWithData(screen)
        if (shouldShowChatPrompt()) {
            setupChatPrompt()
        }
    }

    open fun submitChatMessage(text: String?) {
        Misc.hideSoftKeyboard(mainAct)
        // Subclasses add their parameters here, before the action is requested, so the request can
        // carry the typed text.
        addParamsToSubmitMessage(text)
        screenActionRequested()
    }

    open fun addParamsToSubmitMessage(text: String?) {}

    fun focusAccessibilityView(view:View) {
        // The focus event is sent 300 ms later, not at once.
        screenItemsContainer.postDelayed(
            {
                sendAccessibilityFocusEvent(view)
            }, 300
        )
    }

    open fun scrollDown() {
        // Posting defers the scroll to a later message on the activity handler.
        mainAct.handler.post{
            rootScrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    var bubbleFieldType: String = "chatBubble"

    open fun shouldShowChatPrompt():Boolean {
        return true;
    }

    companion object {
        private fun sendAccessibilityFocusEvent(view: View) {
            // No event is sent when the view already holds accessibility focus.
            if (!view.isAccessibilityFocused) {
                view.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
