/*
 * Hosts the action plan navigation graph. On a fresh start it picks the start screen from the
 * launching intent's arguments, while a recreated activity only sets the graph again. The top bar
 * close button finishes the activity, and back pops the nav stack, finishing once nothing is left.
 * Fragments call the public methods to block system back presses and to show or hide the app bar
 * and top bar buttons; these need mBinding, which onCreate sets.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomBarBaseActivity
import com.velvevia.ccm.databinding.ActionplanActivityLayoutBinding
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.utils.handleOnClickListener

class ActionPlanParentActivity : BottomBarBaseActivity() {
    /**
     * Set in onCreate; the visibility methods throw UninitializedPropertyAccessException if called
     * earlier.
     */
    lateinit var mBinding: ActionplanActivityLayoutBinding
    private var navController: NavController? = null
    /**
     * Holds the callback from the latest disableBackButton call; null after removeBackCallback.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Blocks the back press until [removeBackCallback] is called.
     */

    fun disableBackButton() {
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Intentionally empty: back presses are swallowed while this callback is registered
            }
        }
        // Tied to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed. The top bar back button calls popBackStack directly, so this callback does
        // not block it.
        onBackPressedDispatcher.addCallback(this, backCallback!!)
    }

    /**
     * Does nothing when navController is null; bundle defaults to no arguments.
     */
    private fun navigateToStartDestination(startDestId: Int, bundle: Bundle? = null) {
        navController?.let {
            val graph = it.navInflater.inflate(R.navigation.actionplan_navigation)
            // Changing the start destination alone navigates nowhere; setting a new graph instance
            // rebuilds the back stack with the new start and passes bundle as its arguments.
            graph.setStartDestination(startDestId)
            it.setGraph(graph, bundle)
        }
    }

    /**
     * Initializes navController from the nav host fragment.
     */

    private fun initNavController() {
        // The cast throws if the layout has no NavHostFragment with this id, so it must run after
        // setContentView.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.actionplan_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActionplanActivityLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initNavController()

        mBinding.baseTopBar.closeBtn.handleOnClickListener {
            finish()
        }

        mBinding.baseTopBar.backBtn.handleOnClickListener {
            // popBackStack returns false when there is nothing to pop, such as on the start
            // destination, and the activity then closes.
            if (navController?.popBackStack() == false) {
                finish()
            }
        }

        // Only a fresh launch picks a start destination from the intent, so recreation does not
        // send the user back to it.
        if (savedInstanceState == null) {
            // With no extras, args is null, so startDestinationType is null and the else branch
            // shows the default intro.
            val args = intent.extras?.let { ActionPlanParentActivityArgs.fromBundle(it) }
            val activityId = args?.activityId
            val memberActivityId = args?.memberActivityId
            val suggestedContext = args?.suggestedContext

            when (args?.startDestinationType) {
                ScreenType.ACTION_PLAN_ACTIVITY_INTRO -> {
                    val bundle = Bundle()
                    bundle.putString("activityId", activityId)
                    bundle.putString(
                        "memberActivityId",
                        memberActivityId
                    )
                    bundle.putBoolean("fromHomescreen", true)
                    navigateToStartDestination(R.id.activity_intro_fragment, bundle)
                }

                ScreenType.ACTION_PLAN_ACTIVITY_DETAIL -> {
                    val bundle = Bundle()
                    // The detail screen gets memberActivityId under the activityId key, while the
                    // intro screen gets both ids under their own keys.
                    bundle.putString("activityId", memberActivityId)
                    bundle.putBoolean("fromHomescreen", true)
                    navigateToStartDestination(R.id.activity_detail, bundle)
                }

                ScreenType.ACTION_PLAN_ACTIVITY_SUMMARY -> {
                    val bundle = Bundle()
                    bundle.putString("memberActivityId", memberActivityId)
                    navigateToStartDestination(R.id.activity_summary_fragment, bundle)
                }

                ScreenType.ACTION_PLAN_ACTIVITY_BROWSE -> {
                    navigateToStartDestination(R.id.activity_browsing_fragment)
                }

                ScreenType.ACTION_PLAN_ACTIVITY_PREVIEW -> {
                    val bundle = Bundle()
                    bundle.putString("activityId", activityId)
                    bundle.putBoolean("createActivityImmediately", true)
                    bundle.putSerializable("suggestedContext", suggestedContext)
                    navigateToStartDestination(R.id.actionplan_onboarding_preview, bundle)
                }

                else -> {
                    // Default intro screen
                    val defaultArguments = InfoContent(
                        ImageContent(imageResId = R.drawable.welcome),
                        titleRes = R.string.action_plan_intro_header,
                        descRes = R.string.action_plan_intro_desc,
                        buttonStrRes = R.string.start_label,
                        canClose = true,
                        canBack = false
                    )

                    val bundle = Bundle().apply {
                        putSerializable("screenType", ScreenType.ACTION_PLAN_INTRO)
                        putParcelable("content", defaultArguments)
                    }

                    // Keeps the graph's own start destination and passes it the intro content and
                    // screen type as arguments.
                    navController?.setGraph(R.navigation.actionplan_navigation, bundle)
                }
            }
        } else {
            // The layout's nav host has no graph: set it again, and the restored state is kept.
            navController?.setGraph(R.navigation.actionplan_navigation)
        }

    }

    /**
     * Removes the back press callback registered by [disableBackButton].
     */

    fun removeBackCallback() {
        // Does nothing when no callback is held; clearing the field lets disableBackButton
        // register a new one.
        backCallback?.remove()
        backCallback = null
    }

    fun actionBarVisibility(visible: Boolean) {
        // GONE also removes the app bar's space from the layout, unlike INVISIBLE.
        mBinding.appbarLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a View constant such as View.VISIBLE or View.GONE, as does
     * controlCloseButtonVisibility.
     */
    fun controlBackButtonVisibility(visibility: Int) {
        mBinding.baseTopBar.backBtn.visibility = visibility
    }

    fun controlCloseButtonVisibility(visibility: Int) {
        mBinding.baseTopBar.closeBtn.visibility = visibility
    }
}
