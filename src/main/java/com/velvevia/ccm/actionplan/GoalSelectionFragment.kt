/*
 * Shows the action plan goal grid, lets the member pick goals, and then either moves to the intro
 * screen (when reached from onboarding) or saves the selection. It reads and writes a view model
 * shared with the host activity. onViewCreated wires the views, registers the observers and
 * requests all goals, and from then on the observers drive the screen through
 * applyStatusVisibility, handleGoalContent and the dialogs. Fetched goals are cached in goalItems
 * and drawn only once the fetch status settles, so either the goals observer or the fetch status
 * observer may be the one that draws them. shouldClearResources and the destination listener
 * decide whether view model data is cleared when the user leaves.
 */
package com.velvevia.ccm.actionplan

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.GoalContentItem
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.repository.ActionPlanRepository.Status
import com.velvevia.ccm.utils.changeTextStyle
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.setIcon
import com.velvevia.ccm.viewmodel.ActionPlanGoalActivityViewModel
import org.json.JSONObject

internal class GoalSelectionFragment : Fragment(R.layout.goal_selection_fragment) {

    /**
     * Scoped to the activity, so selection, edit mode and fetch state are shared with the other
     * screens and dialogs of the same activity.
     */
    private val viewModel: ActionPlanGoalActivityViewModel by activityViewModels()
    private lateinit var goalContainer: View
    private lateinit var buttonNext: Button
    private lateinit var notNowView: View
    private lateinit var goalsList: RecyclerView
    private lateinit var goalAdapter: GoalSelectionAdapter
    private lateinit var errorView: View
    private lateinit var tryAgainView: TextView
    private lateinit var supportView: TextView
    private lateinit var errorTitleView: TextView
    private lateinit var errorDescView: TextView
    private lateinit var errorImageView: ImageView
    /**
     * Read from the fragment arguments in onViewCreated, and false when the argument is absent.
     */
    private var isFromOnboarding = false
    private lateinit var loadingContainerView: View
    private var navController: NavController? = null
    private lateinit var contentsGroup: Group
    /**
     * True only when coming from onboarding outside edit mode. It gates the not-now link and also
     * decides whether the Next button follows the selection state.
     */
    private var showNotNowButton = false
    /**
     * Set only from the snackbar callbacks, so it turns true once the snackbar is actually on
     * screen, not when show is called.
     */
    private var isSnackbarShown = false
    private var currentSnackbar: Snackbar? = null
    /**
     * Latest goal fetch status. setNextButtonEnabled reads it to refuse enabling while a fetch is
     * in progress.
     */
    private var fetchStatus: Status? = null
    /**
     * Last list delivered by the view model, kept so that a later fetch status change can draw it.
     */
    private var goalItems: List<GoalContentItem>? = null
    /**
     * navigateToIntro sets this to false so the destination listener keeps view model data when
     * moving to the intro screen.
     */
    private var shouldClearResources = true
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.let {
            it.actionBarVisibility(true)
            it.controlBackButtonVisibility(View.VISIBLE)
            it.controlCloseButtonVisibility(
                if (isFromOnboarding) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.clearLastState()
                    navController?.popBackStack()
                }
            }
            // Registered with the activity as lifecycle owner, so it has to be removed by hand in
            // onDestroyView.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallback!!)
        }
    }

    /**
     * Undoes what the view setup registered: the destination listener, any open snackbar, and the
     * back callback, which would otherwise stay attached to the activity after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navController?.removeOnDestinationChangedListener(destinationListener)
        currentSnackbar?.dismiss()
        currentSnackbar = null
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = this.findNavController()
        navController?.addOnDestinationChangedListener(destinationListener)

        EventsHelper.EventNames.apEditGoalsScreenViewed.sendEvent()

        isFromOnboarding = arguments?.getBoolean(ARGUMENT_FROM_ONBOARDING) ?: false

        // Allow the view model resources to be cleared again when leaving this screen
        shouldClearResources = true

        // Example: onboarding with editMode false gives true. After navigateToIntro has set
        // editMode to true, returning here gives false.
        showNotNowButton = isFromOnboarding && !viewModel.editMode

        buttonNext = view.findViewById(R.id.buttonNext)
        goalContainer = view.findViewById(R.id.goal_container)

        val notNowText: TextView = view.findViewById(R.id.notNowText)
        notNowText.handleOnClickListener {

            val params = JSONObject()
            params.put(
                EventsHelper.EventAttributesNames.screen.getAttributeName(),
                EventsHelper.EventAttributeValues.apEditGoalScreen.getAttributeName()
            )

            EventsHelper.EventNames.apGoalsNotNowButtonTapped.sendEvent(params)
            // The selection is dropped before leaving, so skipping carries no chosen goals into
            // the intro.
            viewModel.clearSelection()
            navigateToIntro()
        }

        notNowView = notNowText

        errorView = view.findViewById(R.id.error_full_view)
        tryAgainView = view.findViewById(R.id.try_again_view)
        tryAgainView.handleOnClickListener {
            // Hides the error view and fetches again. The fetch observers then show loading and
            // the result.
            errorView.visibility = View.GONE
            viewModel.getAllGoals()
        }
        supportView = view.findViewById(R.id.get_support_view)
        supportView.handleOnClickListener {
            val memberSupportDialogContent =
                DialogUtils.getMemberSupportDialogContent(true)
            navController?.navigate(
                GoalSelectionFragmentDirections.actionplanMemberSupportAlertDialog(
                    memberSupportDialogContent
                )
            )
        }

        errorTitleView = view.findViewById(R.id.error_title)
        errorDescView = view.findViewById(R.id.error_desc)
        contentsGroup = view.findViewById(R.id.contents_group)

        errorImageView = view.findViewById(R.id.error_image)

        loadingContainerView = view.findViewById(R.id.loading_container_view)
        loadingContainerView.visibility = View.GONE

        // Has an effect only when showNotNowButton is true.
        setNotNowVisibility(true)

        goalAdapter = GoalSelectionAdapter().apply {
            setViewModel(viewModel)
        }
        // Cards are laid out in two columns.
        val lm = GridLayoutManager(context, GRID_COLUMN_NUMBER)

        goalsList = view.findViewById<RecyclerView>(R.id.goalList).apply {
            visibility = View.INVISIBLE
            adapter = goalAdapter
            layoutManager = lm
            adapter = goalAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        buttonNext.text = when {
            isFromOnboarding -> getString(R.string.txt_next)
            else -> getString(R.string.txt_save)
        }

        buttonNext.handleOnClickListener {
            // Disabled at once to block double taps. On the save path, onUploadStatusChanged
            // enables it again once the upload is no longer in progress.
            it.isEnabled = false
            currentSnackbar?.dismiss()

            val params = JSONObject()
            params.put(
                EventsHelper.EventAttributesNames.screen.getAttributeName(),
                EventsHelper.EventAttributeValues.apEditGoalScreen.getAttributeName()
            )
            params.put(
                EventsHelper.EventAttributesNames.count.getAttributeName(),
                viewModel.selectedGoalCount.toString()
            )

            when {
                isFromOnboarding -> EventsHelper.EventNames.apGoalsNextButtonTapped.sendEvent(
                    params
                )
                else -> EventsHelper.EventNames.apSaveGoalsTapped.sendEvent(
                    params
                )
            }

            when {
                // From onboarding nothing is uploaded here. The selection stays in the view model
                // and the intro screen is shown.
                isFromOnboarding -> navigateToIntro()
                else -> viewModel.updateGoalSelection()
            }
        }

        // Receives the keyword of the button tapped in the member support dialog and opens email
        // or call. Any other keyword is ignored.
        handleNavigationResume<String>(
            R.id.actionplan_goal_selection, "selected_button_keyword"
        ) {
            when (it) {
                "action_member_support_email" -> DialogUtils.showMemberSupportEmail(requireActivity())
                "action_member_support_call" -> DialogUtils.showMemberSupportCall(requireActivity())
            }
        }

        observeLiveData()

        viewModel.getAllGoals()
    }

    /**
     * Fires on every navigation. Any destination other than this screen or the dialog fragment
     * clears view model resources, passing shouldClearResources so the intro navigation can keep
     * them.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.actionplan_goal_selection && destination.id != R.id.dialog_fragment) {
                viewModel.clearResources(shouldClearResources)
            }
        }

    private fun navigateToIntro() {
        // With edit mode set, showNotNowButton is false the next time this screen is created.
        viewModel.editMode = true
        val infoContent = InfoContent(
            imageRes = ImageContent(R.drawable.intro_weight),
            titleRes = R.string.action_plan_intro_header,
            descRes = R.string.action_plan_intro_desc,
            buttonStrRes = null,
            canClose = true
        )
        // Set before navigating so the destination listener sees false when the intro destination
        // is reported.
        shouldClearResources = false
        navController?.navigate(
            GoalSelectionFragmentDirections.goalProgressAction(
                infoContent,
                ScreenType.ACTION_PLAN_INTERSTITIAL
            )
        )
    }

    private fun observeLiveData() {
        viewModel.allGoals.observe(viewLifecycleOwner) {
            onGoalsChanged(it)
        }

        viewModel.goalLimitReachedLiveData.observe(
            viewLifecycleOwner
        ) {
            onGoalLimitChanged(it)
        }

        // Without the not-now link, the Next button does not depend on the selection and is
        // enabled right away, still subject to the fetch check in setNextButtonEnabled.
        if (showNotNowButton) {
            viewModel.goalSelectionChanged.observe(
                viewLifecycleOwner
            ) {
                onGoalSelectionChanged(it)
            }
        } else {
            setNextButtonEnabled(true)
        }

        viewModel.goalFetchLiveData.observe(viewLifecycleOwner) {
            onFetchStatusChanged(it)
        }
        if (!isFromOnboarding) {
            //Handle goal upload status only when not coming from onboarding
            viewModel.goalUploadedLiveData.observe(viewLifecycleOwner) {
                onUploadStatusChanged(it)
            }
        }
    }

    /**
     * Shows at most one indefinite snackbar while the limit is reached, with isSnackbarShown
     * blocking duplicates. Once the limit is no longer reached, the snackbar is dismissed, and
     * onDismissed resets the flag so a later hit can show it again.
     */
    private fun onGoalLimitChanged(isLimitReached: Boolean) {
        when {
            isLimitReached && !isSnackbarShown -> {
                val appContext = ChronicCare.appContext
                currentSnackbar =
                    Snackbar.make(
                        goalContainer,
                        R.string.goal_selection_warning,
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAnchorView(buttonNext)
                        .changeTextStyle(
                            appContext.resources.getDimension(R.dimen.sp_16),
                            ContextCompat.getColor(appContext, R.color.lighter_gray),
                            ContextCompat.getColor(appContext, R.color.signin_label_color),
                            Typeface.SANS_SERIF,
                            false
                        ).setIcon(
                            R.drawable.ic_close_gray,
                            appContext.getString(R.string.accessibility_close_button)
                        )
                        .addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                isSnackbarShown = false
                            }

                            override fun onShown(sb: Snackbar?) {
                                isSnackbarShown = true
                            }
                        })
                currentSnackbar?.show()
            }
            !isLimitReached && isSnackbarShown -> {
                currentSnackbar?.dismiss()
            }
        }
    }

    private fun onGoalSelectionChanged(isSelected: Boolean) {
        setNextButtonEnabled(isSelected)
    }

    private fun onFetchStatusChanged(status: Status?) {
        this.fetchStatus = status
        // IN_PROGRESS only switches to the loading layout. On SUCCESS or FAILURE the cached list
        // is drawn and the value is cleared so it is not handled twice. If goalItems is still null
        // at that point, onGoalsChanged draws the list when it arrives, unless lastStatus is null
        // or IN_PROGRESS.
        when (status) {
            Status.IN_PROGRESS -> applyStatusVisibility(Status.IN_PROGRESS)
            Status.SUCCESS, Status.FAILURE -> {
                goalItems?.let { handleGoalContent(it) }
                viewModel.clearFetchGoalLiveDataValue()
            }
            else -> return
        }
    }

    private fun onUploadStatusChanged(status: Status?) {
        // Disabled only while the upload runs. Any other status, including null, enables it.
        buttonNext.isEnabled = status != Status.IN_PROGRESS

        when (status) {
            Status.IN_PROGRESS -> {
                loadingContainerView.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // The loading view is left visible on success while the success dialog is shown.
                showSuccessDialog()
                viewModel.fetchActivitiesByGoals()
            }
            Status.FAILURE -> {
                loadingContainerView.visibility = View.GONE
                showErrorDialog(
                    R.string.server_error,
                    R.string.goals_label,
                    ButtonAction.ACTION_DISMISS
                )
            }
            else -> return
        }
        // Reached only for the three handled statuses, since the else branch returns first.
        // Clearing stops the same result from being handled again.
        viewModel.clearStatusLiveDataValue()
    }

    private fun onGoalsChanged(goalItems: List<GoalContentItem>) {
        this.goalItems = goalItems
        // Until the fetch settles the list is only cached. onFetchStatusChanged draws it on
        // SUCCESS or FAILURE.
        if (viewModel.lastStatus == null || viewModel.lastStatus == Status.IN_PROGRESS) {
            return
        }

        handleGoalContent(goalItems)
    }

    private fun showGoals() {
        // Does nothing when no list has been cached yet.
        goalItems?.let {
            goalAdapter.setGoals(it)
            applyStatusVisibility(Status.SUCCESS)
            if (!showNotNowButton) {
                setNextButtonEnabled(true)
            }
        }
    }

    private fun showErrorState() {
        applyStatusVisibility(Status.FAILURE)
        // Chooses the error content by connectivity. The server error version offers member
        // support, and the offline version hides it.
        val isNetworkAvailable = Runtime.INSTANCE.isOnline()
        if (isNetworkAvailable) {
            EventsHelper.EventNames.apError.sendEvent()
            errorImageView.setImageResource(R.drawable.error_sad_cloud)
            errorTitleView.setText(R.string.error_hiccup_title)
            errorDescView.setText(R.string.fail_to_load_goal_error)
            supportView.visibility = View.VISIBLE
        } else {
            EventsHelper.EventNames.apOffline.sendEvent()
            errorImageView.setImageResource(R.drawable.error_cloud_offline)
            errorTitleView.setText(R.string.offline_dialog_header)
            errorDescView.setText(R.string.full_network_error_text)
            supportView.visibility = View.GONE
        }
    }

    private fun showSuccessDialog() {
        val dialogContent = DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_modal_check),
            titleRes = Pair(R.string.goal_edit_success, null),
            messageRes = R.string.goal_edit_description,
            button1Content = ButtonContent(
                btnStringRes = R.string.ok,
                buttonAction = ButtonAction.ACTION_DESTINATION,
                destination = ButtonContentDestination(
                    destinationId = R.id.activity_browsing_fragment,
                    payload = null
                )
            )
        )
        navController?.navigate(
            ActionplanNavigationDirections.generalDialog(
                dialogContent
            )
        )
    }

    private fun applyStatusVisibility(status: Status) {
        // FAILURE leaves the not-now link and the Next button as they were. Any other status
        // changes nothing.
        when (status) {
            Status.IN_PROGRESS -> {
                errorView.visibility = View.GONE
                loadingContainerView.visibility = View.VISIBLE
                contentsGroup.visibility = View.VISIBLE
                goalsList.visibility = View.INVISIBLE
                setNotNowVisibility(false)
                setNextButtonEnabled(false)
            }
            Status.SUCCESS -> {
                errorView.visibility = View.GONE
                loadingContainerView.visibility = View.GONE
                contentsGroup.visibility = View.VISIBLE
                setNotNowVisibility(true)
                goalsList.visibility = View.VISIBLE
            }
            Status.FAILURE -> {
                errorView.visibility = View.VISIBLE
                loadingContainerView.visibility = View.GONE
                contentsGroup.visibility = View.GONE
            }
            else -> {
                //Do nothing
            }
        }
    }

    private fun handleGoalContent(goalItems: List<GoalContentItem>?) {
        // Null and empty lists are both treated as a failed load, even when the fetch status was
        // SUCCESS.
        if (goalItems.isNullOrEmpty()) {
            if (isFromOnboarding) {
                //Show the full error view, which offers a retry
                showErrorState()
            } else {
                showErrorDialog(
                    R.string.server_load_error,
                    errorDesc = null,
                    positiveButtonAction = ButtonAction.ACTION_CLOSE
                )
            }
        } else {
            showGoals()
        }
    }

    private fun showErrorDialog(
        errorTitle: Int,
        errorDesc: Int?,
        positiveButtonAction: ButtonAction
    ) {
        // Shows the not-now link again, if allowed, because the loading layout hides it. When
        // offline, the given title and description are ignored and network error content is used
        // instead.
        setNotNowVisibility(true)
        val isNetworkAvailable = Runtime.INSTANCE.isOnline()
        if (isNetworkAvailable) {
            EventsHelper.EventNames.apError.sendEvent()
            navController?.navigate(
                ActionplanNavigationDirections.generalDialog(
                    DialogUtils.generateErrorScreenContent(errorTitle, errorDesc, positiveButtonAction)
                )
            )
        } else {
            EventsHelper.EventNames.apOffline.sendEvent()
            navController?.navigate(
                ActionplanNavigationDirections.generalDialog(
                    DialogUtils.generateNetworkErrorScreenContent(positiveButtonAction)
                )
            )
        }
    }

    private fun setNextButtonEnabled(isSelected: Boolean) {
        // Disabling always applies, while enabling is skipped during a fetch. Example: with
        // fetchStatus IN_PROGRESS, isSelected true leaves the button unchanged, and false disables
        // it.
        if (!isSelected || fetchStatus != Status.IN_PROGRESS) {
            buttonNext.isEnabled = isSelected
        }
    }

    private fun setNotNowVisibility(visible: Boolean) {
        // Example: with showNotNowButton false, the link stays hidden even when visible is true.
        notNowView.visibility = if (showNotNowButton && visible) View.VISIBLE else View.GONE
    }

    companion object {
        //two column list
        private const val GRID_COLUMN_NUMBER = 2
        /**
         * Argument key read in onViewCreated to set isFromOnboarding.
         */
        private const val ARGUMENT_FROM_ONBOARDING = "fromOnboarding"
        internal const val CARD_PADDINGS = 48
    }
}
