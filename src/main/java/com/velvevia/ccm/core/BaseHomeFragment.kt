package com.velvevia.ccm.core

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.chat.ChatUtils
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentHomescreenBinding
import com.velvevia.ccm.extensions.createOrUpdateBadge
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.BlurUtils
import com.velvevia.ccm.utils.delayOnLifeCycle
import com.velvevia.ccm.utils.handleOnClickAction
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.viewmodel.HomeScreenViewModel

open class BaseHomeFragment : BaseFragment(R.layout.fragment_homescreen),
    SwipeRefreshLayout.OnRefreshListener {
    val viewBinding by viewBinding(FragmentHomescreenBinding::bind)
    val homescreenViewModel: HomeScreenViewModel by viewModels()
    private var titleUpdatePending = false
    private var messagesMenuItem: MenuItem? = null
    var isEligibleForChat = false
    var hasAddedSendBirdHandlers = false
    /**
     * Held in a field so the very same listener instance can be removed in onPause; a fresh lambda
     * there would not match and stay registered.
     */
    private val toolbarLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { ensureTitleFits() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? BaseActivity)?.initToolBar(viewBinding.toolbar)
        viewBinding.toolbar.delayOnLifeCycle(
            durationInMillis = 100L,
            block = {
                viewBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, viewBinding.toolbar.height)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the plain greeting until the user's first name arrives.
        showDefaultTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (isEligibleForChat) {
            inflater.inflate(R.menu.homescreen_toolbar, menu)
            messagesMenuItem = menu.findItem(R.id.messages)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.messages) {
            openChatFromView(requireView())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.toolbar.viewTreeObserver.removeOnGlobalLayoutListener(toolbarLayoutListener)
    }

    override fun onRefresh() {
        User.INSTANCE.loadUserInfo(false)
        homescreenViewModel.loginToSendBird()
    }

    override fun onResume() {
        super.onResume()
        // The fit check only listens while resumed, matching the removal in onPause.
        viewBinding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(toolbarLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homescreenViewModel.getUserFirstName().observe(viewLifecycleOwner) { name ->
            titleUpdatePending = true
            showGreeting(name)
        }
        homescreenViewModel.getCombinedUnreadMessageCount().observe(viewLifecycleOwner) { unreadCount ->
            scheduleBadgeUpdate(unreadCount)
        }

        viewBinding.recyclerView.apply {
            isDrawingCacheEnabled = true
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // True once the list has scrolled away from the top: the divider shows and the
                    // blurred snapshot replaces the flat toolbar colour.
                    if (recyclerView.canScrollVertically(-1)) {
                        viewBinding.toolbarDivider.isVisible = true
                        recyclerView.getDrawingCache(false)?.let { bmp ->
                            viewBinding.toolbarBlurView.background =
                                BlurUtils.blurDrawable(
                                    BitmapDrawable(
                                        bmp.also { bitmap ->
                                            if (viewBinding.toolbar.height > 0) bitmap.height =
                                                viewBinding.toolbar.height
                                        }
                                    ),
                                    requireContext()
                                )
                        }
                    } else {
                        viewBinding.toolbarDivider.isVisible = false
                        viewBinding.toolbarBlurView.background = ColorDrawable(
                            ContextCompat.getColor(requireContext(), R.color.toolbar_color)
                        )
                    }
                }
            })
        }

        homescreenViewModel.getChatEligibilityLiveData().observe(viewLifecycleOwner) { eligibleForChat ->
            onChatEligibilityChanged(eligibleForChat)
        }
    }

    private fun onChatEligibilityChanged(eligibleForChat: Boolean) {
        isEligibleForChat = eligibleForChat
        if (eligibleForChat) {
            // Guards against adding the handlers twice when eligibility emits true repeatedly;
            // removal below likewise happens only if they were added.
            if (!hasAddedSendBirdHandlers) {
                hasAddedSendBirdHandlers = true
                homescreenViewModel.addConnectionManagementHandler("CONNECTION_HANDLER_HOME_SCREEN")
                homescreenViewModel.addChannelHandler("CHANNEL_HANDLER_HOME_SCREEN")
            }
        } else {
            if (hasAddedSendBirdHandlers) {
                hasAddedSendBirdHandlers = false
                homescreenViewModel.removeConnectionManagementHandler("CONNECTION_HANDLER_HOME_SCREEN")
                homescreenViewModel.removeChannelHandler("CHANNEL_HANDLER_HOME_SCREEN")
            }
        }
        // Re-runs onCreateOptionsMenu so the messages item appears or disappears with the new
        // eligibility.
        activity?.invalidateOptionsMenu()
    }

    private fun showGreeting(name: String?) {
        // A null or empty name falls back to the plain greeting.
        if (name.isNullOrEmpty()) {
            showDefaultTitle()
        } else {
            activity?.title = getString(R.string.hello_name, name)
        }
    }

    private fun showDefaultTitle() {
        activity?.title = getString(R.string.hello)
    }

    private fun openChatFromView(view: View) {
        view.handleOnClickAction {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatHomescreenIconClicked.eventName, null)
            val action = HomeScreenFragmentDirections.groupChannelAction()
            view.safeNavigation(R.id.home_fragment, action)
        }
    }

    // Falls back to the plain greeting when the personalised title gets ellipsized.
    private fun ensureTitleFits() {
        if (titleUpdatePending) {
            // Relies on the title text view being the toolbar's first child; if it is not, the
            // cast yields null, lines stays 0 and the greeting is kept.
            val titleView = viewBinding.toolbar.getChildAt(0) as? AppCompatTextView
            val lines = titleView?.let { textView ->
                textView.layout?.run { getEllipsisCount(0) } ?: 0
            } ?: 0

            if (lines > 0) {
                showDefaultTitle()
            }

            // Cleared whatever the outcome, so each new name is checked on one layout pass only
            // and the default title is never re-applied on later layouts.
            titleUpdatePending = false
        }
    }

    private fun updateMessageBadge(unreadCount: Int) {
        messagesMenuItem?.createOrUpdateBadge(
            context = requireContext(),
            count = unreadCount,
            isHighlighted = ChatUtils.isUnreadMessageCountEnabled()
        )
    }

    private fun scheduleBadgeUpdate(unreadCount: Int) {
        // Deferred to the toolbar's message queue so it runs after pending work such as a menu
        // rebuild; if no messages item exists then, nothing is drawn.
        viewBinding.toolbar.post {
            updateMessageBadge(unreadCount)
        }
    }

    companion object {
        const val NO_VALUE = -1
    }
}
