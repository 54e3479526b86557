/*
 * Shows a coaching screen that switches between an assigned state and an empty state, based on
 * session summaries from its view model. Each time the fragment resumes it asks the view model to
 * fetch summaries. The observer then works out whether a coach is assigned, rebuilds the options
 * menu when that flag changes, fills one of the two containers and flips the ViewSwitcher to it.
 * The menu callbacks read the same cached flag together with displayTopMenu(). Each tap sends an
 * analytics event first, then navigates, opens a chat deep link or starts a screen through
 * ScreenDispatcher.
 */
package com.velvevia.ccm.coaching

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Conf
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentEmphasizedCoachingBinding
import com.velvevia.ccm.databinding.MetricBasicSectionBinding
import com.velvevia.ccm.extensions.displayTopMenu
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.extensions.openDeepLink
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.CCMMenuItemCTA
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.EmphasizedCoachingViewModel

class EmphasizedCoachingFragment : BaseFragment(R.layout.fragment_emphasized_coaching) {

    // region Fields
    private val binding: FragmentEmphasizedCoachingBinding by viewBinding(FragmentEmphasizedCoachingBinding::bind)
    private val viewModel: EmphasizedCoachingViewModel by viewModels()

    /**
     * Created on the first assigned-state render and reused after that, so later emissions only
     * pass a new list to the same adapter through submitList.
     */
    private var sessionSummaryAdapter: SessionSummaryAdapter? = null
    /**
     * Cached assigned state that the menu callbacks read. It starts false, so the first menu shows
     * the info item only through displayTopMenu().
     */
    private var hasAssignedCoach: Boolean = false
    // endregion

    // region Life-cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options-menu overrides below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // info_menu is inflated when a coach is assigned or the top menu is enabled. Otherwise the
        // base class decides what the menu holds.
        if (hasAssignedCoach || displayTopMenu()) {
            inflater.inflate(R.menu.info_menu, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info -> openOnboarding()
            // Opens the CCM menu action and passes CoachingMenu as the "origin" argument, so the
            // destination can tell where it was opened from.
            R.id.sub_menu_item -> {
                safeNavigation(
                    R.id.emphasizedCoachingFragment,
                    R.id.ccm_menu_action,
                    bundleOf("origin" to CCMMenuItemCTA.CoachingMenu)
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as handled. Any other id falls through and returns
        // whatever super returns.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (displayTopMenu()) {
            menu.findItem(R.id.sub_menu_item).isVisible = true
            // With the top menu enabled, the sub-menu item is always visible and the info item
            // only when a coach is assigned. When the top menu is off, visibility is left as the
            // base class sets it.
            menu.findItem(R.id.info).isVisible = hasAssignedCoach
        } else {
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once in onViewCreated refreshes the summaries every time the
        // screen comes back to the foreground. The observer set up in onViewCreated receives the
        // result.
        viewModel.fetchSessionSummaries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The learning-event section reuses the shared metric section layout. Its children are
        // given distinct ids before their content is bound, so the constraints can refer to them.
        with(binding.learningEventContainer) {
            layoutSectionIds(
                this,
                R.id.txt_learning_event_title,
                R.id.txt_learning_event_subtitle,
                R.id.btn_learning_event_action,
                R.id.img_learning_event_image
            )

            bindSectionContent(
                this,
                R.string.learning_events_title,
                R.string.learning_events_subtitle,
                R.string.learning_events_action,
                view.getResourceIdByAttr(R.attr.ic_coach_webinar)
            )

            // The whole section container is tappable, not only the action text.
            metricSectionContainer handleOnClickListener {
                EventsHelper.EventNames.coachLearningButtonTapped.sendEvent()
                ScreenDispatcher()
                    .startCoachLearningWebinar(activity)
            }
        }

        observeSummaryContents()

    }

    // endregion

    // region Methods
    private fun observeSummaryContents() {
        // Each emission is a pair of a nullable next-session title and a list of past summaries.
        // For example, (null, empty list) gives false and shows the empty state, while ("Sam",
        // empty list) or (null, one summary) gives true.
        viewModel.summaryContents.observe(viewLifecycleOwner) { (nextSessionContent, pastSummaryContent) ->

            val newAssignedStateValue =
                !nextSessionContent.isNullOrEmpty() || pastSummaryContent.isNotEmpty()

            // The menu is invalidated only when the flag actually changes, so repeated emissions
            // don't rebuild it. The field is assigned first because onCreateOptionsMenu and
            // onPrepareOptionsMenu read it during that rebuild.
            if (hasAssignedCoach != newAssignedStateValue) {
                hasAssignedCoach = newAssignedStateValue
                activity?.invalidateOptionsMenu()
            }

            // Update views according to assigned state
            if (hasAssignedCoach) {
                showAssignedState(pastSummaryContent, nextSessionContent)
                // showNext and showPrevious move relative to the current child. The check stops a
                // repeated emission from switching away from the container that is already
                // showing.
                if (binding.viewSwitcher.currentView != binding.assignedStateContainer.root) {
                    binding.viewSwitcher.showNext()
                }
            } else {
                showEmptyState()
                if (binding.viewSwitcher.currentView != binding.emptyStateContainer.root) {
                    binding.viewSwitcher.showPrevious()
                }
            }

        }
    }

    // region Assigned state methods
    private fun showAssignedState(
        pastSessionsSummary: List<SessionSummaryContent>,
        nextSessionTitle: String?
    ) {
        // A coach can count as assigned through past summaries alone, with no next-session title.
        // In that case the toolbar uses the not-assigned title.
        val toolBarTitle = if (nextSessionTitle.isNullOrEmpty()) {
            getString(R.string.emphasized_coaching_not_assigned_toolbar_title)
        } else {
            getString(
                R.string.emphasized_coaching_assigned_toolbar_title,
                nextSessionTitle
            )
        }

        setToolBar(toolBarTitle, !displayTopMenu())

        with(binding.assignedStateContainer) {
            messageCoachContainer.text = if (nextSessionTitle.isNullOrEmpty()) {
                getString(R.string.message_a_coach_title)
            } else {
                getString(R.string.message_coach, nextSessionTitle)
            }

            messageCoachContainer handleOnClickListener {
                openCoachMessage()
            }

            txtViewGoals handleOnClickListener {
                openGoals()
            }

            btnScheduleSession handleOnClickListener {
                startCoachSession()
            }

            if (sessionSummaryAdapter == null) {
                sessionSummaryAdapter = SessionSummaryAdapter(R.id.emphasizedCoachingFragment)
            }

            // A new divider is built on each call, but it is only added while the list has no
            // decorations, so repeated emissions never stack dividers. If the inset drawable can't
            // be loaded, the default divider drawable stays in place.
            val insetDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)?.let {
                insetDecoration.setDrawable(it)
            }

            with(pastSessionsList) {
                adapter = sessionSummaryAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(insetDecoration)
                }
            }

            // Each emission hands the adapter the latest list. The safe call does nothing only if
            // the adapter is still null, and the null check just above always creates it first.
            sessionSummaryAdapter?.submitList(pastSessionsSummary)
        }
    }
    // endregion

    // region Empty state methods
    private fun showEmptyState() {
        // The empty state always uses the not-assigned title, passed as a string resource instead
        // of a formatted string.
        setToolBar(R.string.emphasized_coaching_not_assigned_toolbar_title, !displayTopMenu())

        with(binding.emptyStateContainer) {
            messageCoachContainer.apply {
                // This runs on every empty-state emission. It always reassigns the same ids and
                // reconnects the same constraints, so repeating it gives the same layout.
                layoutSectionIds(
                    this,
                    R.id.txt_message_coach_title,
                    R.id.txt_message_coach_subtitle,
                    R.id.btn_message_coach_action,
                    R.id.img_message_coach_image
                )
            }

            bindSectionContent(
                messageCoachContainer,
                R.string.message_a_coach_title,
                R.string.message_a_coach_subtitle,
                R.string.message_a_coach_action,
                requireContext().getResourceIdByAttr(R.attr.ic_silhouette_chat_bubble)
            )

            messageCoachContainer.metricSectionContainer handleOnClickListener {
                openCoachMessage()
            }

            btnScheduleSession handleOnClickListener {
                startCoachSession()
            }

            txtCoachingIntro handleOnClickListener {
                openOnboarding()
            }

        }
    }

    /**
     * Bind the layout of a section content.
     * [binding] an instance of [MetricBasicSectionBinding].
     * [titleId] id of the title.
     * [subtitleId] id of the subtitle.
     * [actionId] id of the action text.
     * [imageId] id of the section image.
     */
    private fun layoutSectionIds(
        binding: MetricBasicSectionBinding,
        @IdRes titleId: Int,
        @IdRes subtitleId: Int,
        @IdRes actionId: Int,
        @IdRes imageId: Int
    ) {
        // The ids are set first because clone copies constraints keyed by the children's current
        // ids. The connect calls then anchor title, subtitle, action and note to the left of the
        // image, and applyTo writes the result back to the container.
        val constraintSet = ConstraintSet()

        with(binding) {
            sectionTitle.id = titleId
            sectionSubtitle.id = subtitleId
            sectionAction.id = actionId
            sectionImage.id = imageId

            metricSectionContainer.let {
                constraintSet.clone(it)
                constraintSet.connect(titleId, ConstraintSet.END, imageId, ConstraintSet.START)
                constraintSet.connect(
                    subtitleId,
                    ConstraintSet.TOP,
                    titleId,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    subtitleId,
                    ConstraintSet.END,
                    imageId,
                    ConstraintSet.START
                )
                constraintSet.connect(actionId, ConstraintSet.END, imageId, ConstraintSet.START)
                // section_note keeps its id from the layout. It is placed below the renamed
                // subtitle and ends at the image.
                constraintSet.connect(R.id.section_note, ConstraintSet.TOP, subtitleId, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    R.id.section_note,
                    ConstraintSet.END,
                    imageId,
                    ConstraintSet.START
                )

                constraintSet.applyTo(it)
            }
        }
    }

    /**
     * Bind the content of the section.
     * [binding] an instance of [MetricBasicSectionBinding].
     * [titleTextResId] resource Id of the title.
     * [titleSubText] resource Id of the subtitle.
     * [actiontextResId] resource Id of the action text.
     * [imageDrawableResId] resource Id of the section image.
     */
    private fun bindSectionContent(
        binding: MetricBasicSectionBinding,
        @StringRes titleTextResId: Int,
        @StringRes titleSubText: Int,
        @StringRes actiontextResId: Int,
        @DrawableRes imageDrawableResId: Int
    ) {
        // Only fills content. Ids and constraints are handled separately by layoutSectionIds.
        binding.sectionTitle.setText(titleTextResId)
        binding.sectionSubtitle.setText(titleSubText)
        binding.sectionAction.setText(actiontextResId)
        binding.sectionImage.setImageResource(imageDrawableResId)
    }

    private fun openCoachMessage() {
        EventsHelper.EventNames.coachMessageButtonTapped.sendEvent()
        // buildUpon keeps the configured link as it is and appends channel_type=MEMBER_ONE_ON_ONE
        // to any existing query.
        val deepLinkUri = Uri
            .parse(Conf.getOpenChatDeepLink())
            .buildUpon()
            .appendQueryParameter("channel_type", "MEMBER_ONE_ON_ONE")
            .build()

        // When the fragment is detached, context is null and no link is opened.
        context?.openDeepLink(deepLinkUri.toString())
    }

    private fun openOnboarding() {
        EventsHelper.EventNames.coachCarouselButtonTapped.sendEvent()
        // Navigates to onboarding with the EMPHASIZED_COACHING type passed as the destination
        // argument.
        safeNavigation(
            R.id.emphasizedCoachingFragment,
            EmphasizedCoachingFragmentDirections.actionEmphasizedCoachingOnboarding(
                OnboardingType.EMPHASIZED_COACHING
            )
        )
    }

    private fun startCoachSession() {
        EventsHelper.EventNames.coachScheduleButtonTapped.sendEvent()
        // activity may be null here. What ScreenDispatcher does with a null activity is up to that
        // class.
        ScreenDispatcher()
            .startCoachSession(activity)
    }

    private fun openGoals() {
        EventsHelper.EventNames.coachGoalsButtonTapped.sendEvent()
        // Uses the same navigation helper as the menu item, from the emphasizedCoachingFragment
        // destination.
        safeNavigation(
            R.id.emphasizedCoachingFragment,
            EmphasizedCoachingFragmentDirections.actionAllGoals()
        )
    }
    // endregion
    // endregion
}
