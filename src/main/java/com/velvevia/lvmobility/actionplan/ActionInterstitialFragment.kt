/*
 * Shows a loading screen while a fetch runs in view models shared with the host activity, then
 * navigates onward on success or swaps in an error panel. onViewCreated binds the views and sets
 * up a ValueAnimator that drives the Lottie progress. It then observes the fetch status and error
 * code LiveData and starts the fetch. The status fields are shared with a lifecycle observer, so
 * that each resume with a recorded SUCCESS navigates again. onDestroyView cancels and clears the
 * fetch and removes the back callback.
 */
package com.velvevia.lvmobility.actionplan

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.core.SessionManager
import com.velvevia.lvmobility.dialog.ContactSupportDialog
import com.velvevia.lvmobility.model.DexcomConnectResult.FetchStatus
import com.velvevia.lvmobility.utils.handleOnClickListener
import com.velvevia.lvmobility.viewmodel.ActionPlanActivityViewModel
import com.velvevia.lvmobility.viewmodel.ActionPlanGoalActivityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ActionInterstitialFragment : Fragment(R.layout.fragment_action_interstitial) {
    /**
     * Both view models come from the activity's store, so they outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    internal val viewModel: ActionPlanGoalActivityViewModel by createViewModelLazy(
            ActionPlanGoalActivityViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    private val activityListViewModel: ActionPlanActivityViewModel by createViewModelLazy(
            ActionPlanActivityViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    /**
     * Set only by the status observer; the lifecycle observer reads it on resume and resets it on
     * pause.
     */
    private var fetchStatus: FetchStatus? = null
    private var lastFetchStatus: FetchStatus? = null
    private lateinit var errorView: View
    private lateinit var contactView: View
    private lateinit var errorTitleView: TextView
    private lateinit var errorDescView: TextView
    private lateinit var errorImageView: ImageView
    private lateinit var contentGroup: Group
    private lateinit var loadingView: LottieAnimationView
    private var navController: NavController? = null
    private var fetchJob: Job? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Stays null until showError runs, so the continue button does nothing before an error.
     */
    private var errorCode: Int? = null
    private var loadingAnimator: ValueAnimator? = null

    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun checkFetchStatus() {
            // Covers the case where SUCCESS was recorded earlier, so returning to this screen
            // repeats the navigation.
            if (fetchStatus == FetchStatus.SUCCESS)
                navigateNext()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun checkPauseStatus() {
            fetchStatus = lastFetchStatus
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        errorView = view.findViewById(R.id.error_full_view)
        view.findViewById<View>(R.id.btn_continue).apply {
            handleOnClickListener {
                // Code 1 refetches; any other code only redisplays the loading content and calls
                // onContinue without starting a new fetch.
                errorCode?.let { code ->
                    if (code != 1) {
                        retry()
                        viewModel.onContinue()
                    } else {
                        retryFetch()
                    }
                }
            }
        }
        contactView = view.findViewById<View>(R.id.error_button_retry).apply {
            handleOnClickListener { activity?.let { ContactSupportDialog.show(it) } }
        }
        errorTitleView = view.findViewById(R.id.error_title)
        errorDescView = view.findViewById(R.id.error_desc)
        errorImageView = view.findViewById(R.id.error_image)
        contentGroup = view.findViewById(R.id.content_group)
        loadingView = view.findViewById(R.id.loading_animation_view)
        // Runs progress 0 to 1 over 2500 ms; repeatCount 2 gives three passes, about 7.5 s in
        // total, after which the animation stops.
        loadingAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(2500)
        loadingAnimator?.repeatCount = 2
        loadingAnimator?.addUpdateListener {
            loadingView.progress = it.animatedValue as Float
        }
        viewModel.fetchStatusLiveData().observe(viewLifecycleOwner, { status: FetchStatus ->
            fetchStatus = status
            lastFetchStatus = status
            when (status) {
                FetchStatus.SUCCESS -> navigateNext()
                // A fetch ERROR is reported as code 2, so the continue button then takes the retry
                // path, not retryFetch.
                FetchStatus.ERROR -> showError(2)
                else -> {
                }
            }
        }
        )
        viewModel.errorCodeLiveData().observe(viewLifecycleOwner, { code: Int ->
            code.let {
                showError(it)
            }
        })
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Shows the loading state and starts the animation before the fetch begins, so the spinner
        // is visible from the first frame.
        showContent()
        viewModel.startFetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view models outlive the fragment, so the fetch must be stopped and its state cleared
        // here, or a later visit could see a stale status.
        viewModel.cancelFetch()
        viewModel.clearFetch()
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = (activity as? ActionPlanParentActivity)
        if (activity != null) {
            // Enabled from creation; back cancels the observing job and pops this screen instead
            // of leaving the activity.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fetchJob?.cancel()
                    navController?.popBackStack()
                }
            }
            // Registered with the activity as owner, so it would outlive this view; onDestroyView
            // removes it explicitly.
            backPressedCallback?.let { activity.onBackPressedDispatcher.addCallback(activity, it) }
        }
    }

    /**
     * The code is stored for the continue button, but the text and image shown depend only on
     * whether a session is logged in.
     */
    private fun showError(code: Int) {
        errorCode = code
        fetchJob?.cancel()
        // Reveals the parent's back button while the error panel is up; showContent hides it
        // again.
        setParentVisibility(true)
        errorView.visibility = View.VISIBLE
        contentGroup.visibility = View.GONE
        if (SessionManager.isLoggedIn()) {
            errorImageView.setImageResource(R.drawable.ic_contact_support)
            errorTitleView.setText(R.string.action_plan_error_text_common_desc)
            errorDescView.setText(R.string.action_plan_error_text_contact_support)
            contactView.visibility = View.VISIBLE
        } else {
            errorImageView.setImageResource(R.drawable.ic_not_login)
            errorTitleView.setText(R.string.not_login)
            errorDescView.setText(R.string.log_in_dexcom_msg)
            contactView.visibility = View.GONE
        }
    }

    private fun navigateNext() {
        navController?.navigate(InterstitialFragmentDirections.navigateNext(true))
    }

    private fun retry() {
        showContent()
    }

    private fun retryFetch() {
        showContent()
        viewModel.startFetch()
    }

    private fun setParentVisibility(visible: Boolean) {
        (activity as? ActionPlanParentActivity)?.setBackButtonVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun showContent() {
        setParentVisibility(false)
        errorView.visibility = View.GONE
        contentGroup.visibility = View.VISIBLE
        // Each call launches a new job in the view's lifecycle scope and overwrites the reference,
        // so cancel calls only reach the most recent job.
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            activityListViewModel.observeFetch()
        }
        loadingAnimator?.start()
    }
}
