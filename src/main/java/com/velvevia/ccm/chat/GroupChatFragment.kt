/*
 * Runs a one-on-one or food-logging coaching chat screen on top of Sendbird, working through
 * GroupChatViewModel. The fragment observes the view model's LiveData streams: user connection
 * state, the current channel, the message list, and the results of sending, creating a channel and
 * requesting a coach. It reacts by updating the list, the empty state, the send button and a set
 * of dialogs, each identified by a tag. Sending takes one of two paths. Without a channel, or
 * before the user's first one-on-one message, it asks the view model to create a channel and then
 * logs in again. Otherwise it sends on the existing channel and may also request a new coach,
 * based on each coach's availability metadata. The isInitialMessage flag links the
 * channel-creation path to the message list that arrives later, and connection and channel
 * handlers live only between resume and pause of the view lifecycle.
 */
package com.velvevia.ccm.chat

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentGroupChatBinding
import com.velvevia.ccm.dialog.BaseAckDialog
import com.velvevia.ccm.dialog.BaseAlertDialogFragment
import com.velvevia.ccm.dialog.BaseDialog
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.repository.UserNotFoundException
import com.velvevia.ccm.viewmodel.CurrentChannel
import com.velvevia.ccm.viewmodel.GroupChatViewModel
import com.velvevia.ccm.viewmodel.LatestMessage
import com.velvevia.ccm.viewmodel.MessageList
import com.velvevia.ccm.viewmodel.UserState
import com.velvevia.lvmobilitycommons.utils.ConnectivityLiveData
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.chat.Chat
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The host must be a GroupChatActivity, because onAttach casts the context to it in order to
 * register the back-press listener.
 */
class GroupChatFragment : BaseFragment(R.layout.fragment_group_chat) {

    private val binding by viewBinding(FragmentGroupChatBinding::bind)
    private val viewModel: GroupChatViewModel by viewModels()

    /**
     * Stays null until setupRecyclerView runs in onViewCreated, and updateEmptyState returns early
     * while it is null.
     */
    private var chatAdapter: GroupChatAdapter? = null
    /**
     * Only onCurrentChannelChanged assigns this; a null value makes sendMessage take the
     * channel-creation path.
     */
    private var groupChannel: GroupChannel? = null
    /**
     * onNewMessage compares this against incoming messages to ignore other channels, and
     * onSaveInstanceState persists it.
     */
    private var channelUrl: String? = null
    /**
     * Text pre-filled into the input field when the "extra_message" argument is present.
     */
    private var primaryMessage: String = ""
    /**
     * Holds an enum constant name; isFoodLogging compares it with MEMBER_FOOD_LOGGING's name, so
     * food-logging mode needs an exact name match.
     */
    private var channelCustomType: String =
        Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name
    /**
     * Set when sendMessage asks for a new channel, and cleared when the message list arrives, on
     * errors, on a failed creation, or on pause.
     */
    private var isInitialMessage = false
    /**
     * Set on a user drag and cleared at the next idle state, so that only scrolls the user starts
     * can trigger a page load.
     */
    private var userScrolling = false
    /**
     * Marks a coach request sent silently from sendMessage, so that onCoachRequested skips its
     * result dialogs once.
     */
    private var isRequestNewCoach = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Saved state wins over the arguments, so a URL learned during the session, such as one
        // from onChannelCreated, survives re-creation.
        channelUrl =
            savedInstanceState?.getString(KEY_STATE) ?: arguments?.getString("groupChannelUrl")
        arguments?.let {
            channelCustomType = it.getString(
                "EXTRA_CHAT_TYPE",
                Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name
            )
            primaryMessage = it.getString("extra_message", "")
        }
        // A global SendbirdChat option, so the 5000 ms typing-indicator throttle applies to every
        // channel, not only this screen's.
        SendbirdChat.Options.setTypingIndicatorThrottle(5000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps this fragment instance across configuration changes, so fields such as
        // groupChannel and isInitialMessage keep their values.
        retainInstance = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both subscriptions observe with viewLifecycleOwner, so they need the view, which exists
        // by the time onActivityCreated runs.
        subscribeEvent()
        subscribeUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as GroupChatActivity).setOnBackPressedListener { handleBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isFoodLogging already reflects the chat type, because onCreate set channelCustomType
        // before the view was created.
        setToolBar(
            if (isFoodLogging) R.string.group_channel_food_logging_name else R.string.group_channel_coaching_name,
            false
        )

        binding.apply {
            chatEmptySubtitle2.setOnClickListener { onMemberSupportClicked(it) }

            btnGroupChatSend.apply {
                // Starts disabled; the TextWatcher below turns it on once the field has text.
                isEnabled = false
                setOnClickListener { onSendClicked(it) }
            }

            editGroupChatMessage.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Tests the untrimmed text, so whitespace alone enables the button, but
                        // onSendClicked then ignores the tap because inputText trims to empty.
                        binding.btnGroupChatSend.isEnabled = s.isNotEmpty()
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Called on every keystroke with the current groupChannel, which may still
                        // be null before a channel exists.
                        viewModel.setTypingStatus(groupChannel, s.isNotEmpty())
                    }
                })
                // Setting the text fires the watcher, so a pre-filled message enables the send
                // button at once.
                if (primaryMessage.isNotEmpty()) {
                    editGroupChatMessage.setText(primaryMessage)
                }
            }
        }

        setupRecyclerView()
        registerDialogResultListener()
    }

    override fun onResume() {
        super.onResume()
        // Every resume dismisses all child dialogs, including any the FragmentManager restored
        // after re-creation.
        dismissDialogs()
    }

    override fun onPause() {
        // Clears the typing indicator before pausing; resetting isInitialMessage means a later
        // message list will not show the "sent" dialog.
        viewModel.setTypingStatus(groupChannel, false)
        super.onPause()
        isInitialMessage = false
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Read back in onCreate ahead of the "groupChannelUrl" argument.
        outState.putString(KEY_STATE, channelUrl)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                // Closing goes through the activity's back press, which reaches handleBackPressed
                // through the listener set in onAttach.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleBackPressed(): Boolean {
        hideKeyboard()
        // Returns true when unsent text exists and the discard dialog is shown, and false so the
        // caller can go on with the normal back navigation.
        return if (inputText.isNotEmpty()) {
            showDiscardMessageDialog()
            true
        } else {
            false
        }
    }

    private fun onMemberSupportClicked(view: View) {
        hideKeyboard()
        showMemberSupportDialog()
    }

    private fun onSendClicked(view: View) {
        // The trimmed text must be non-empty; the launchpad task is reported on each send while
        // onboarding is incomplete.
        if (inputText.isNotEmpty()) {
            sendMessage(inputText)
            if (!EnhancedOnboardingSettings.getLaunchpadCompletionState())
                viewModel.notifyCoachingTaskCompleted()
        }
    }

    private fun onMemberSupportResult(requestKey: String, bundle: Bundle) {
        // Any keyword other than the two member-support actions, including the "" default, does
        // nothing.
        val action = bundle.getString("selected_button_keyword", "")
        if (action == "action_member_support_call") {
            DialogUtils.showMemberSupportCall(requireActivity())
        } else if (action == "action_member_support_email") {
            DialogUtils.showMemberSupportEmail(requireActivity())
        }
    }

    private fun scrollToUnreadMessage(position: Int) {
        // Scroll to the first unread message, if there is any in the channel.
        val context = activity ?: return
        // Smooth-scrolling
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Ignores snapPreference. For example, with boxStart 0 and a view spanning 800 to
                // 1000, it returns -800 + 100 = -700, which is half the view's height past the
                // snap-to-start value.
                return (boxStart - viewStart) + (viewEnd - viewStart) / 2
            }
        }
        smoothScroller.targetPosition = position
        binding.listGroupChat.layoutManager?.startSmoothScroll(smoothScroller)
        // Marks the channel read as soon as the scroll starts, not when it ends.
        viewModel.markChannelAsRead(groupChannel)
    }

    private fun onCoachRequestConfirmed(baseDialog: BaseDialog, dialog: DialogInterface, position: Int) {
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.chatScreenAddCoachToConversationYesClicked.eventName,
            null
        )
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false
        // Sends the current trimmed input along with the coach request.
        viewModel.requestNewCoach(channelCustomType, inputText)
        baseDialog.dismiss()
    }

    private fun onCoachRequestCancelled(baseDialog: BaseDialog, dialog: DialogInterface, position: Int) {
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.chatScreenAddCoachToConversationCancelClicked.eventName,
            null
        )
        baseDialog.dismiss()
    }


    private fun onDiscardConfirmed(dialog: DialogInterface, position: Int) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenDiscardMessageDiscardClicked.eventName, null)
        // The text is cleared first so that handleBackPressed, reached again through
        // onBackPressed, returns false and lets navigation continue.
        binding.editGroupChatMessage.setText("")
        activity?.onBackPressed()
    }

    private fun onDiscardCancelled(baseDialog: BaseDialog, dialog: DialogInterface, position: Int) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenDiscardMessageCancelClicked.eventName, null)
        baseDialog.dismiss()
    }

    private fun onCoachAwayResult(requestKey: String, result: Bundle) {
        // Only a true "RESULT" from the coach-away dialog leads to the confirmation dialog.
        if (result.getBoolean("RESULT", false))
            showConfirmRequestCoachDialog()
    }

    private fun onNetworkAvailabilityChanged(available: Boolean) {
        Logger.d(LOG_TAG, "network available  = $available")
        if (!available) {
            return
        }
        // If the Sendbird connection is closed, try to connect.
        if (SendbirdChat.getConnectionState() == ConnectionState.CLOSED) {
            viewModel.loginToSendBird()
        }
    }

    private fun onCurrentChannelChanged(viewModel: GroupChatViewModel, currentChannel: CurrentChannel) {
        if (currentChannel.error != null) {
            handleSendError()
        } else {
            groupChannel = currentChannel.channel
            channelUrl = currentChannel.channel?.url

            // A channel with multiple members shows an error instead of loading messages.
            if (ChatUtils.hasMultipleMembers(groupChannel!!)) {
                showMultipleMembersError()
            } else {
                // Asks for the latest page with Long.MAX_VALUE as the starting point and PAGE_SIZE
                // (30) items.
                viewModel.getLatestMessageList(groupChannel!!, Long.MAX_VALUE, PAGE_SIZE)
                // The metadata check is skipped while a first message is pending and on
                // food-logging channels.
                if (!isInitialMessage && !isFoodLogging) {
                    viewModel.checkChannelMetaData(groupChannel!!)
                }
            }
        }
    }

    private fun onAwaitingCoachChanged(viewModel: GroupChatViewModel, awaitingCoach: Boolean?) {
        if (awaitingCoach != null) {
            // Both dialogs appear only once the user has sent a message before; awaitingCoach true
            // shows the waiting dialog, and false checks coach away status.
            if (viewModel.userHasSentMessageBefore) {
                if (awaitingCoach) {
                    showAwaitingCoachDialog(
                        R.string.chat_awaiting_coach_title,
                        R.string.chat_awaiting_coach_subtitle
                    )
                } else {
                    // If the user sends more than one message, then check coach availability status
                    showCoachAwayStatus()
                }
            }
            // LiveData hands its latest value to new observers, so clearing it stops the same
            // dialog from reappearing after the view is re-created.
            viewModel.clearAwaitingCoachLiveData()
        }
    }

    private fun onMessageListChanged(viewModel: GroupChatViewModel, messageList: MessageList) {
        // Re-enables sending even when the list carries an error.
        if (isInitialMessage) {
            // Re-enable the send button once the initial message list arrives.
            updateSendButtonEnabled()
        }
        if (messageList.error != null) {
            handleSendError()
        } else {
            // A null list shows the empty state, while a non-null list, even an empty one, goes to
            // the adapter.
            messageList.messages?.let {
                chatAdapter?.swapData(it)
            } ?: run {
                // Handle the UI when there is no message list.
                updateEmptyState()
            }
            // The list arriving completes the first-message flow: the input is cleared and the
            // sent confirmation is shown.
            if (isInitialMessage) {
                isInitialMessage = false
                binding.editGroupChatMessage.setText("")
                showMessageSentDialog()
            }
            // scrollToEarliestUnreadMessage does nothing when the position is -1.
            scrollToEarliestUnreadMessage(messageList.scrollPosition)
            viewModel.markChannelAsRead(groupChannel)
        }
    }

    private fun onCoachRequested(success: Boolean) {
        // Food-logging requests and silent requests from sendMessage never show dialogs; the
        // silent flag is consumed here.
        if (isFoodLogging || isRequestNewCoach) {
            isRequestNewCoach = false
        } else {
            if (success) {
                showAwaitingCoachDialog(
                    R.string.chat_request_coach_success_title,
                    R.string.chat_request_coach_success_subtitle
                )
            } else {
                showErrorDialog(
                    R.string.chat_request_coach_error_title,
                    R.string.chat_general_error_subtitle
                )
            }
        }
    }

    private fun onMessageSent(success: Boolean) {
        // Re-enabled first, but on success the setText("") below fires the watcher, which disables
        // the button again because the field is empty.
        updateSendButtonEnabled()
        if (success) {
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.chatScreenSendSuccess.eventName,
                buildAnalyticsProperties()
            )
            binding.editGroupChatMessage.setText("")
            updateEmptyState()
        } else {
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.chatScreenSendFailed.eventName,
                buildAnalyticsProperties()
            )
            showErrorDialog(
                R.string.chat_send_message_error_title,
                R.string.chat_general_error_subtitle
            )
        }
    }

    private fun onChannelCreated(
        viewModel: GroupChatViewModel,
        channelUrl: String?
    ) {
        // A null URL means channel creation failed.
        if (channelUrl != null) {
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.chatScreenSendSuccess.eventName,
                buildAnalyticsProperties()
            )
            this.channelUrl = channelUrl
            // Logging in again leads to onUserStateChanged, which refreshes the current channel
            // using the channelUrl stored just above.
            viewModel.loginToSendBird()
        } else {
            isInitialMessage = false
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.chatScreenSendFailed.eventName,
                buildAnalyticsProperties()
            )
            updateSendButtonEnabled()
            showErrorDialog(
                R.string.chat_send_message_error_title,
                R.string.chat_general_error_subtitle
            )
        }
    }

    private fun onUserStateChanged(viewModel: GroupChatViewModel, userState: UserState) {
        Logger.d("ldd-chat", "user state chat screen : " + userState.connected)
        if (userState.connected) {
            // With no URL yet, the empty state is shown, but the refresh still runs with the null
            // or empty URL.
            if (channelUrl.isNullOrEmpty()) {
                updateEmptyState()
            }
            viewModel.refreshCurrentChannel(groupChannel, channelUrl, channelCustomType)
        } else {
            if (userState.error != null) {
                // A missing user counts as "no chat yet" and gets the empty state instead of an
                // error dialog.
                if (userState.error is UserNotFoundException) {
                    updateEmptyState()
                } else {
                    handleSendError()
                }
            }
        }
    }

    private fun onNewMessage(viewModel: GroupChatViewModel, message: LatestMessage) {
        // Messages from other channels are dropped without being marked read.
        if (message.channel.url == channelUrl) {
            viewModel.markChannelAsRead(groupChannel)

            // When get message in the current channel, update message list
            viewModel.updateMessageListWithNewMessage(message.message)
        }
    }

    private fun hideKeyboard() {
        activity?.let {
            ContextCompat.getSystemService<InputMethodManager>(
                it,
                InputMethodManager::class.java
            )?.hideSoftInputFromWindow(binding.editGroupChatMessage.windowToken, 0)
        }
    }

    private fun hasAvailableCoach(): Boolean {
        // Returns false for a missing channel and for a channel with no coaches.
        groupChannel ?: return false

        val coaches = groupChannel!!.members.filter { ChatUtils.isCoach(it) }
        if (coaches.isEmpty()) return false

        // True when any coach's availability metadata equals AVAILABLE's name; missing metadata
        // never matches.
        return coaches.any { it.getMetaData(AVAILABILITY_KEY) == Chat.CoachAvailability.Values.AVAILABLE.name }
    }

    private fun hasIndefiniteAwayCoach(): Boolean {
        groupChannel ?: return false

        val coaches = groupChannel!!.members.filter { ChatUtils.isCoach(it) }
        if (coaches.isEmpty()) return false

        // True when any coach's value differs from INDEFINITE_AWAY, including missing metadata.
        // For example, coaches with [INDEFINITE_AWAY, SHORT_AWAY] give true, and only
        // all-INDEFINITE_AWAY coaches give false.
        return coaches.any {
            it.getMetaData(
                AVAILABILITY_KEY
            ) != Chat.CoachAvailability.Values.INDEFINITE_AWAY.name
        }
    }
    private fun registerDialogResultListener() {
        // Bound to viewLifecycleOwner, so the listener goes away with the view and must be
        // registered again for each new view.
        childFragmentManager.setFragmentResultListener(
            "dialog_request_key",
            viewLifecycleOwner,
            ::onMemberSupportResult
        )
    }

    private fun sendMessage(message: String) {
        // Stays disabled until onMessageSent, a failed channel creation, handleSendError or the
        // next message list re-enables it.
        setSendButtonEnabled(false)

        // && binds tighter than ||, so creation happens with no channel, or on one-on-one chats
        // before the user's first message; food logging with a channel always sends directly.
        if (groupChannel == null || !isFoodLogging && !viewModel.userHasSentMessageBefore) {
            isInitialMessage = true
            viewModel.createOneOnOneChannel(message, groupChannel != null)
        } else {
            // Food logging with no AVAILABLE coach requests a coach, and the message is still sent
            // below.
            if (isFoodLogging && !hasAvailableCoach()) {
                viewModel.requestNewCoach(channelCustomType, inputText)
            } else if (!isFoodLogging && !hasIndefiniteAwayCoach()) {
                // One on One case
                viewLifecycleOwner.lifecycleScope.launch {
                    val isAwaitingCoach =
                        viewModel.getAwaitingCoachMetaDataAsync(groupChannel!!).await()
                    if (!isAwaitingCoach) {
                        // The flag is set before the request so that onCoachRequested treats the
                        // result as silent.
                        isRequestNewCoach = true
                        viewModel.requestNewCoach(channelCustomType, inputText, true)
                    }
                }
            }
            groupChannel?.let {
                viewModel.sendMessage(it, message)
            }
        }
    }

    /**
     * Trimmed, so leading and trailing spaces count as empty input.
     */
    private val inputText: String get() = binding.editGroupChatMessage.text.toString().trim()

    private val isFoodLogging: Boolean
        get() = Chat.ChannelCustomType.Values.MEMBER_FOOD_LOGGING.name.equals(channelCustomType)

    private fun setupRecyclerView() {
        chatAdapter = GroupChatAdapter(viewModel)
        val layoutManager = LinearLayoutManager(activity)
        // With reverseLayout, position 0 sits at the bottom; inserts at 0 are treated as the
        // newest items, and the top item is position itemCount - 1.
        layoutManager.reverseLayout = true
        with(binding.listGroupChat) {
            this.layoutManager = layoutManager
            adapter = chatAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                        userScrolling = true
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reaching position itemCount - 1 at the top after a user drag asks for
                        // another page, passing null instead of a timestamp.
                        if (userScrolling && layoutManager.findLastVisibleItemPosition() == chatAdapter!!.itemCount - 1) {
                            groupChannel?.let {
                                viewModel.getLatestMessageList(it, null, PAGE_SIZE)
                            }
                        }
                        userScrolling = false
                    }
                }
            })

            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)

                    // Every insert updates the empty state, so the list appears as soon as the
                    // first items arrive.
                    updateEmptyState()

                    // Jumps to the bottom only when items are inserted at position 0; older pages
                    // inserted elsewhere leave the scroll position alone.
                    if (positionStart == 0) {
                        scrollToPosition(0)
                    }
                }
            })
        }
    }

    /**
     * Updates the empty state in case there are no messages to show, and hides the recycler view.
     */
    private fun updateEmptyState() {
        val adapter = this.chatAdapter ?: return

        // Both visibilities come from the same item count, so exactly one of the list and the
        // empty layout is visible.
        binding.listGroupChat.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
        binding.layoutChatEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Updates the send button enabled state when the message is been send or received.
     */
    private fun updateSendButtonEnabled() {
        // Always enables the button; disabling goes through setSendButtonEnabled(false) or the
        // TextWatcher.
        setSendButtonEnabled(true)
    }

    private fun setSendButtonEnabled(wantsEnabled: Boolean) {
        with(binding.btnGroupChatSend) {
            if (wantsEnabled) {
                isEnabled = true
            } else {
                isEnabled = false
            }
        }
    }

    private fun showAwaitingCoachDialog(titleResId: Int, subtitleResId: Int) {
        // DialogFragment.show commits a transaction, which throws once state is saved; the tag
        // lookup prevents a second copy of the dialog.
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                AWAITING_COACH_DIALOG_TAG
            ) == null
        ) {
            BaseAckDialog.newInstance(titleResId, subtitleResId).also { fragment ->
                fragment.isCancelable = false
                fragment.show(childFragmentManager, AWAITING_COACH_DIALOG_TAG)
            }
        }
    }

    private fun showCoachAwayDialog(
        primaryText: String,
        secondaryText: String?
    ) {
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                COACH_AWAY_DIALOG_TAG
            ) == null
        ) {
            // The analytics event fires only when the dialog is actually shown.
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenAwayMessageShown.eventName, null)
            CoachAwayDialog.newInstance(primaryText, secondaryText).also { fragment ->
                fragment.isCancelable = false
                fragment.show(childFragmentManager, COACH_AWAY_DIALOG_TAG)
            }
        }
    }

    private fun showConfirmRequestCoachDialog() {
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                CONFIRM_REQUEST_COACH_DIALOG_TAG
            ) == null
        ) {
            val confirmRequestDialog = BaseDialog().apply {
                setTitleResId(R.string.chat_confirm_request_coach_title)
                setMessageResId(R.string.chat_confirm_request_coach_subtitle)
                setOnPositiveListener(R.string.txt_yes) { dialog, position ->
                    onCoachRequestConfirmed(this, dialog, position)
                }
                setOnNegativeListener(R.string.cancel) { dialog, position ->
                    onCoachRequestCancelled(this, dialog, position)
                }
            }
            // Cannot be cancelled, so the user must choose Yes or Cancel, and each choice is
            // tracked.
            confirmRequestDialog.isCancelable = false
            confirmRequestDialog.show(
                childFragmentManager,
                CONFIRM_REQUEST_COACH_DIALOG_TAG
            )
        }
    }

    private fun showDiscardMessageDialog() {
        if (!isStateSaved
            && !childFragmentManager.isStateSaved
            && childFragmentManager.findFragmentByTag(DISCARD_MESSAGE_DIALOG_TAG) == null
        ) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenDiscardMessageShown.eventName, null)
            BaseDialog().apply {
                setTitleResId(R.string.chat_discard_message_dialog_title)
                setMessageResId(R.string.chat_discard_message_dialog_subtitle)
                // onDiscardConfirmed does not call dismiss itself; it clears the text and triggers
                // back navigation.
                setOnPositiveListener(R.string.txt_discard, ::onDiscardConfirmed)
                setOnNegativeListener(R.string.cancel) { dialog, position ->
                    onDiscardCancelled(this, dialog, position)
                }
            }.show(childFragmentManager, DISCARD_MESSAGE_DIALOG_TAG)
        }
    }

    private fun showErrorDialog(titleResId: Int, subtitleResId: Int) {
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                ERROR_DIALOG_TAG
            ) == null
        ) {
            // Refreshes the empty state before the error dialog is shown.
            updateEmptyState()

            BaseImageAckDialog.newInstance(
                ImageContent(imageAttrId = R.attr.ic_generic_error),
                titleResId,
                subtitleResId,
                R.string.txt_got_it
            ).also { fragment ->
                fragment.isCancelable = false
                fragment.show(childFragmentManager, ERROR_DIALOG_TAG)
            }
        }
    }

    private fun handleSendError() {
        // Handle chat errors
        if (isInitialMessage) {
            isInitialMessage = false
            updateSendButtonEnabled()
            showErrorDialog(
                titleResId = R.string.chat_send_message_error_title,
                subtitleResId = R.string.chat_general_error_subtitle
            )
        } else {
            showErrorDialog(
                titleResId = R.string.group_channel_retrieve_data_error_title,
                subtitleResId = R.string.chat_general_error_subtitle
            )
        }
    }

    private fun showMessageSentDialog() {
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                MESSAGE_SENT_DIALOG_TAG
            ) == null
        ) {
            BaseAckDialog.newInstance(
                R.string.chat_initial_message_sent_title,
                R.string.chat_initial_message_sent_subtitle
            ).also { fragment ->
                fragment.isCancelable = false
                fragment.show(childFragmentManager, MESSAGE_SENT_DIALOG_TAG)
            }
        }
    }

    private fun showMultipleMembersError() {
        // Shares ERROR_DIALOG_TAG with showErrorDialog, so only one of the two error dialogs can
        // be open at a time.
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(
                ERROR_DIALOG_TAG
            ) == null
        ) {
            MultiMembersErrorDialog.newInstance(
                R.string.group_channel_multiple_members_error_title,
                R.string.group_channel_multiple_members_error_subtitle,
                R.string.txt_got_it,
                ImageContent(imageAttrId = R.attr.ic_generic_error)
            ).also { fragment ->
                fragment.isCancelable = false
                fragment.show(childFragmentManager, ERROR_DIALOG_TAG)
            }
        }
    }

    /**
     * Shown on childFragmentManager, the same manager on which registerDialogResultListener
     * listens for "dialog_request_key".
     */
    fun showMemberSupportDialog() {
        val args = Bundle().apply {
            putParcelable("dialog_content", DialogUtils.getMemberSupportDialogContent(false))
        }
        BaseAlertDialogFragment().apply {
            arguments = args
        }.show(childFragmentManager, "MEMBER_SUPPORT_DIALOG")
    }

    fun subscribeEvent() {
        with(childFragmentManager) {
            // Delivers the coach-away dialog's result to onCoachAwayResult while the view exists.
            setFragmentResultListener(
                "COACH_AWAY_DIALOG_REQUEST_CODE",
                viewLifecycleOwner,
                ::onCoachAwayResult
            )
        }
        // Each call creates a new ConnectivityLiveData whose observer ends with the view
        // lifecycle.
        ConnectivityLiveData(requireActivity().application)
            .observe(viewLifecycleOwner) { isAvailable -> onNetworkAvailabilityChanged(isAvailable) }
    }

    fun subscribeUi() {
        viewModel.apply {
            // Information / Updates to the state of the connected user
            sendBirdUserState.observe(viewLifecycleOwner) {
                onUserStateChanged(viewModel, it)
            }

            // New messages received in a channel
            sendBirdNewMessage.observe(viewLifecycleOwner) {
                onNewMessage(viewModel, it)
            }

            // Current channel that the user is chatting within
            currentChannel.observe(viewLifecycleOwner) {
                onCurrentChannelChanged(viewModel, it)
            }

            // Whether the user is awaiting a coach reply
            awaitingCoach.observe(viewLifecycleOwner) {
                onAwaitingCoachChanged(viewModel, it)
            }

            // Messages of the current channel
            messageList.observe(viewLifecycleOwner) {
                onMessageListChanged(viewModel, it)
            }

            // Success status of request for a new coach
            coachRequested.observe(viewLifecycleOwner) {
                onCoachRequested(it)
            }

            // Success status when a message has been sent
            messageSent.observe(viewLifecycleOwner) {
                onMessageSent(it)
            }

            // Success status of creating a new Sendbird channel
            channelCreated.observe(viewLifecycleOwner) {
                onChannelCreated(viewModel, it)
            }

            // Handlers are added on each resume and removed on each pause using the same
            // identifiers, so the names in each pair must stay identical.
            viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    viewModel.addConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT")
                    viewModel.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT")
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    viewModel.removeConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT")
                    viewModel.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT")
                }
            })
        }
    }

    private fun showCoachAwayStatus() {
        groupChannel ?: return
        // Starts above every enum number; the lowest number among the away coaches wins.
        var minAvailability = Int.MAX_VALUE // coach can not be in available status here
        var coachName = ""
        groupChannel!!.members.forEach { member ->
            if (ChatUtils.isCoach(member)) {
                run {
                    member.getMetaData(AVAILABILITY_KEY)?.run {
                        // Available
                        if (this == Chat.CoachAvailability.Values.AVAILABLE.name) {
                            // forEach and run are inline, so this return exits showCoachAwayStatus
                            // itself, and any AVAILABLE coach means no dialog.
                            return
                        }
                        var availability = Int.MAX_VALUE
                        try {
                            // get Availability # from string value
                            availability = Chat.CoachAvailability.Values.valueOf(this).number
                            // Only a strictly lower number replaces the current choice, so on a
                            // tie the first coach's name is kept.
                            if (availability < minAvailability) {
                                try {
                                    // get coach name
                                    coachName = ChatUtils.getCoachName(member.nickname)
                                } catch (exception : IllegalArgumentException) {
                                    // keep the previous coach name when nickname is invalid
                                }
                                // update minAvailability
                                minAvailability = availability
                            }
                        } catch (exception: IllegalArgumentException) {
                            // ignore coach when availability status is invalid
                        }
                    }
                }
            }
        }

        val title: String
        val subtitle: String
        // With no coaches, or only coaches with invalid metadata, minAvailability stays
        // Int.MAX_VALUE and the no-coach texts are used.
        if (minAvailability == Chat.CoachAvailability.Values.SHORT_AWAY.number) {
            title = getString(R.string.chat_coach_short_away_title, coachName)
            subtitle = getString(R.string.chat_coach_short_away_subtitle)
        } else if (minAvailability == Chat.CoachAvailability.Values.LONG_AWAY.number) {
            title = getString(R.string.chat_coach_long_away_title, coachName)
            subtitle = getString(R.string.chat_coach_long_away_subtitle)
        } else if (minAvailability == Chat.CoachAvailability.Values.EXTENDED_AWAY.number) {
            title = getString(R.string.chat_coach_extended_away_title, coachName)
            subtitle = getString(R.string.chat_coach_extended_away_subtitle, coachName)
        } else if (minAvailability == Chat.CoachAvailability.Values.INDEFINITE_AWAY.number) {
            title = getString(R.string.chat_coach_indefinite_away_title, coachName)
            subtitle = getString(R.string.chat_coach_indefinite_away_subtitle)
        } else {
            title = getString(R.string.chat_no_coach_in_channel_title)
            subtitle = getString(R.string.chat_no_coach_in_channel_subtitle)
        }

        showCoachAwayDialog(title, subtitle)
    }

    private fun dismissDialogs() {
        // Dismiss all dialogs when resuming
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                // Dismisses every DialogFragment held by childFragmentManager, whatever its tag.
                fragment.dismiss()
            }
        }
    }

    private fun scrollToEarliestUnreadMessage(position: Int) {
        // A position of -1 means there is no unread message, so no scroll is started.
        if (position > -1) {
            // Delay scroll to unread message by 200ms
            viewLifecycleOwner.lifecycleScope.launch {
                // The coroutine is cancelled with the view lifecycle, so the delayed scroll never
                // runs after the view is gone.
                delay(200L)
                scrollToUnreadMessage(position)
            }
        }
    }

    /**
     * A JSONException is swallowed, so the result may be an empty object.
     */
    private fun buildAnalyticsProperties(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(
                EventsHelper.EventAttributesNames.channel.attributeName,
                if (isFoodLogging)
                    EventsHelper.EventAttributeValues.channel_foodlogging.attributeName
                else
                    EventsHelper.EventAttributeValues.channel_1on1.attributeName
            )
        } catch (ignored: JSONException) {
        }
        return jsonObject
    }

    companion object {
        val LOG_TAG: String = "GroupChatFragment"

        const val COACH_AWAY_DIALOG_TAG = "COACH_AWAY_DIALOG"
        const val DISCARD_MESSAGE_DIALOG_TAG = "DISCARD_MESSAGE_DIALOG"
        const val AWAITING_COACH_DIALOG_TAG = "AWAITING_COACH_DIALOG"
        const val MESSAGE_SENT_DIALOG_TAG = "MESSAGE_SENT_DIALOG"
        const val ERROR_DIALOG_TAG = "ERROR_DIALOG"
        const val CONFIRM_REQUEST_COACH_DIALOG_TAG = "CONFIRM_REQUEST_COACH_DIALOG"

        /**
         * Page size for both the initial load and older-page loads.
         */
        const val PAGE_SIZE = 30

        // For saving the instance state of the fragment.
        const val KEY_STATE = "STATE_CHANNEL_URL"

        /**
         * Member metadata key read for each coach's availability.
         */
        const val AVAILABILITY_KEY = "availability"

        @JvmStatic
        fun newInstance(args: Bundle?) = GroupChatFragment().apply {
            arguments = args
        }
    }
}
