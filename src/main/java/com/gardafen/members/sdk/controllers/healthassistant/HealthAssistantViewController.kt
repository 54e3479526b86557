package com.gardafen.members.sdk.controllers.healthassistant

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import com.gardafen.members.sdk.api.Error
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.MessageRoomViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault
import com.gardafen.members.sdk.utils.extensions.containsOnCloseDeleteField
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.chat.MessagingBubble
import com.gardafen.members.sdk.views.chat.MessagingBubbleText
import com.gardafen.ui.NumberUtils
import org.json.JSONObject

/**
 * Health Assistant Screen View that uses MessageRoomViewController as a foundation.
 * Inherits and modifies the behavior of MessageRoomViewController
 */
class HealthAssistantViewController : MessageRoomViewController() {
    companion object {
        // Constant key used to identify requests from health assistant.
        const val FROM_HEALTH_ASSISTANT_KEY = "from_health_assistant"

        const val CLOSE_CHAT_SESSION_URL_KEY = "close_chat_session_url"

        const val NAME = "HealthAssistantViewController"

        /** Construction key under which the fulfillment data will be placed in */
        const val FULFILLMENT_KEY = "fulfillment"

        /** API key that is used to fetch the url used to log the fulfillments */
        const val LOG_RECOMMENDATION_URL_KEY = "log_recommendation_url"

        /** API field that denotes if the chat session with the user is closed */
        const val CHAT_SESSION_IS_CLOSED_KEY = "chatSessionIsClosed"
    }

    lateinit var liveAgentHandler: LiveAgentHandler

    // Action whose fulfillment is being logged; it is run once the log request completes.
    private var pendingAction: Action? = null

    /**
     * Pagination is disabled by default for the health assistant.
     */
    var paginationEnabled2 = false

    override fun onStart(activityType: ScreenActivityType, metaData: HashMap<ScreenTransitionDataKey, Any>?) {
        super.onStart(activityType, metaData)
        enableLastBubbleActions()
        configureCloseButton()
    }

    override fun onStartPopTransition() {
        super.onStartPopTransition()
        closeChatSession()
        // The close request goes out before the listener is dropped when the screen is popped.
        unsubscribePubNubListener()
    }

    override fun setupScreenWithData(screen: Screen) {
        // Created before the super call because overrides such as insertMessage and
        // subscribePubNubListener read this lateinit handler. A reload builds a new handler, so
        // status callbacks go to the current one.
        liveAgentHandler = LiveAgentHandler(mainAct, ::onLiveAgentStatusChanged)
        super.setupScreenWithData(screen)
        liveAgentHandler.updateLiveSessionStatus(screen)
        updateRoomIdFromScreen(screen)
        chatPrompt.apply {
            updateAttachmentButton()
            setEditTextBackgroundColor(Color.WHITE)
        }
    }

    override fun insertMessage(message: Field, position: Int) {
        super.insertMessage(message, position)
        val screenData = message.data
        liveAgentHandler.updateLiveSessionStatus(screenData)
        val fieldData = message.fieldData // Extracts the custom data from the field data
        updateChatPromptForClosedSession(fieldData)
        updateAttachmentButton()
    }

    /**
     * Pagination stays off unless [paginationEnabled2] is set.
     */
    override fun isPaginationEnabled() = paginationEnabled2

    override fun getMessagingRefreshUrlParams(): MutableMap<String, Any> {
        val params = super.getMessagingRefreshUrlParams()
        // Adds the value to indicate health assistant flow.
        params[FROM_HEALTH_ASSISTANT_KEY] = true
        return params
    }

    override fun configureMessageParticipant(bubble: MessagingBubble) {
        val image = bubble.viewField.image

        // If the image property is provided in the participant info, it will be used instead of the default image.
        if (image?.isBlank() == false) {
            bubble.setAvatarImage(image)
            return
        }

        super.configureMessageParticipant(bubble)
    }

    override fun shouldShowAutoResponse(bubble: MessagingBubble?): Boolean {
        return false
    }

    override fun disableActions(bubble: MessagingBubbleText) {
        bubble.disableActionByDataFlag()
    }

    override fun handleBubbleActionClick(action: Action, messagingBubbleText: MessagingBubbleText) {
        val actionData: JSONObject? = action.data
        if (actionData == null || !actionData.has(FULFILLMENT_KEY)) {
            super.handleBubbleActionClick(action, messagingBubbleText)
            return
        }
        // Held until the fulfillment log request ends. Both completion callbacks then run it, so
        // the user's action still happens when logging fails.
        pendingAction = action

        val postData = JSONObject().apply {
            put(FULFILLMENT_KEY, actionData.opt(FULFILLMENT_KEY))
            put("message_room_id", actionData.opt("message_room_id"))
        }

        logRecommendation(postData)
    }

    private fun logRecommendation(data: JSONObject) {
        with(Action()) {
            type = "url"
            value = screenDataValue<String>(screenData, LOG_RECOMMENDATION_URL_KEY)
            this.data = data
            handleAction(this)
        }
    }

    /**
     * The failure is handled by super first, then the held action still runs.
     */
    override fun actionFailureCompletion(error: Error?) {
        super.actionFailureCompletion(error)
        pendingAction?.let {
            handleAction(it)
            pendingAction = null
        }
    }

    override fun actionSuccessCompletion(responseHandler: URLResponse?) {
        super.actionSuccessCompletion(responseHandler)
        val response = responseHandler?.responseJSON ?: return
        // A plain substring test on the raw params string; missing params give no match.
        val isMessageWithOption = "TDFieldOptionRight" in response.optString("params")
        val messageType = response.optString("type")
        // A pending action takes over this response: it runs once, is cleared, and the message
        // handling below is skipped.
        pendingAction?.let {
            handleAction(it)
            pendingAction = null
            return // Action is already handled, there is no need to continue.
        }

        // If a message option has been selected before the live session was created
        // then the value is sent to the Message Room via the params of the URL Request
        if (isMessageWithOption && !liveAgentHandler.isLiveSessionCreated) {
            disableLastBubbleActions()
            response.optString("text")?.let { submitTextMessage(it) }
            return
        }

        // System service messages are inserted into the room.
        if (messageType == "systemServiceMessage") {
            val message = ScreenParser.parseField(response, null, false, null, null)
            val fieldData = message.data // Extracts the custom data from the root field object
            applyLiveSessionStatus(fieldData)
            insertUniqueMessage(message, -1)
            scrollDown()
            // Once a live session exists, every text bubble loses its actions except webview,
            // openUrl and call. Otherwise only the second-to-last bubble is disabled.
            if (liveAgentHandler.isLiveSessionCreated) {
                disableTextBubbleActions()
            } else {
                disableLastBubbleActions()
            }
        }
    }

    private fun submitTextMessage(text: String?) {
        text?.let {
            // Sets the flag on the shared request. submitChatMessage clears the request first, so
            // ordinary messages do not carry it.
            urlRequest.params[FROM_HEALTH_ASSISTANT_KEY] = true
            addParamsToSubmitMessage(it)
            screenActionRequested()
        }
    }

    /**
     * Clears the URL request in order to restart parameters when not having the "from_health_assistant" flag anymore.
     */
    override fun submitChatMessage(text: String?) {
        // Must come before the super call, or params left by submitTextMessage would go out with
        // the next message.
        clearUrlRequest()
        super.submitChatMessage(text)
    }

    private fun applyLiveSessionStatus(data: HashMap<String, *>) {
        (data["field_data"] as? JSONObject)?.let {
            liveAgentHandler.updateLiveSessionStatus(it)
        }
    }

    override fun onBackButtonPressed(onConfirm: Runnable?) {
        // Pending attachments take priority over the live session exit dialog.
        when {
            // When the user has uploaded attachments and tries closing the window by back button
            screenData.containsOnCloseDeleteField() -> cleanUpAttachmentDialog()
            // When the live chat session can be closed, the user is asked first
            liveAgentHandler.canShowCloseSessionDialog -> showLiveChatExitAlert(onConfirm)
            // Default behaviour
            else -> super.onBackButtonPressed(onConfirm)
        }
    }

    override fun onCloseButtonPressed(onConfirm: Runnable?) {
        when {
            // When the live chat session can be closed, the user is asked first
            liveAgentHandler.canShowCloseSessionDialog -> showLiveChatExitAlert(onConfirm)
            // Default behaviour
            else -> super.onBackButtonPressed(onConfirm)
        }
    }

    /**
     * Prevents any PubNub listener to be attached when no live session has been created.
     */
    override fun subscribePubNubListener() {
        // Without a live session no listener is attached; onLiveAgentStatusChanged subscribes once
        // one is created.
        if (liveAgentHandler.isLiveSessionCreated) {
            super.subscribePubNubListener()
        }
    }

    private fun onLiveAgentStatusChanged() {
        when {
            // If a live session has been created, subscribe to the pubNub channel.
            liveAgentHandler.isLiveSessionCreated -> subscribePubNubListener()
            else -> unsubscribePubNubListener()
        }
    }

    private fun updateAttachmentButton() {
        // The attachment button shows only while the live agent status is IS_ACTIVE.
        if (liveAgentHandler.liveAgentStatus == LiveAgentHandler.LiveAgentStatus.IS_ACTIVE) {
            chatPrompt.showAttachmentButton()
        } else {
            chatPrompt.hideAttachmentButton()
        }
    }

    private fun disableLastBubbleActions() {
        getSecondLastBubble()?.let { disableActions(it) }
    }

    /**
     * Acts only when the last child is a text bubble; an empty container or other view type does
     * nothing.
     */
    private fun enableLastBubbleActions() = screenItemsContainer.children.lastOrNull()?.let {
        if (it is MessagingBubbleText) {
            it.enableActions()
        }
    }

    override fun createTodayDelimiterField() {
        // Method override to not insert any delimiters in health assistant.
    }

    private fun configureCloseButton() = navigationController.apply {
        closeButtonType2.run {
            setButtonColor(headerColorManager.getColorByName(PaletteValues.ARROW))
            val contentDescription: String = this@HealthAssistantViewController.screenData.navConfig
                .navigationBarConfig?.rightButtonConfig?.accessibilityLabel
                ?: "Close Health Assistant".localizedOrDefault()
            setContentDescription(contentDescription)
            // Margin and centering apply only to RelativeLayout params; other params are kept
            // unchanged.
            layoutParams = (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                setMarginEnd(NumberUtils.dpToPx(2))
                addRule(RelativeLayout.CENTER_VERTICAL)
            } ?: layoutParams
        }
    }

    private fun getSecondLastBubble() = screenItemsContainer.run {
        // Example: with 5 children this reads index 3. With fewer than two children the index is
        // out of range, getChildAt returns null, and nothing is disabled.
        getChildAt(childCount - 2) as? MessagingBubbleText
    }

    private fun showLiveChatExitAlert(onConfirm: Runnable?) {
        val tintColor = screenDataValue<String>(screenData, "tint_color")
        liveAgentHandler.showLiveChatExitAlertView(tintColor) { field -> dismissExitAlertAndRun(onConfirm, field) }
    }

    private fun dismissExitAlertAndRun(onConfirm: Runnable?, field: Field) {
        mainAct.dismissAlertView(true)
        onConfirm?.run()
    }

    private fun closeChatSession() {
        // Requests the server to close the chat session of this room.
        val closeChatSessionAction = Action().apply {
            type = "url"
            val value = screenDataValue<String>(screenData, CLOSE_CHAT_SESSION_URL_KEY)
            val params = JSONObject()
            params.put("message_room_id", roomId)

            this.value = value
            data = params
        }

        handleAction(closeChatSessionAction)
    }

    fun refreshMessages(screen: Screen) {
        screenData = screen
        // The reload runs in the fade-out end action, so views are swapped only once they are
        // invisible.
        fadeOutScreenItems { reloadScreen(screen) }
    }

    private fun fadeOutScreenItems(onComplete: Runnable) = screenItemsContainer.animate()
        .alpha(0f).withEndAction(onComplete).start()

    private fun reloadScreen(screen: Screen) {
        screenItemsContainer.removeAllViews()
        footerItemsContainer.removeAllViews()
        unsubscribePubNubListener()
        clearMessagesAndParticipants()
        // Setup runs before the initialized flag is reset and onStart runs again. That lets
        // onStart re-enable the last bubble and restyle the close button on the new content.
        setupScreenWithData(screen)
        initialized = false
        onStart(ScreenActivityType.OTHER, null)
        fadeInScreenItems()
    }

    /**
     * Restores the alpha that fadeOutScreenItems set to 0, over 300 ms.
     */
    private fun fadeInScreenItems() = screenItemsContainer.animate()
        .alpha(1f)
        .setDuration(300L)
        .start()

    private fun updateRoomIdFromScreen(screen: Screen) {
        val params = screenDataValue<JSONObject>(screen, "create_message_params")
        // optInt yields 0 when the key is absent, so roomId is null only when the params object
        // itself is missing.
        roomId = params?.optInt("message_room_id")
    }

    /**
     * Reads [key] from the screen data. A JSON object is turned into [T] by the deserializer
     * registered in [JsonDeserializableContainer]; any other value is used when it already is a [T].
     */
    private inline fun <reified T : Any> screenDataValue(screen: Screen, key: String): T? {
        val value = Misc.screenDataObject(screen, key)
        if (value !is JSONObject) {
            return value as? T
        }
        // If no deserializer is registered, the failure is only logged. The raw JSONObject is then
        // returned when T accepts it, and null otherwise.
        val deserializer = runCatching {
            JsonDeserializableContainer.jsonDeserializableMap[T::class]
                ?: error(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure { Logger.TDLogE(JsonDeserializableContainer, it.message) }.getOrNull()
        // A null from the deserializer also falls back to the raw-object cast.
        return deserializer?.fromJsonOrNull(value) as T? ?: value as? T
    }

    /**
     * Checks if the chat session was closed in the server (remote side)
     * if yes, hides the prompts, hides all message actions and enable back
     * just the actions of the last message.
     */
    private fun updateChatPromptForClosedSession(fieldData: JSONObject?) {
        fieldData?.let {
            // optBoolean gives false when the key is missing, so the prompt stays visible.
            if (it.optBoolean(CHAT_SESSION_IS_CLOSED_KEY)) {
                chatPrompt.visibility = View.GONE
                disableTextBubbleActions()
                (messages.lastOrNull() as? MessagingBubbleText)?.enableActions()
            }
        }
    }

    /** Disables the actions of all text bubbles, sparing the webview, openUrl and call ones. */
    private fun disableTextBubbleActions() {
        val safeActions = arrayOf("webview", "openUrl", "call")
        for (message in messages) {
            if (message is MessagingBubbleText) {
                message.disableActionsSafeFor(safeActions)
            }
        }
    }

}
