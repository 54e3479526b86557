/*
 * Drives a chat room screen. Message fields from the screen data, action responses and decrypted
 * PubNub events become MessagingBubble views in screenItemsContainer, and the messages and
 * participants lists are kept in step with those views. setupScreenWithData loads room state,
 * participants and configuration and subscribes the PubNub listener. onStart configures the
 * bubbles already on screen, the scroll-down button and pagination once, and registers the layout
 * listeners again on each start. Every incoming message passes through insertUniqueMessage, which
 * updates a duplicate by message id instead of adding it, and which removes the auto-response
 * bubble before an insert and may show it again afterwards.
 */
package com.gardafen.members.sdk.controllers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.iterator
import androidx.core.view.updatePadding
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Photo
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.ScreenNavConfig
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.message.ChatActionData
import com.gardafen.members.sdk.data.message.ChatMessage
import com.gardafen.members.sdk.data.message.ChatParticipant
import com.gardafen.members.sdk.data.message.MessageRoomConfig
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.utils.allViews
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.ImageUploader
import com.gardafen.members.sdk.utils.JSON
import com.gardafen.members.sdk.utils.isKeyboardOpen
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.PhotoHandler
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.containsOnCloseDeleteField
import com.gardafen.members.sdk.utils.extensions.deleteOnBackPressedViews
import com.gardafen.members.sdk.utils.extensions.findBestAccessibilityView
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.makeImportantForAccessibility
import com.gardafen.members.sdk.utils.extensions.onInitializeAccessibilityNodeInfo
import com.gardafen.members.sdk.utils.extensions.parseFields
import com.gardafen.members.sdk.utils.extensions.putAll
import com.gardafen.members.sdk.utils.extensions.restoreAccessibilityMode
import com.gardafen.members.sdk.utils.field.FieldStateHandler
import com.gardafen.members.sdk.utils.field.IFieldStateHandler
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.messaging.DateDelimiterHelper
import com.gardafen.members.sdk.utils.messaging.MessageRoomPaginationHelper
import com.gardafen.members.sdk.utils.messaging.PaginationListener
import com.gardafen.members.sdk.utils.pubnub.BaseDecryptedPubNubListener
import com.gardafen.members.sdk.utils.pubnub.BasePubNubListener
import com.gardafen.members.sdk.utils.pubnub.MessageDecryptManager
import com.gardafen.members.sdk.utils.pubnub.PubNubHelper
import com.gardafen.members.sdk.views.ChatPrompt
import com.gardafen.members.sdk.views.HeaderLabel
import com.gardafen.members.sdk.views.TDImageButton
import com.gardafen.members.sdk.views.UnreadMessageView
import com.gardafen.members.sdk.views.chat.DateDelimiterView
import com.gardafen.members.sdk.views.chat.MessagingBubble
import com.gardafen.members.sdk.views.chat.MessagingBubbleActionButton
import com.gardafen.members.sdk.views.chat.MessagingBubbleText
import com.gardafen.members.sdk.views.chat.MessagingSendButton
import com.gardafen.members.sdk.views.chat.TextChatBubbleMessaging
import org.json.JSONArray
import org.json.JSONObject
import java.util.Stack

/**
 * @name BACK_TO_MESSAGE_LIST_ACTION
 *
 *  Key of the action that leads back to the message list.
 *
 */
const val BACK_TO_MESSAGE_LIST_ACTION = "backToMessageListAction"

/**
 * Besides the chat screen role, this class receives photo upload completion, which it sends as an
 * attachment message. As a PaginationListener it also receives load-more requests, which become
 * fetch_pagination_action requests.
 */
open class MessageRoomViewController : ChatBarViewController(), ImageUploader.OnPhotoUploadCompleteListener, PaginationListener<JSONObject?> {

    /**
     * Bubbles configured so far. A lookup by message id here decides whether an incoming message
     * is new or an update. messages.lastOrNull() is taken as the latest message by the
     * auto-response check, the refresh params and the scroll logic.
     */
    var messages: MutableList<MessagingBubble> = ArrayList()

    /**
     * Set by onCustomerServiceCategorySelected. addParamsToSubmitMessage sends it once as
     * message_type_cd with the next submitted message and then clears it.
     */
    private var pendingMessageType: String? = null
    private val paginationEnabled: Boolean = true

    /**
     * Read again from screen data tint_color on every access. When that entry is missing, NO_COLOR
     * is returned instead of a parsed color. The value feeds the ACTIVE, FAST_SCROLL and ARROW
     * fallbacks of the color managers below.
     */
    private val tintColor: Int
        get() {
            val value = dataObjectAs<String>(Misc.screenDataObject(screenData, "tint_color"))
            return if (value != null) ColorUtils.colorForColorString(mainAct, value) else NO_COLOR
        }

    /**
     * Non-null only while subscribed. subscribePubNubListener returns early while it is set, so
     * the same controller never adds a second listener.
     */
    private var pubNubListener: BasePubNubListener? = null
    /**
     * Built in setupScrollDownButton. Until then it is null, and onStart and the stop paths skip
     * it.
     */
    private var footerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Assigned by setupGlobalLayoutListener at the end of setupScreenWithData. onStart reads it,
     * so the screen must be set up before the first start, or the lateinit access throws.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Set only when screen data has a sticky_header object. The header view is added straight to
     * rootView, outside the scrolling message list.
     */
    private var stickyHeaderView: View? = null

    /**
     * Puts the sticky header first in the accessibility order built by the base class. A null list
     * from super stays null.
     */
    override fun getOrderedViews(): ArrayList<View>? {
        return super.getOrderedViews()?.apply {
            stickyHeaderView?.let {
                add(0, it)
            }
        }
    }

    override fun onStart(activityType: ScreenActivityType, metaData: HashMap<ScreenTransitionDataKey, Any>?) {
        super.onStart(activityType, metaData)
        subscribePubNubListener()
        // The first start configures the bubbles that super already built from the screen fields,
        // creates the scroll button and sets up pagination. Later starts only reattach the
        // pagination scroll listener, because onPause and onStop dispose it.
        if (!initialized) {
            configureExistingMessages()
            setupScrollDownButton()
            if (isPaginationEnabled()) {
                setupPagination()
            }
            initialized = true
        } else {
            paginationHelper?.attachScrollListener()
        }

        // Removing before adding keeps a single registration when onStart runs again without a
        // stop in between.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        footerLayoutListener?.let {
            footerItemsContainer.viewTreeObserver.removeOnGlobalLayoutListener(it)
            footerItemsContainer.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // Coming from BhIntakeViewController triggers the fetch action with no response data, so
        // no requested dates or message ids are attached to it.
        val fromController = metaData?.get(ScreenTransitionDataKey.FROM_CONTROLLER)
        if (fromController is BhIntakeViewController) {
            handleFetchAction(null)
        }
    }

    override fun onStartPopTransition() {
        super.onStartPopTransition()
        // Layout listeners are removed while the screen is popped, so keyboard or footer changes
        // during the transition cause no scroll or margin updates.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        footerLayoutListener?.let {
            footerItemsContainer.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        navigationController.progressBar.makeImportantForAccessibility()
    }

    override fun onStop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        footerLayoutListener?.let {
            footerItemsContainer.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        // Pairs with attachScrollListener in onStart, which runs on the next start.
        paginationHelper?.dispose()

        navigationController.progressBar.makeImportantForAccessibility()

        // The listener is removed on every stop and added again by subscribePubNubListener in
        // onStart, so events are handled only while the screen is started.
        unsubscribePubNubListener()

        super.onStop()
    }

    override fun onActivityDestroyed() {
        super.onActivityDestroyed()
        // After onStop this call finds the field already null and does nothing.
        unsubscribePubNubListener()
    }

    /**
     * Replaces roomConfig with the parsed configuration entry. When the entry is missing or does
     * not parse, roomConfig becomes null and the chat prompt visibility is left as it was.
     */
    private fun loadConfiguration() {
        roomConfig =
            dataObjectAs<JSONObject>(Misc.screenDataObject(screenData, "configuration"))?.let { config ->
                MessageRoomConfig.Factory.fromJsonOrNull(config)?.also { roomConfig ->
                    applyConfigVisibility(roomConfig)
                }
            }
    }

    /**
     * The prompt is shown only when writing is allowed and the input is not hidden. For example,
     * isWritingAllowed true with isInputHidden true gives an enabled prompt that is GONE.
     */
    private fun applyConfigVisibility(config: MessageRoomConfig) {
        chatPrompt.isEnabled = config.isWritingAllowed
        chatPrompt.visibility =
            if (!config.isInputHidden && config.isWritingAllowed) View.VISIBLE else View.GONE
    }

    /**
     * The bottom offset grows with the footer height. For example, a 16 px margin plus a 120 px
     * footer gives 136 px.
     */
    private fun computeBottomInset(): Int = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin) + footerItemsContainer.height

    /**
     * Created once by setupScrollDownButton and added to rootView. updateScrollDown hides it by
     * moving it below this inset rather than by changing its visibility.
     */
    protected var scrollDownButton: TDImageButton? = null

    /**
     * At most one auto-response bubble exists at a time. It is appended to screenItemsContainer
     * only while autoResponseField is null, and removeAutoResponseField resets that field.
     */
    private fun showAutoResponse() {
        if (autoResponseField == null) {
            autoResponseField = createAutoResponseField().also { field ->
                createViewForField(screenItemsContainer, -1, field)
                // The avatar comes from the SystemUser participant. It is null when no such
                // participant is known or the bubble lacks the auto-response option.
                field.view?.let { view ->
                    if (view is MessagingBubble) view.setAvatarImage(findAutoResponseParticipant(view))
                }
            }
        }
    }

    /**
     * Without a room configuration, camera and photo library are both allowed and the file type
     * list is null.
     */
    private fun createPhotoHandlerConfiguration(): PhotoHandler.PhotoHandlerConfiguration {
        Logger.TDLogV(this, "Create configuration ")
        return roomConfig?.let { config ->
            PhotoHandler.PhotoHandlerConfiguration(
                config.isCameraAllowed,
                config.isPhotoLibraryAllowed,
                true,
                config.allowedFileTypes,
            )
        } ?: PhotoHandler.PhotoHandlerConfiguration(true, true, true, null)
    }

    private fun setupGlobalLayoutListener() {
        // Scrolls to the bottom only when the keyboard state flips. The state is compared against
        // the one captured when the listener was created, so layout passes with no keyboard change
        // do nothing.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasKeyboardOpen = activity.isKeyboardOpen()
            override fun onGlobalLayout() {
                val nowKeyboardOpen = activity.isKeyboardOpen()
                if (nowKeyboardOpen != wasKeyboardOpen) {
                    scrollDown()
                    wasKeyboardOpen = nowKeyboardOpen
                }
            }
        }
    }

    private fun setupScrollDownButton() {
        // A second call returns here, so the button and the footer listener are built only once.
        if (scrollDownButton != null) return

        scrollDownButton = TDImageButton(mainAct).apply {
            setImageResource(R.drawable.ic_fast_scroll)
            setOnClickListener {
                scrollDown()
                focusLastMessage()
            }
            (this@MessageRoomViewController.rootView as? ViewGroup)?.addView(this)
            val buttonSize = mainAct.pixDimen(R.dimen.gardafen_scroll_down_image)
            // Pinned bottom-right in rootView. Its height is fixed by gardafen_scroll_down_image
            // and its bottom margin clears the footer.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, buttonSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                bottomMargin = computeBottomInset()
                marginEnd = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin)
            }
            layoutParams = params
            background = ContextCompat.getDrawable(mainAct, R.drawable.gardafen_bg_circle_blue)
            backgroundTintList = ColorStateList.valueOf(screenColorManager.getColorByName(PaletteValues.FAST_SCROLL))
            contentDescription = "Back to the last message".localized()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

            // TalkBack reaches the button right after the sticky header, or right after the close
            // button when there is no header.
            onInitializeAccessibilityNodeInfo { _, info ->
                val traversalAfterView = stickyHeaderView?.findBestAccessibilityView()
                    ?: navigationController.closeButton
                info.setTraversalAfter(traversalAfterView)
            }

            // The button starts hidden without animation. With TalkBack on it stays visible, and
            // setupScreenWithData adds no scroll listener to toggle it. If the button is not laid
            // out yet, hiding waits for its first layout, because the hidden offset depends on its
            // height.
            if (!ApiInstance.isTalkbackEnabled()) {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    updateScrollDown(true, animated = false)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removes itself, so only the first layout hides the button.
                            v.removeOnLayoutChangeListener(this)
                            updateScrollDown(true, animated = false)
                        }
                    })
                }
            }
        }

        // keeps the button above the footer when the footer height changes
        footerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            scrollDownButton?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                // Set only on a change: setting the params lays out again, which would call this again.
                if (params.bottomMargin != computeBottomInset()) {
                    params.bottomMargin = computeBottomInset()
                    it.layoutParams = params
                }
            }
        }
    }

    /**
     * Copies the matching participant into field.data. With no match the field is left unchanged.
     * The default chatMessage is parsed from the same field.
     */
    private fun augmentFieldWithParticipant(
        field: Field,
        chatMessage: ChatMessage = ChatMessage.Factory.fromField(field),
    ) {
        participants.firstOrNull { it.id == chatMessage.participantId }?.let {
            field.data["participant"] = it
        }
    }

    private var autoResponseField: Field? = null
    private var autoResponseDisclaimer: String? = null

    /**
     * Loaded from screen data is_follow_up. When true, back navigation returns to the message list
     * and the toolbar gets a left button that does the same.
     */
    private var isFollowUp = false

    /**
     * A repeated disclaimer does nothing. A new one rebuilds the auto-response bubble so its text
     * changes, and shows it only when the last message qualifies.
     */
    private fun updateDisclaimer(newDisclaimerMessage: String) {
        if (autoResponseDisclaimer == newDisclaimerMessage) return

        removeAutoResponseField()
        autoResponseDisclaimer = newDisclaimerMessage
        val lastMessage = messages.lastOrNull()

        if (shouldShowAutoResponse(lastMessage)) {
            showAutoResponse()
        }
    }

    /**
     * Filled from the screen data participants entry and from participant objects inside inserted
     * messages. insertMessage adds an entry only when its id is not present yet.
     */
    private var participants = mutableListOf<ChatParticipant>()

    /**
     * Stays null when screen data has no pagination object, and every call on it is then skipped.
     */
    private var paginationHelper: MessageRoomPaginationHelper? = null

    var initialized: Boolean = false

    protected var roomConfig: MessageRoomConfig? = null

    /**
     * True from a load-more request until handlePaginationMessages or actionFailureCompletion
     * clears it. While it is true, further load-more calls are ignored, and a success response
     * carrying messages is handled as a page.
     */
    private var paginationLoading: Boolean = false

    /**
     * Loaded from screen data room_id. While it is null, every PubNub event is dropped.
     */
    var roomId: Int? = null

    override fun onPause() {
        // Stops the pagination scroll handling while paused; onStart attaches it again.
        paginationHelper?.dispose()
        super.onPause()
    }

    /**
     * Sends fetch_pagination_action with the helper's pagination data merged into the action data,
     * without hiding the keyboard. If screen data has no such action, nothing is sent and
     * paginationLoading stays false.
     */
    override fun onLoadMore(paginationData: JSONObject?) {
        if (paginationLoading) return
        (Misc.screenDataObject(screenData, "fetch_pagination_action") as? JSONObject)?.let {
            handleAction(ScreenParser.parseAction(it)?.also { action ->
                action.data.putAll(paginationData) // add pagination_data to fetch_action
            }, false)
            paginationLoading = true
        }
    }

    /** Reads [key] from [json] as [T]; returns null if it is missing or of another type. */
    private inline fun <reified T : Any> readJsonValue(json: JSONObject, key: String): T? {
        // A missing key and an explicit JSON null both give null before any getter is tried.
        if (!json.has(key) || json.isNull(key)) return null

        // A getter that throws is logged and gives null. For example, reading a non-numeric string
        // as Int fails this way.
        return try {
            when (T::class) {
                Boolean::class -> json.getBoolean(key) as? T
                Double::class -> json.getDouble(key) as? T
                Int::class -> json.getInt(key) as? T
                Long::class -> json.getLong(key) as? T
                String::class -> json.getString(key) as? T
                JSONObject::class -> json.getJSONObject(key) as? T
                JSONArray::class -> json.getJSONArray(key) as? T
                else -> {
                    Logger.TDLogE(json, "Unsupported JSON type [${T::class.qualifiedName}]")
                    null
                }
            }
        } catch (e: Exception) {
            Logger.TDLogE(json, e.message)
            null
        }
    }

    /**
     * Converts a screen or field data value to [T]. A JSON object goes through the deserializer
     * registered for [T] and falls back to a plain cast.
     */
    private inline fun <reified T : Any> dataObjectAs(value: Any?): T? {
        // Values that are not JSON objects are only cast, so a Boolean entry read as Boolean
        // passes and a mismatched type gives null.
        if (value !is JSONObject) return value as? T

        val container = JsonDeserializableContainer
        val deserializer = runCatching {
            container.jsonDeserializableMap[T::class] as JsonDeserializable<*>?
                ?: throw IllegalStateException(
                    "No [" + JsonDeserializable::class.simpleName + "] found for class " + T::class +
                        ". It should be added manually to " + JsonDeserializableContainer::class.qualifiedName +
                        ".jsonDeserializableMap",
                )
        }.onFailure {
            Logger.TDLogE(container, it.message)
        }.getOrNull()

        // When no deserializer is registered for T, or it returns null, the object falls back to a
        // plain cast.
        return deserializer?.fromJsonOrNull(value) as T? ?: value as? T
    }

    /**
     * Each message can change the screen title and subtitle. A missing key leaves the current
     * text.
     */
    private fun applyTitleAndSubtitle(fieldData: JSONObject?): Unit? {
        return fieldData?.let { data ->
            readJsonValue<String>(data, TITLE_KEY)?.let { title ->
                setTitle(title)
            }
            readJsonValue<String>(data, SUBTITLE_KEY)?.let { subTitle ->
                setSubtitle(subTitle)
            }
        }
    }

    protected fun configureExistingMessages() {
        // With an empty container, size is -1 and the range 0..-1 runs no iterations.
        val size = screenItemsContainer.childCount - 1

        for (i in 0..size) {
            if (screenItemsContainer.getChildAt(i) is MessagingBubble) {
                val b = screenItemsContainer.getChildAt(i) as MessagingBubble
                configureMessageParticipant(b)
                configureMessagingBubble(b)
            }
        }
        // After all bubbles are registered, the auto-response is shown when the last one
        // qualifies. The list then scrolls to the first unread indicator, or to the bottom when no
        // indicator was inserted.
        showMessageRoomAutoResponse()
        if (!highlightFirstUnread()) {
            scrollDown()
        }
    }

    private fun setupPagination() {
        val paginationData =
            Misc.screenDataObject(screenData, "pagination") as? JSONObject ?: return
        paginationHelper =
            MessageRoomPaginationHelper(rootScrollView, this, screenItemsContainer, mainAct)
                .apply {
                    paginationJSON = paginationData
                }
    }

    private fun setupPubNub() {
        // PubNub is initialized only when settings are present. Subscribing is still tried
        // afterwards, and it returns early when there is no websocket_refresh_action.
        PubNubHelper.obtainPubNubSettings(screenData)?.let {
            PubNubHelper.init(it)
        }
        subscribePubNubListener()
    }

    private fun applyTopOffset() {
        screenItemsContainer.gravity = Gravity.TOP
        // Replaces all four paddings of the container, which is why onConfigurationChanged applies
        // the offset again.
        screenItemsContainer.setPadding(0, mainAct.resources.getDimensionPixelSize(R.dimen.gardafen_message_room_top_offset), 0, 0)
    }

    private fun setupStickyHeader() {
        // The header field is parsed against this screen and added to rootView directly, so it
        // does not scroll with the messages.
        dataObjectAs<JSONObject>(Misc.screenDataObject(screenData, STICKY_HEADER_KEY))?.let { headerJSON ->
            val field = ScreenParser.parseField(headerJSON, null, false, screen, null)
            createViewForField(rootView as ViewGroup, -1, field)
            stickyHeaderView = field.view
        }
        stickyHeaderView?.let { header ->
            val params = header.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            // The top margin keeps the header below the navigation bar.
            params.topMargin = mainAct.resources.getDimensionPixelSize(R.dimen.gardafen_navigation_bar_height)
            header.layoutParams = params

            // the messages start below the header
            header.doOnLayout {
                rootScrollView.updatePadding(top = it.height)
            }

            // TalkBack reads the header after the subtitle.
            header.onInitializeAccessibilityNodeInfo { _, info ->
                info.setTraversalAfter(subTitleTV)
            }
        }
    }

    /**
     * The disclaimer becomes both title and text, and the type is the current bubbleFieldType.
     * findAutoResponseParticipant looks for the auto-response option added here. field_data is
     * created when absent before the systemMessage palette id is written into it.
     */
    private fun createAutoResponseField() = Field().apply {
        name = AUTO_RESPONSE_FIELD_NAME
        title = autoResponseDisclaimer
        text = title
        type = bubbleFieldType
        params.add("TDFieldOptionMessagingAutoResponse")
        (this.fieldData ?: JSONObject().also { data["field_data"] = it })
            .put("paletteId", "systemMessage")

        // Falls back to AUTO_RESPONSE_PARTICIPANT when no SystemUser participant is known.
        data["participant"] = findSystemUserParticipant() ?: ChatParticipant.Factory.AUTO_RESPONSE_PARTICIPANT
    }

    private fun setFooterFields(fooFields: List<Field>) {
        // only the chat prompt stays in the footer
        footerItemsContainer.iterator().apply {
            while (hasNext()) {
                if (next() !is ChatPrompt) {
                    remove()
                }
            }
        }

        // A field whose params are null is kept. New footer fields are appended after the
        // remaining chat prompt.
        fooFields.filter {
            it.params?.contains("TDFieldOptionIgnore") != true
        }.onEach {
            createViewForField(footerItemsContainer, null, it)
        }
    }

    override fun invokeSelector(name: String?) {
        // Base selector handling runs first. The selector checked here is the one that the
        // follow-up toolbar button sends.
        super.invokeSelector(name)
        if (name == "backToMessageListAction") {
            navigateBackToMessageList()
        }
    }

    private fun navigateBackToMessageList() {
        // Does nothing without a parent navigation controller. Otherwise the parent hides its
        // modal, pops its top screen and selects the inbox tab of each
        // MessageCenterListViewController in its stack.
        navigationController.parentNavController?.let { parentNav ->
            parentNav.hideModalScreen()
            parentNav.popScreen(true, true, null)

            selectInboxTabs(parentNav.controllers)
        }
    }

    protected fun removeAutoResponseField() {
        // Removes both the view and the reference, so the next showAutoResponse builds a fresh
        // bubble.
        autoResponseField?.let {
            removeField(it.name)
            autoResponseField = null
        }
    }

    private var fetchAction: Action? = null

    /**
     * Clears only the two lists. Bubble views already in the container stay where they are.
     */
    fun clearMessagesAndParticipants() {
        messages.clear()
        participants.clear()
    }

    fun handleFetchAction(responseJSON: JSONObject? = null) {
        // Nothing is sent when screen data has no fetch_action.
        parseFetchActionWithData(responseJSON)?.also {
            handleAction(it, true)
        }
    }

    /**
     * Overridable hook for bubble action buttons. By default it sends the action and hides the
     * keyboard.
     */
    open fun handleBubbleActionClick(action: Action, messagingBubbleText: MessagingBubbleText) {
        handleAction(action, true)
    }

    private fun configureMessagingBubble(b: MessagingBubble, position: Int = -1) {
        // A bubble whose message id is already in messages is left untouched, so wiring and
        // registration happen only once per id.
        var message = messages.firstOrNull { b.chatMessage.messageId == it.chatMessage.messageId }
        if (null == message) {
            if (b is TextChatBubbleMessaging) {
                showTextBubbleDetails(b)
            }
            if (b is MessagingBubbleText) {
                b.setActionClick(object : MessagingBubbleActionButton.OnActionButtonClickListener {
                    override fun onActionButtonClick(actionData: ChatActionData) {
                        actionData.action?.also { action ->
                            handleBubbleActionClick(action, b)
                            // The button's field-state action events run after the action itself
                            // has been handled.
                            handleActionEvent(
                                FieldActionEvent.ON_CLICK_EVENT,
                                actionData.actionEventStates,
                            )
                        }
                    }
                })
            }
            // Position -1 appends. Any other value inserts at that index of messages, which
            // paginated pages use to place older bubbles first.
            if (position != -1) {
                messages.add(position, b)
            } else {
                messages.add(b)
            }
        }
    }

    override fun createFieldStateHandler(): IFieldStateHandler {
        // The view set is built inside a lambda, so it reflects the bubbles that exist when
        // FieldStateHandler invokes it. toSet drops views that are reached twice.
        return FieldStateHandler(
            {
                (
                    messages
                        .filterIsInstance<MessagingBubbleText>()
                        .flatMap { it.actionButtonsList } +
                        screenData.fields.flatMap { field ->
                            field.allViews()
                        } + rootView + navigationController.progressBar
                    ).toSet()
            },
            createDefaultStateHandlersProvider(),
        )
    }

    private fun findSystemUserParticipant(): ChatParticipant? =
        participants.firstOrNull { it.type == "SystemUser" }

    /**
     * Only bubbles that carry the auto-response option get the SystemUser participant.
     */
    private fun findAutoResponseParticipant(bubble: MessagingBubble): ChatParticipant? =
        findSystemUserParticipant()?.takeIf {
            bubble.viewField.params.contains("TDFieldOptionMessagingAutoResponse")
        }

    private fun transformFields(fields: List<Field>) {
        fields.forEach {
            augmentFieldWithParticipant(it)
        }
    }

    /**
     * Records the message's participant when new, attaches it to the field, creates the view at
     * position (-1 appends) and configures it when it is a bubble. Title and subtitle from field
     * data apply even when the view is not a bubble.
     */
    open fun insertMessage(message: Field, position: Int) {
        dataObjectAs<JSONObject>(Misc.fieldDataObject(message, "participant"))?.let { messageParticipant ->
            ChatParticipant.Factory.fromJsonOrNull(messageParticipant)?.let {
                if (participants.find { participant -> participant.id == it.id } == null) {
                    participants.add(it)
                }
            }
        }

        augmentFieldWithParticipant(message)

        createViewForField(screenItemsContainer, position, message)

        (message.view as? MessagingBubble)?.let {
            configureMessageParticipant(it)
            configureMessagingBubble(it, position)
        }

        applyTitleAndSubtitle(message.fieldData)
    }

    open fun configureMessageParticipant(bubble: MessagingBubble) {
        // Right-aligned bubbles get no avatar but set bubbleFieldType, which the auto-response
        // field then reuses. Other bubbles get the avatar of their participant, or null when that
        // participant is unknown.
        if (isRightAligned(bubble)) {
            bubbleFieldType = bubble.viewField.type
        } else {
            bubble.setAvatarImage(findParticipantForBubble(bubble))
        }
    }

    private fun isRightAligned(bubble: MessagingBubble): Boolean =
        bubble.viewField?.params?.contains("TDFieldOptionRight") == true

    private fun findParticipantForBubble(bubble: MessagingBubble) =
        participants.firstOrNull { it.id == bubble.chatMessage.participantId }

    fun insertUniqueMessage(
        message: Field,
        position: Int = -1,
        handleLastMessage: Boolean = false,
    ) {
        // When the message id already exists, only a MessagingBubbleText is updated in place.
        // Other bubble types with a known id are left as they are.
        val newMessage = ChatMessage.Factory.fromField(message)
        val moreOldMessage =
            messages.firstOrNull { it.chatMessage.messageId == newMessage.messageId }

        if (null == moreOldMessage) {
            removeAutoResponseField() // ensure any previous autoresponse is removed before inserting the message

            // whether the list is scrolled to the bottom before the insert
            val isAtBottom = !rootScrollView.canScrollVertically(1)
            insertMessage(message, position)

            // Only the last message of an appended batch scrolls, announces or shows the
            // auto-response again.
            if (handleLastMessage) {
                scrollAfterInsert(isAtBottom)
            }
        } else {
            updateExistingBubble(moreOldMessage, newMessage)
        }

        // only the latest message with this option keeps its actions active
        if (message.params?.contains("TDFieldOptionMessagingLastActiveLink") == true) {
            updateLastActiveLinks()
        }
    }

    private fun updateExistingBubble(messagingBubble: MessagingBubble, newMessage: ChatMessage) {
        when (messagingBubble) {
            is MessagingBubbleText -> messagingBubble.updateMessage(newMessage)
        }
    }

    private fun updateLastActiveLinks() {
        // Reversing the filtered list makes index 0 the newest flagged bubble. For example, with
        // three flagged bubbles, the two older ones get their actions disabled.
        messages.filterIsInstance<MessagingBubbleText>()
            .filter { it.viewField?.params?.contains("TDFieldOptionMessagingLastActiveLink") == true }
            .asReversed().forEachIndexed { index, messagingBubbleText ->
                if (index > 0) {
                    messagingBubbleText.disableActions()
                }
            }
    }

    open fun disableActions(bubble: MessagingBubbleText) {
        bubble.disableActions()
    }

    private fun showLoadingHeader() {
        // Inserts a separator-height HeaderLabel only when the container has no children.
        if (screenItemsContainer.childCount == 0) {
            screenItemsContainer.addView(
                HeaderLabel(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        mainAct.resources.getDimensionPixelSize(R.dimen.gardafen_general_separator),
                    )
                },
                0,
            )
        }
    }

    /**
     * Hiding slides the button down by its height plus the bottom inset and fades it out. Showing
     * returns it to translation 0 and alpha 1. For example, a height of 48 and an inset of 136
     * give a 184 px offset. Focusability changes only after the animation ends.
     */
    private fun updateScrollDown(hide: Boolean, animated: Boolean = true) {
        val animationTime = mainAct.resources.getInteger(android.R.integer.config_shortAnimTime)
        scrollDownButton?.run {
            var endTranslation = 0f
            var endAlpha = 1f
            if (hide) {
                endTranslation = (height + computeBottomInset()).toFloat()
                endAlpha = 0f
            }
            // a hidden button must not take focus
            val task = Runnable { isFocusable = !hide }
            if (animated) {
                animate()
                    ?.translationY(endTranslation)
                    ?.alpha(endAlpha)
                    ?.setDuration(animationTime.toLong())
                    ?.setStartDelay(100)
                    ?.withEndAction(task)
            } else {
                alpha = endAlpha
                translationY = endTranslation
                task.run()
            }
        }
    }

    /**
     * Every decrypted event first resets urlRequest, and events for other rooms are then dropped.
     * For this room, pagination data is merged before the messages are inserted, and the
     * configuration, footer fields and disclaimer are applied afterwards.
     */
    inner class MessageRoomPubNubListener(
        decryptManager: MessageDecryptManager,
    ) : BaseDecryptedPubNubListener(decryptManager) {

        override fun onDecryptedMessageReceived(json: JSONObject) {
            clearUrlRequest()
            if (isForThisRoom(json)) {
                mergePaginationData(json)
                handleMessages(json)
                applyRoomConfig(json)
                handleFooterFields(json)
                handleAutoResponseDisclaimer(json)
            }
        }

        override fun onDecryptionError(error: com.gardafen.members.sdk.api.Error) {
            clearUrlRequest()
            // Decryption errors go through actionFailureCompletion, which also ends a pending
            // pagination load.
            actionFailureCompletion(error)
        }

        private fun handleFooterFields(json: JSONObject) {
            json.extractData()?.optJSONArray(FOOTER_FIELDS_KEY)?.let {
                it.parseFields(true, this@MessageRoomViewController.screenData)
                    ?.let { fields ->
                        setFooterFields(fields)
                    }
            }
        }

        private fun handleMessages(json: JSONObject) {
            // The event must carry a top-level messages array, because getJSONArray throws
            // otherwise. Entries that are not objects reach parseField as null through
            // optJSONObject.
            val messagesJSONArray = json.getJSONArray(MESSAGES_KEY)
            val fields = mutableListOf<Field>()
            for (i in 0 until messagesJSONArray.length()) {
                val messageJSON = messagesJSONArray.optJSONObject(i)
                val field =
                    ScreenParser.parseField(
                        messageJSON,
                        null,
                        false,
                        this@MessageRoomViewController.screenData,
                        null,
                    )
                field?.let {
                    fields.add(it)
                }
            }
            insertUniqueMessages(fields)
        }

        private fun isForThisRoom(json: JSONObject): Boolean {
            // An event without message_room_id, or any event while roomId is unset, is ignored.
            // For example, roomId 12 accepts only events with message_room_id 12.
            val roomId = json.optInt(MESSAGE_ROOM_ID_KEY, -1)
            if (roomId == -1) {
                return false
            }
            if (this@MessageRoomViewController.roomId == null || this@MessageRoomViewController.roomId != roomId) {
                return false
            }
            return true
        }
    }

    fun JSONObject.extractData(): JSONObject? = optJSONObject("data")

    private fun handleAutoResponseDisclaimer(json: JSONObject) {
        // An empty or missing disclaimer leaves the current one in place.
        json.extractData()?.optString(AUTO_RESPONSE_DISCLAIMER_KEY)?.takeIf {
            it.isNotEmpty()
        }?.let {
            updateDisclaimer(it)
        }
    }

    private fun showMessageRoomAutoResponse(): Boolean {
        // Returns true even when the auto-response bubble already existed and showAutoResponse
        // added nothing.
        if (shouldShowAutoResponse(messages.lastOrNull())) {
            showAutoResponse()
            return true
        }
        return false
    }

    open fun subscribePubNubListener() {
        if (this.pubNubListener != null) {
            return
        }
        // Without a websocket_refresh_action no listener is created, and pubNubListener stays
        // null.
        val pubNubDecryptionAction =
            PubNubHelper.obtainDecryptionAction(screenData, "websocket_refresh_action")
                ?: return
        val pubNubListener = createDecryptedListener(pubNubDecryptionAction)
        PubNubHelper.addListener(pubNubListener)
        this.pubNubListener = pubNubListener
    }

    fun unsubscribePubNubListener() {
        pubNubListener?.let {
            PubNubHelper.removeListener(it)
        }
        pubNubListener = null
    }

    private fun createDecryptedListener(decryptAction: Action): MessageRoomPubNubListener {
        // The manager gets the urlRequest object current at this moment. Refresh params are read
        // through the bound reference whenever the manager invokes it.
        val urlRequest = urlRequest
        val decryptManager =
            MessageDecryptManager(
                decryptAction,
                urlRequest,
                this::getMessagingRefreshUrlParams,
            )
        return MessageRoomPubNubListener(decryptManager)
    }

    private fun focusLastMessage() {
        // Targets the last child of the container, which can be the auto-response bubble or a
        // delimiter rather than a message.
        screenItemsContainer.children
            .lastOrNull()
            ?.findBestAccessibilityView(true)
            ?.also { view ->
                focusAccessibilityView(view)
            }
    }

    /**
     * Sends every known participant id and, when a last message exists, its id as Int. For
     * example, participants 4 and 9 with last message 120 give participants_ids [4, 9] and
     * last_message_id 120.
     */
    open fun getMessagingRefreshUrlParams(): MutableMap<String, Any> =
        mutableMapOf<String, Any>(
            PARTICIPANTS_IDS_KEY to
                participants.map { it.id },
        ).apply {
            messages.lastOrNull()?.chatMessage?.messageId?.toInt()?.also { lastMessageId ->
                put(
                    LAST_MESSAGE_ID_KEY,
                    lastMessageId,
                )
            }
        }

    /**
     * Appends a bold TODAY delimiter unless the field registered as dateDelimiter already has that
     * localized title.
     */
    open fun createTodayDelimiterField() {
        val today = ApiInstance.activityHelper.getLocalizedString("TODAY")
        if (!hasTodayDelimiter(today)) {
            val todayField = Field().apply {
                title = today
                type = "dateDelimiter"
                name = "dateDelimiter"
                params.add("TDFieldOptionBold")
            }
            createViewForField(
                screenItemsContainer,
                -1,
                todayField,
            )
        }
    }

    private fun hasTodayDelimiter(todayTitle: String) =
        fields["dateDelimiter"]?.let { delimiterField ->
            if (delimiterField is FieldValueHandler) {
                delimiterField.field?.title == todayTitle
            } else {
                false
            }
        } ?: false

    /**
     * Unlike loadConfiguration, a missing or unparsable configuration keeps the current
     * roomConfig.
     */
    private fun applyRoomConfig(json: JSONObject) {
        json.extractData()?.optJSONObject("configuration")?.let {
            MessageRoomConfig.Factory.fromJsonOrNull(it)
        }?.also {
            roomConfig = it
            applyConfigVisibility(it)
        }
    }

    private fun scrollAfterInsert(isAtBottom: Boolean) {
        // Scrolls down when the auto-response was shown or the list was at the bottom before the
        // insert. With an auto-response, focus moves to the last child. Otherwise a new left-side
        // messageRoomBubble is announced.
        val didShowAutoResponse = showMessageRoomAutoResponse()
        if (didShowAutoResponse || isAtBottom) {
            scrollDown()
        }
        if (didShowAutoResponse) {
            focusLastMessage()
        } else {
            messages.lastOrNull()?.let { messagingBubble ->
                messagingBubble.viewField?.takeIf { field ->
                    field.type == "messageRoomBubble" && field.params?.contains("TDFieldOptionRight") != true
                }?.let { field ->
                    announceNewMessage(field)
                }
            }
        }
    }

    private fun mergePaginationData(json: JSONObject) {
        // Only pagination objects with a record_id are merged into the helper.
        json.extractData()?.optJSONObject("pagination")
            ?.takeIf { it.has("record_id") }
            ?.also {
                paginationHelper?.mergeAdditionalPaginationData(it)
            }
    }

    private fun announceNewMessage(message: Field) {
        // The announcement carries the progress bar title and, when not empty, the subtitle, for
        // example "Inbox. Care team".
        val progressDescription = StringBuilder().apply {
            append(navigationController.progressBarTitle.text).append(". ")
            subTitleTV?.text?.also { if (it.isNotEmpty()) append(it) }
        }

        val announcement =
            "You received new message now, for: %s".localized(
                progressDescription.toString(),
            )
        screenItemsContainer.announceForAccessibility(announcement)
    }

    private fun handlePaginationMessages(json: JSONObject) {
        // The helper gets the page's pagination object before the messages are inserted.
        paginationHelper?.onLoadSuccess(json.optJSONObject("pagination"))

        val messages = json.getJSONArray(MESSAGES_KEY)

        val messageList = mutableListOf<Field>()

        for (i in 0 until messages.length()) {
            val message = messages.getJSONObject(i)
            val field =
                ScreenParser.parseField(
                    message,
                    null,
                    false,
                    screenData,
                    null,
                )
            messageList += field
        }

        // distance from the scroll position to the bottom, kept while older messages are prepended
        val height = screenItemsContainer.height
        val scroll = rootScrollView.scrollY
        // For example, a height of 3000 and a scrollY of 2400 keep 600. After older messages make
        // the container 4500 tall, scrollTo(0, 3900) shows the same messages as before.
        val positionFromBottomToTop = height - scroll
        insertUniqueMessages(messageList, true)

        screenItemsContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removes itself, so only the layout that follows this insert restores the scroll
                // position.
                v.removeOnLayoutChangeListener(this)
                rootScrollView.scrollTo(0, v.height - positionFromBottomToTop)
            }
        })

        // Cleared right after the insert, before that layout runs.
        paginationLoading = false
    }

    /**
     * Paginated messages take indexes 0, 1, 2 and so on, so a page keeps its order at the start of
     * the container. They never scroll, and the auto-response is checked once after the page.
     * Other batches append, and only their last message handles scrolling. Date delimiters are
     * refreshed after either kind.
     */
    fun insertUniqueMessages(messages: List<Field>, paginationMessages: Boolean = false) {
        if (paginationMessages) {
            messages.forEachIndexed { index, item ->
                insertUniqueMessage(item, index, false)
            }
            showMessageRoomAutoResponse()
        } else {
            messages.forEachIndexed { index, it ->
                insertUniqueMessage(it, -1, index == messages.size - 1)
            }
        }

        DateDelimiterHelper.updateDateDelimiterViews(this, screenItemsContainer)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The top padding is set again after a configuration change.
        applyTopOffset()
    }

    override fun createHeaderColorManager(palette: TDPalette): ColorManager = MessageRoomHeaderColorManager(ColorSet.create(activity, palette = palette), activity, tintColor)
    override fun createFooterColorManager(palette: TDPalette): ColorManager = MessageRoomFooterColorManager(ColorSet.create(activity, palette = palette), activity)
    override fun createScreenColorManager(palette: TDPalette): ColorManager {
        // When the top bar has no background color, it takes the header manager's BACKGROUND.
        // headerColorManager must therefore exist before this runs.
        if (screenData.navConfig.topNavBar.backgroundColor == null) {
            screenData.navConfig.topNavBar.backgroundColor =
                with(ColorUtils) { headerColorManager.getColorByName(PaletteValues.BACKGROUND).toHexString() }
        }
        return MessageRoomScreenColorManager(ColorSet.create(activity, palette = palette), activity, tintColor)
    }

    override fun shouldShowChatPrompt(): Boolean {
        return true
    }

    private fun parseFetchAction(): Action? {
        return dataObjectAs<JSONObject>(Misc.screenDataObject(screen, FETCH_ACTION_KEY))?.let {
            ScreenParser.parseAction(it)
        }
    }

    /**
     * Each value is applied only when present with the expected type. Participants are appended,
     * not replaced. The participants entry is cast with as, so a value that is neither a JSONArray
     * nor null throws.
     */
    private fun loadScreenState() {
        (Misc.screenDataObject(screen, AUTO_RESPONSE_DISCLAIMER_KEY) as? String)?.also {
            autoResponseDisclaimer = it
        }
        (Misc.screenDataObject(screen, "is_follow_up") as? Boolean)?.also {
            isFollowUp = it
        }
        (Misc.screenDataObject(screen, PARTICIPANTS_KEY) as JSONArray?)?.also {
            for (i in 0 until it.length()) {
                val participant = ChatParticipant.Factory.fromJson(it.getJSONObject(i))
                participants.add(participant)
            }
        }
        (Misc.screenDataObject(screen, "room_id") as? Int)?.also {
            roomId = it
        }
    }

    /**
     * Limits the unread indicator to one insertion for the lifetime of the controller.
     */
    private var unreadMessageShown = false

    /**
     * Inserts the unread message indicator above the first unread message and scrolls to it.
     * Returns true if the indicator was inserted.
     */
    fun highlightFirstUnread(): Boolean {
        val firstUnread = messages.firstOrNull { it.chatMessage.data.isFirstUnread }
        if (firstUnread is View && !unreadMessageShown) {
            // When the first unread bubble is the first child, getChildAt(-1) gives null and the
            // index is not moved.
            var indexForUnreadMessageView = screenItemsContainer.indexOfChild(firstUnread)
            // place the indicator above the date delimiter of that message
            if (screenItemsContainer.getChildAt(indexForUnreadMessageView - 1) is DateDelimiterView) {
                indexForUnreadMessageView -= 1
            }
            createViewForField(
                screenItemsContainer,
                indexForUnreadMessageView,
                UnreadMessageView.createDefaultField(),
            )
            unreadMessageShown = true

            // Posted so that the scroll runs after the indicator is laid out. It scrolls to the
            // indicator's bottom minus the top padding, which is the sticky header height, and
            // never below 0. For example, a bottom of 900 with a padding of 120 scrolls to 780.
            mainAct.handler.post {
                val unreadView = screenItemsContainer.getChildAt(indexForUnreadMessageView)
                rootScrollView.smoothScrollTo(0, (unreadView.bottom - rootScrollView.paddingTop).coerceAtLeast(0))
            }

            return true
        }
        return false
    }

    private fun parseFetchActionWithData(responseJSON: JSONObject?): Action? {
        // Copies the requested_dates and message_id arrays from the response into the fetch action
        // data when present. A message_id that is not an array is skipped.
        return parseFetchAction()?.also { action ->
            responseJSON?.let { readJsonValue<JSONArray>(it, REQUESTED_DATES_KEY) }?.also { requestedDates ->
                action.data.put(REQUESTED_DATES_KEY, requestedDates)
            }

            responseJSON?.let { readJsonValue<JSONArray>(it, MESSAGE_ID_KEY) }?.also { messageIdArray ->
                action.data.put(MESSAGE_ID_KEY, messageIdArray)
            }
        }
    }

    /**
     * enable_message_id and disable_message_id each toggle the actions of the matching text
     * bubble. Enabling runs first, and ids with no matching bubble are ignored.
     */
    fun updateMessagesState(responseJSON: JSONObject) {
        val enableMessageId = readJsonValue<Int>(responseJSON, ENABLE_MESSAGE_ID_KEY)
        enableMessageId?.let {
            setMessageActionsEnabled(messageId = it, isEnable = true)
        }
        val disableMessageId = readJsonValue<Int>(responseJSON, DISABLE_MESSAGE_ID_KEY)
        disableMessageId?.let {
            setMessageActionsEnabled(messageId = it, isEnable = false)
        }
    }

    private fun setMessageActionsEnabled(messageId: Int, isEnable: Boolean) {
        val existingMessage = messages.filterIsInstance<MessagingBubbleText>().firstOrNull {
            it.chatMessage.messageId == messageId
        }
        existingMessage?.also { messageBubble ->
            if (isEnable) {
                messageBubble.enableActions()
            } else {
                disableActions(messageBubble)
            }
        }
    }

    override fun setUpToolbar() {
        super.setUpToolbar()
        // For follow-up rooms, a missing left button is created with the back-to-list selector,
        // and an existing button without an action gets that selector. An existing action is kept.
        if (isFollowUp) {
            val action = Action().apply {
                type = "selector"
                value = "backToMessageListAction"
            }
            val leftButton = screenData.navConfig.topNavBar.leftButton
            if (leftButton == null) {
                val topNavBar = screenData.navConfig.topNavBar
                topNavBar.leftButton = ScreenNavConfig().TopNavBar().NavButton().apply {
                    show = true
                    this.action = action
                }
            } else if (leftButton.action == null) {
                leftButton.action = action
            }
        }
    }

    override fun setupChatPrompt() {
        super.setupChatPrompt()
        val chatPrompt = chatPrompt
        // When is_input_hidden is present, it decides visibility. When it is absent, a GONE prompt
        // stays GONE and any other state becomes VISIBLE.
        val isInputHidden = dataObjectAs<Boolean>(Misc.screenDataObject(screenData, IS_INPUT_HIDDEN_KEY))
        chatPrompt.visibility =
            if (isInputHidden ?: (chatPrompt.visibility == View.GONE)) View.GONE else View.VISIBLE
        chatPrompt.setEditTextTextColor(footerColorManager.getColorByName(PaletteValues.TEXT_INPUT))
        chatPrompt.setEditTextStrokeColor(footerColorManager.getColorByName(PaletteValues.TEXT_INPUT_OUTLINE))
        chatPrompt.setEditTextBackgroundColor(footerColorManager.getColorByName(PaletteValues.BACKGROUND))
        chatPrompt.setSeparatorBackgroundColor(footerColorManager.getColorByName(PaletteValues.SEPARATOR))
        chatPrompt.setEditTextStrokeFocusedColor(screenColorManager.getColorByName(PaletteValues.ACTIVE))

        val addIcon = ResourcesCompat.getDrawable(chatPrompt.resources, R.drawable.ic_add_icon, null)
        // The add icon takes the ACTIVE color in the enabled state and the DISABLED color
        // otherwise.
        val iconTint = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
            intArrayOf(
                screenColorManager.getColorByName(PaletteValues.ACTIVE),
                screenColorManager.getColorByName(PaletteValues.DISABLED),
            ),
        )
        addIcon?.setTintList(iconTint)
        chatPrompt.addAttachmentButton(
            { photo -> openPhotoModal(photo) },
            { error -> handleFileChoosingError(error) },
            addIcon,
            { createPhotoHandlerConfiguration() },
        )
        chatPrompt.setCustomSubmitButton(
            MessagingSendButton(
                mainAct,
                screenColorManager.getColorByName(PaletteValues.ACTIVE),
                screenColorManager.getColorByName(PaletteValues.DISABLED),
            ),
        )
    }

    /**
     * Delimiter fields are stripped and participants loaded before super builds the views, so each
     * field already carries its participant. The sticky header, top offset, PubNub and
     * configuration steps come after super because they use the views it creates.
     */
    override fun setupScreenWithData(screen: Screen) {
        if (screen.barColor.isNullOrEmpty()) {
            screen.barColor = "black"
        }
        DateDelimiterHelper.removeDateDelimiterFields(screen)
        loadScreenState()
        transformFields(screen.fields)
        super.setupScreenWithData(screen)
        setupStickyHeader()
        showLoadingHeader()
        applyTopOffset()
        setupPubNub()
        loadConfiguration()
        DateDelimiterHelper.updateDateDelimiterViews(this, screenItemsContainer)
        bubbleFieldType = "messageRoomBubble"
        rootScrollView.overScrollMode = View.OVER_SCROLL_NEVER
        if (!ApiInstance.isTalkbackEnabled()) {
            rootScrollView.viewTreeObserver.addOnScrollChangedListener {
                // For example, a content bottom of 5000, a height of 1800 and a scrollY of 3100
                // leave 100 px, so the button hides.
                val scrollY = rootScrollView.scrollY
                // hide the button while within 150px of the bottom
                updateScrollDown(rootScrollView.getChildAt(0).bottom - rootScrollView.height - scrollY <= 150)
            }
        }
        setupGlobalLayoutListener()
    }

    override fun submitChatMessage(text: String?) {
        // Null or whitespace-only text is not sent.
        if (text.isNullOrBlank()) {
            return
        }
        super.submitChatMessage(text)
    }

    private fun selectInboxTabs(controllers: Stack<BaseViewController>) {
        controllers.forEach { controller ->
            if (controller is MessageCenterListViewController) {
                controller.selectVPCInboxTab()
            }
        }
    }

    /**
     * Submits the uploaded attachment with its description as a message.
     */
    private fun submitAttachment(uuid: String?, description: String?) {
        // attachment_id is set on urlRequest before the message params are added. The screen
        // action then sends the request.
        urlRequest.params[ATTACHMENT_ID_KEY] = uuid
        addParamsToSubmitMessage(description)
        screenActionRequested()
    }

    override fun backNavigationAllowed(): Boolean {
        // While screen data holds an on-close-delete field, back closes that dialog and leaves the
        // screen open.
        return if (screenData.containsOnCloseDeleteField()) {
            cleanUpAttachmentDialog()
            false
        } else {
            true
        }
    }

    fun cleanUpAttachmentDialog() {
        screenData.deleteOnBackPressedViews()
        rootView.restoreAccessibilityMode()
        navigationController.progressBar.restoreAccessibilityMode()
    }

    override fun onBackButtonPressed(onConfirm: Runnable?) {
        if (screenData.containsOnCloseDeleteField()) {
            cleanUpAttachmentDialog()
        } else {
            super.onBackButtonPressed(onConfirm)
        }
    }

    override fun onBackPressedModalHandle(): Boolean {
        // Follow-up rooms return to the message list and report the back press as handled.
        return when (isFollowUp) {
            true -> {
                navigateBackToMessageList()
                true
            }

            else -> super.onBackPressedModalHandle()
        }
    }

    override fun actionFailureCompletion(error: com.gardafen.members.sdk.api.Error?) {
        super.actionFailureCompletion(error)
        // Ends a pending page load so that a later load-more can be sent again.
        if (paginationLoading) {
            paginationHelper?.onLoadError()
            paginationLoading = false
        }
    }

    override fun onBackPressedHandle(): Boolean = true

    /**
     * Hides the keyboard by default and then passes the action to the base handler with no field.
     */
    fun handleAction(action: Action?, shouldHideKeyboard: Boolean = true) {
        if (shouldHideKeyboard) {
            Misc.hideSoftKeyboard(activity)
        }
        super.handleAction(action, null)
    }

    override fun actionSuccessCompletion(responseHandler: URLResponse?) {
        super.actionSuccessCompletion(responseHandler)
        val responseJSON = responseHandler?.responseJSON ?: return

        Logger.TDLogV(this, "Action success ")
        clearUrlRequest()
        // A response carrying messages while a page is loading is handled as a page. Anything else
        // is read as a single message, taken from message or from the response itself, and
        // inserted only when its type is messageRoomBubble. Room configuration and disclaimer
        // updates apply only outside pagination.
        if (paginationLoading && responseJSON.optJSONArray(MESSAGES_KEY) != null) {
            handlePaginationMessages(responseJSON)
        } else {
            val messageJSON = responseJSON.optJSONObject("message") ?: responseJSON
            val messageType = messageJSON.optString("type")
            if (messageType == "messageRoomBubble") {
                ScreenParser.parseField(messageJSON, null, false, null, null).also { messageField ->
                    insertUniqueMessages(listOf(messageField))
                    messageField.fieldData?.also { fieldData ->
                        updateMessagesState(fieldData)
                    }
                }
            }

            applyRoomConfig(responseJSON)
            handleAutoResponseDisclaimer(responseJSON)
        }
    }

    override fun addParamsToSubmitMessage(text: String?) {
        super.addParamsToSubmitMessage(text)
        val params = urlRequest.params
        params[BODY_KEY] = text

        (Misc.screenDataObject(screen, CREATE_MESSAGE_PARAMS_KEY) as? JSONObject)?.also {
            urlRequest.params.putAll(JSON.toMap(it))
        }
        pendingMessageType?.also {
            urlRequest.params[MESSAGE_TYPE_CD_KEY] = it
            pendingMessageType = null
        }
    }

    /**
     * No messages (a null bubble) gives false. Otherwise only a right-aligned bubble without the
     * system-message option triggers the auto-response.
     */
    open fun shouldShowAutoResponse(bubble: MessagingBubble?): Boolean =
        bubble != null &&
            isRightAligned(bubble) &&
            !bubble.viewField.params.contains("TDFieldOptionMessagingSystem")

    fun clearUrlRequest() {
        // Replaces the request object, which drops the params of earlier submissions.
        urlRequest = URLRequest()
    }

    fun TDPalette.color(values: PaletteValues): Int = this.color(activity, values)

    open fun isPaginationEnabled(): Boolean = paginationEnabled

    private fun handleFileChoosingError(error: PhotoHandler.OnError.FileChoosingError) {
        // Only unsupported file types show an error; other choosing errors are ignored.
        when (error) {
            PhotoHandler.OnError.FileChoosingError.UNSUPPORTED_FILE_TYPE -> "Unsupported file type".localized()?.let { mainAct.showError(it) }
            else -> Unit
        }
    }

    private fun showTextBubbleDetails(textChatBubble: TextChatBubbleMessaging) {
        textChatBubble.setVerticalMargins(
            mainAct.resources.getDimensionPixelSize(R.dimen.gardafen_general_half_horizontal_margin),
        )
        textChatBubble.setDetailsText()
        // Posted so that the bubble is shown after the current view work finishes.
        mainAct.handler.post {
            textChatBubble.show(null)
        }
    }

    override fun onUploadComplete(newData: JSONObject?) {
        // Closes the photo modal and sends the upload's uuid and description. With null data, both
        // values are null.
        navigationController.hideModalScreen()
        val uuid = newData?.optString("uuid")
        val description = newData?.optString("description")
        submitAttachment(uuid, description)
    }

    fun onCustomerServiceCategorySelected(categoryName: String) {
        // The chosen category is sent with the next message. The prompt is shown and the
        // ask_question field is hidden.
        pendingMessageType = categoryName
        chatPrompt.visibility = View.VISIBLE
        fields.entries.firstOrNull {
            it.key == ASK_QUESTION_KEY
        }?.value?.let {
            it.visibility = View.GONE
        }
    }

    private fun openPhotoModal(p: Photo?) {
        // Does nothing when the photo modal screen is not found. This controller is passed both as
        // photo_modal_action_data and as callingController.
        ApiInstance.data.getScreenByName(PHOTO_MODAL_SCREEN_NAME)?.also { modalScreenData ->
            modalScreenData.data["photo_data"] = p
            modalScreenData.data["photo_modal_action_data"] = this
            PhotoModalViewController().also { controller ->
                controller.screenData = modalScreenData
                controller.photoUuid = p?.uuid
                controller.callingController = this

                // present from the open modal, if there is one
                val mainWindowNavController = mainAct.navigationController
                val presentedController = mainWindowNavController.presentedViewController
                if (null != presentedController && null != presentedController.navigationController) {
                    presentedController.navigationController.showModalScreen(controller, null)
                } else {
                    mainWindowNavController.showModalScreen(controller, null)
                }
            }
        }
    }

    /**
     * Palette colors take priority. Otherwise the separator and input outline share one fixed
     * color, the background is transparent and the input text is black.
     */
    class MessageRoomFooterColorManager(colorSet: ColorSet, context: Context) : DefaultColorManager(colorSet, context) {
        override fun getColorByName(colorName: PaletteValues): Int {
            return ColorManager.paletteColor(context, colorName, palette)
                ?: when (colorName) {
                    PaletteValues.SEPARATOR -> Color.parseColor("#979797")
                    PaletteValues.BACKGROUND -> Color.TRANSPARENT
                    PaletteValues.TEXT_INPUT -> Color.BLACK
                    PaletteValues.TEXT_INPUT_OUTLINE -> Color.parseColor("#979797")
                    else -> super.getColorByName(colorName)
                }
        }
    }

    /**
     * When the palette has no value, the background is white, ACTIVE and FAST_SCROLL use the tint
     * and DISABLED uses messaging_gray.
     */
    class MessageRoomScreenColorManager(colorSet: ColorSet, context: Context, @ColorInt private val tintColor: Int) : DefaultColorManager(colorSet, context) {
        override fun getColorByName(colorName: PaletteValues): Int {
            return ColorManager.paletteColor(context, colorName, palette)
                ?: when (colorName) {
                    PaletteValues.BACKGROUND -> Color.WHITE
                    PaletteValues.FAST_SCROLL -> tintColor
                    PaletteValues.DISABLED -> ContextCompat.getColor(context, R.color.messaging_gray)
                    PaletteValues.ACTIVE -> tintColor
                    else -> super.getColorByName(colorName)
                }
        }
    }

    /**
     * When the palette has no value, the back arrow uses the tint and text uses messaging_black.
     */
    class MessageRoomHeaderColorManager(colorSet: ColorSet, context: Context, @ColorInt private val tintColor: Int) : DefaultColorManager(colorSet, context) {
        override fun getColorByName(colorName: PaletteValues): Int {
            return ColorManager.paletteColor(context, colorName, palette)
                ?: when (colorName) {
                    PaletteValues.ARROW -> tintColor
                    PaletteValues.TEXT -> ContextCompat.getColor(context, R.color.messaging_black)
                    else -> super.getColorByName(colorName)
                }
        }

        /**
         * The string form falls back to "black" for TEXT, matching the color fallback above.
         */
        override fun getColorStringByName(colorName: PaletteValues): String {
            return ColorManager.paletteColorString(colorName, palette)
                ?: when (colorName) {
                    PaletteValues.TEXT -> "black"
                    else -> super.getColorStringByName(colorName)
                }
        }
    }

    companion object {
        const val FETCH_ACTION_KEY = "fetch_action"
        const val REQUESTED_DATES_KEY = "requested_dates"
        const val ENABLE_MESSAGE_ID_KEY = "enable_message_id"
        const val DISABLE_MESSAGE_ID_KEY = "disable_message_id"
        const val MESSAGE_ID_KEY = "message_id"
        const val MESSAGE_TYPE_CD_KEY = "message_type_cd"
        const val CREATE_MESSAGE_PARAMS_KEY = "create_message_params"
        const val AUTO_RESPONSE_FIELD_NAME = "autoResponseField"
        const val AUTO_RESPONSE_DISCLAIMER_KEY = "auto_response_disclaimer"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val NAME = "MessageRoomViewController"

        const val BODY_KEY = "body"
        const val ASK_QUESTION_KEY = "ask_question"
        const val STICKY_HEADER_KEY = "sticky_header"
        const val MESSAGE_ROOM_ID_KEY = "message_room_id"
        const val MESSAGES_KEY = "messages"
        const val PARTICIPANTS_IDS_KEY = "participants_ids"
        const val PARTICIPANTS_KEY = "participants"
        const val LAST_MESSAGE_ID_KEY = "last_message_id"
        const val ATTACHMENT_ID_KEY = "attachment_id"
        const val FOOTER_FIELDS_KEY = "footer_fields"
        const val IS_INPUT_HIDDEN_KEY = "is_input_hidden"
        const val MEMBER_TYPE = "Member"
        const val FROM_MESSAGE_ROOM_FLAG = 1
        const val NO_COLOR = 23701

        /**
         * True only when from_message_room equals 1. A missing key reads as 0.
         */
        @JvmStatic
        fun isFromMessageRoom(responseJSON: JSONObject): Boolean {
            return responseJSON.optInt("from_message_room") == FROM_MESSAGE_ROOM_FLAG
        }
        const val PHOTO_MODAL_SCREEN_NAME = "MessageRoomPhotoModal"
    }
}
