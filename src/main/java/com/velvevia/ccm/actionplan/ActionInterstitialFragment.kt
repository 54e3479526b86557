/*
 * Shows a loading screen while the chosen goals are saved and the matching activities are fetched,
 * then moves on to the activity list. onViewCreated finds the views and builds a progress
 * animator. onActivityCreated registers a back handler, observes the view model's goal-upload and
 * activity-fetch LiveData, and starts the goal save. A successful upload triggers the activity
 * fetch. Navigation normally waits until both the fetch has succeeded and the five-second
 * transition timer has ended, whichever comes last. Failures swap the content group for an error
 * view whose retry button repeats the step that failed.
 */
package com.velvevia.ccm.actionplan

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.repository.ActionPlanRepository.Status
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel
import com.velvevia.ccm.viewmodel.ActionPlanGoalActivityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActionInterstitialFragment : Fragment(R.layout.action_plan_interstitial_layout) {

    private lateinit var contentGroup: Group
    private lateinit var loadingView: LottieAnimationView
    private var navController: NavController? = null
    /**
     * Runs the minimum display delay; once this job is no longer active, a fetch success that
     * arrives later navigates at once.
     */
    private var transitionJob: Job? = null
    /**
     * Fetch status copied from latestStatus at ON_PAUSE and checked at ON_RESUME; reset to null in
     * onDestroyView.
     */
    private var pendingStatus: Status? = null
    /**
     * Last value received from activityFetchLiveData, read by the transition timer when its delay
     * ends.
     */
    private var latestStatus: Status? = null
    private lateinit var contactView: View
    private var backPressCallback: OnBackPressedCallback? = null
    /**
     * Set by showError and read by the try-again button; while it is null, the button does
     * nothing.
     */
    private var errorType: Int? = null
    private lateinit var errorView: View
    private lateinit var errorTitleView: TextView
    private lateinit var errorDescView: TextView
    private lateinit var tryAgainView: View
    private var progressAnimator: ValueAnimator? = null
    private lateinit var errorImageView: ImageView

    internal val viewModel by activityViewModels<ActionPlanGoalActivityViewModel>()

    private val actionPlanViewModel by activityViewModels<ActionPlanActivityViewModel>()

    // For cases when application goes background while transition counter is running
    // interstitial screen should be still up even if data is loaded
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun checkFetchStatus() {
            if (pendingStatus == Status.SUCCESS) {
                navigateToActivityList()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun checkPauseStatus() {
            pendingStatus = latestStatus
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.let { activity ->
            backPressCallback = object : OnBackPressedCallback(true) {
                // Cancel the timer first so it cannot navigate after the back stack has been
                // popped.
                override fun handleOnBackPressed() {
                    transitionJob?.cancel()

                    navController?.popBackStack()
                }
            }
            // The callback is tied to the activity's lifecycle, not the view's, so onDestroyView
            // has to remove it explicitly.
            activity.onBackPressedDispatcher.addCallback(activity, backPressCallback!!)
        }
        observeLiveData()
        // Starts the save on every activity creation; the showContent call inside it also starts
        // the timer and the animation.
        retryGoalSelection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData delivers its latest value to new observers, so both values are cleared to stop
        // a recreated view from handling an old result again.
        viewModel.clearActivityFetchLiveData()
        viewModel.clearStatusLiveDataValue()
        pendingStatus = null
        removeBackPressCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        errorView = view.findViewById(R.id.error_full_view)
        tryAgainView = view.findViewById(R.id.try_again_view)
        tryAgainView.handleOnClickListener {
            // GOAL_SAVE_ERROR repeats the goal save; any other type, here ACTIVITY_FETCH_ERROR,
            // only refetches the activities.
            errorType?.let { type ->
                if (type == GOAL_SAVE_ERROR) {
                    retryGoalSelection()
                } else {
                    showContent()
                    viewModel.fetchActivitiesByGoals()
                }
            }
        }
        contactView = view.findViewById(R.id.get_support_view)
        contactView.handleOnClickListener {
            showMemberSupportDialog()
        }

        errorTitleView = view.findViewById(R.id.error_title)
        errorDescView = view.findViewById(R.id.error_desc)
        errorImageView = view.findViewById(R.id.error_image)
        contentGroup = view.findViewById(R.id.content_group)
        loadingView = view.findViewById(R.id.loading_animation_view)

        // Create and setup animator
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(2500L)
        // A repeatCount of 2 means three passes in total, so the full animation lasts 3 × 2500 =
        // 7500 ms.
        progressAnimator?.repeatCount = NUMBER_OF_ANIMATION
        progressAnimator?.addUpdateListener(::updateLoadingProgress)
    }

    private fun updateLoadingProgress(valueAnimator: ValueAnimator) {
        // The value is a Float because the animator was built with ofFloat, and it maps directly
        // onto the Lottie progress range from 0 to 1.
        val progress = valueAnimator.animatedValue as Float
        loadingView.progress = progress
    }

    private fun startTransitionTimer() {
        // Launched in the view lifecycle scope, so destroying the view cancels the pending delay.
        transitionJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SCREEN_TRANSITION_TIME)

            // Cancelling its own job makes isActive false, so a success that arrives after this
            // point navigates immediately in handleActivityFetchStatus.
            transitionJob?.cancel()

            // If the fetch is still pending, navigation waits for handleActivityFetchStatus to
            // receive a SUCCESS.
            if (latestStatus == Status.SUCCESS) {
                navigateToActivityList()
            }
        }
    }

    private fun navigateToActivityList() {
        navController?.navigate(
            ActionInterstitialFragmentDirections.activityListAction(
                true
            )
        )
    }

    // Observe change in goal selection save API result
    // Call activity endpoint
    private fun observeLiveData() {
        viewModel.activityFetchLiveData.observe(viewLifecycleOwner) { status ->
            handleActivityFetchStatus(status)
        }

        viewModel.goalUploadedLiveData.observe(viewLifecycleOwner) { status ->
            handleGoalUploadStatus(status)
        }

        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Receives the button keyword that the member-support dialog sends back; the call and
        // email keywords open their flows, and any other value is ignored.
        handleNavigationResume<String>(
            R.id.actionplan_interstitial_fragment,
            "selected_button_keyword"
        ) { actionType ->
            when (actionType) {
                "action_member_support_call" -> DialogUtils.showMemberSupportCall(
                    requireActivity()
                )
                "action_member_support_email" -> DialogUtils.showMemberSupportEmail(
                    requireActivity()
                )
            }
        }
    }

    private fun handleActivityFetchStatus(status: Status?) {
        // Stored before the branch so that the timer and the pause snapshot see every status,
        // including null.
        latestStatus = status
        when (status) {
            Status.SUCCESS -> {
                actionPlanViewModel.loadActivities()
                // If no timer was ever started, the job is null and no navigation happens from
                // here.
                transitionJob?.let { job ->
                    if (job.isActive.not()) {
                        navigateToActivityList()
                    }
                }
            }
            Status.FAILURE -> {
                showError(ACTIVITY_FETCH_ERROR)
            }
            else -> {
            }
        }
    }

    private fun handleGoalUploadStatus(status: Status?) {
        when (status) {
            Status.SUCCESS -> {
                viewModel.fetchActivitiesByGoals()
            }
            Status.FAILURE -> {
                showError(GOAL_SAVE_ERROR)
            }
            else -> {
                // Statuses other than SUCCESS and FAILURE return early, so the stored value is
                // left uncleared.
                return
            }
        }

        // Clear the handled goal uploaded status
        // Otherwise stays as old Status.SUCCESS and then triggers activity api with old data
        viewModel.clearStatusLiveDataValue()
    }

    private fun retryGoalSelection() {
        showContent()
        // The save result arrives through goalUploadedLiveData and is handled in
        // handleGoalUploadStatus.
        viewModel.updateGoalSelection()
    }

    private fun removeBackPressCallback() {
        backPressCallback?.remove()
        backPressCallback = null
    }

    private fun controlBackButtonVisibility(showButton: Boolean) {
        (activity as? ActionPlanParentActivity)?.controlBackButtonVisibility(if (showButton) View.VISIBLE else View.GONE)
    }

    private fun showError(type: Int) {
        errorType = type
        transitionJob?.cancel()

        controlBackButtonVisibility(true)
        // Shows the back button on the error screen; showContent hides it again.
        errorView.visibility = View.VISIBLE
        contentGroup.visibility = View.GONE

        // When offline, the support link is hidden because calling or emailing support cannot help
        // with connectivity.
        if (Runtime.INSTANCE.isOnline()) {
            errorImageView.setImageResource(R.drawable.error_sad_cloud)
            errorTitleView.setText(R.string.error_hiccup_title)
            errorDescView.setText(R.string.fail_to_load_activity_error)
            contactView.visibility = View.VISIBLE
        } else {
            errorImageView.setImageResource(R.drawable.error_cloud_offline)
            errorTitleView.setText(R.string.offline_dialog_header)
            errorDescView.setText(R.string.full_network_error_text)
            contactView.visibility = View.GONE
        }
    }

    private fun showContent() {
        controlBackButtonVisibility(false)
        errorView.visibility = View.GONE
        contentGroup.visibility = View.VISIBLE
        // Each call launches a new timer and overwrites transitionJob, restarting the five-second
        // minimum.
        startTransitionTimer()
        progressAnimator?.start()
    }

    fun showMemberSupportDialog() {
        // The button picked in this dialog comes back through the handleNavigationResume block in
        // observeLiveData.
        navController?.navigate(
            ActionInterstitialFragmentDirections.actionplanMemberSupportAlertDialog(
                DialogUtils.getMemberSupportDialogContent(true)
            )
        )
    }

    companion object {
        /**
         * Minimum time in milliseconds before the screen may navigate away.
         */
        const val SCREEN_TRANSITION_TIME = 5000L
        const val NUMBER_OF_ANIMATION = 2
        /**
         * Error types stored in errorType to choose what the try-again button retries.
         */
        const val GOAL_SAVE_ERROR = 1
        const val ACTIVITY_FETCH_ERROR = 2
    }
}
