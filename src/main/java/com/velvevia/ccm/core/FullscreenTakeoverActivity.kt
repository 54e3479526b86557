/*
 * Runs a full-screen alert flow whose screens follow the alert stage published by
 * AlertFlowViewModel. onCreate sets up the layout, the nav controller and a back handler, then
 * observes alertStage and maps each stage's alert state and screen type to a destination in the
 * flow graph, either restarting the graph there or pushing onto the current stack. The view
 * model's deeplink flag is set from the launching intent in onCreate and onNewIntent, read while a
 * stage is handled, and cleared after every stage with a non-null alert state. Both entry points
 * also start the login screen when the user is not logged on.
 */
package com.velvevia.ccm.core

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.FullscreenTakeoverNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActivityFullscreenTakeoverLayoutBinding
import com.velvevia.ccm.model.AlertFlowScreenType
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.user.User
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

class FullscreenTakeoverActivity : BaseActivity() {
    private val alertFlowViewModel: AlertFlowViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var binding: ActivityFullscreenTakeoverLayoutBinding

    /**
     * Chooses the dialog payload by the current destination: the outro variant while the outro
     * screen is showing, otherwise the symptom collector variant.
     */
    private fun showNoConnectionDialog() {
        if (navController.currentDestination?.id == R.id.symptom_collector_outro) {
            navController.navigate(
                FullscreenTakeoverNavigationDirections.showDialog(
                    alertFlowViewModel.outroNoConnectionDialog
                )
            )
        } else {
            navController.navigate(
                FullscreenTakeoverNavigationDirections.showDialog(
                    alertFlowViewModel.symptomCollectorNoConnectionDialog
                )
            )
        }
    }

    /**
     * Reached only from the observer's fallback branch. A deeplink launch restarts the graph at
     * the intro with DISPLAY_ALERT_TIMEOUT set to true.
     */
    private fun handleAlertStage(displayableAlertStage: AlertStage) {
        if (alertFlowViewModel.isViaDeeplink) {
            val bundle = Bundle().apply {
                putParcelable("DISPLAYABLE_ALERT_STAGE", displayableAlertStage)
                putBoolean("DISPLAY_ALERT_TIMEOUT", true)
            }
            navigateToDestination(
                R.id.fullscreen_takeover_intro,
                navController,
                bundle,
                true
            )
        } else {
            // not opened via deeplink: go to the main screen
            ScreenDispatcher().startMainActivity(this@FullscreenTakeoverActivity)
        }
    }

    /**
     * This activity is not finished here, so login opens on top of it and the flow stays
     * underneath.
     */
    private fun redirectToLoginIfNotLoggedIn() {
        if (!User.INSTANCE.isLoggedOn()) {
            ScreenDispatcher().startLoginActivity(
                this,
                false,
                false,
                EventsHelper.EventAttributeValues.loginSMS.attributeName
            )
        }
    }

    /**
     * When clearGraph is true, or nothing has been shown yet, the graph is inflated fresh with
     * destinationId as its start and args as its start arguments, which drops the whole back
     * stack. For example, a QUESTION stage that arrives before any graph is set finds no back
     * stack entry, so the graph starts at the questionnaire.
     */
    private fun navigateToDestination(
        destinationId: Int,
        navController: NavController,
        args: Bundle?,
        clearGraph: Boolean
    ) {
        if (clearGraph || navController.currentBackStackEntry == null) {
            val navGraph =
                navController.navInflater.inflate(R.navigation.fullscreen_takeover_navigation)
            navGraph.setStartDestination(destinationId)
            navController.setGraph(navGraph, args)
        } else {
            navController.navigate(destinationId, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFullscreenTakeoverLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the observer is registered so that the first stage delivered sees the right
        // value.
        updateViaDeeplink()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.flow_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // This callback is always enabled, so back never leaves the activity through it; on the
        // first screen of the flow the press is ignored.
        onBackPressedDispatcher.addCallback {
            // pop last back stack entry from flow navigation
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
        }
        alertFlowViewModel.alertStage.observe(this@FullscreenTakeoverActivity) { stage ->
            if (stage != null && stage.alertState != null) {
                // Stages with a null alert state are skipped and leave the deeplink flag
                // unchanged.
                when (stage.alertState) {
                    BiometricAlerts.AlertState.Values.SYMPTOM_COLLECTION -> {
                        val bundle = Bundle().apply {
                            putParcelable("DISPLAYABLE_ALERT_STAGE", stage)
                        }
                        // INTRO restarts the graph, while QUESTION is pushed so back returns to
                        // the previous question; any other screen type navigates nowhere.
                        if (stage.screenType == AlertFlowScreenType.INTRO) {
                            navigateToDestination(
                                R.id.fullscreen_takeover_intro,
                                navController,
                                bundle,
                                true
                            )
                        } else if (stage.screenType == AlertFlowScreenType.QUESTION) {
                            navigateToDestination(
                                R.id.symptom_collector_questionnaire,
                                navController,
                                bundle,
                                false
                            )
                        }
                    }
                    // Both reach-out results restart the graph at the outro, so back cannot return
                    // into the questionnaire.
                    BiometricAlerts.AlertState.Values.REACHOUT_NEEDED,
                    BiometricAlerts.AlertState.Values.REACHOUT_NOT_NEEDED -> {
                        val bundle = Bundle().apply {
                            putParcelable("DISPLAYABLE_ALERT_STAGE", stage)
                        }
                        navigateToDestination(
                            R.id.symptom_collector_outro,
                            navController,
                            bundle,
                            true
                        )
                    }
                    BiometricAlerts.AlertState.Values.BP_RETAKE -> {
                        val alertID = alertFlowViewModel.getAlertID()
                        // The intro shows only when the view model has no alert ID or a different
                        // one. With getAlertID 42 and stage.alertId 42, the user goes to the main
                        // activity instead.
                        if (alertID == null || alertID != stage.alertId) {
                            val bundle = Bundle().apply {
                                putParcelable("DISPLAYABLE_ALERT_STAGE", stage)
                            }
                            navigateToDestination(
                                R.id.fullscreen_takeover_intro,
                                navController,
                                bundle,
                                true
                            )
                        } else {
                            ScreenDispatcher().startMainActivity(this@FullscreenTakeoverActivity)
                        }
                    }
                    else -> {
                        // An alertId of -1 is routed to the no-connection dialog instead of the
                        // flow.
                        if (stage.alertId == -1L) {
                            showNoConnectionDialog()
                        } else {
                            handleAlertStage(stage)
                        }
                    }
                }
                // Cleared so that later stages in the same launch take the non-deeplink path in
                // handleAlertStage.
                alertFlowViewModel.isViaDeeplink = false
            }
        }

        redirectToLoginIfNotLoggedIn()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, updateViaDeeplink would read the action of the intent that first created
        // the activity.
        setIntent(intent)
        updateViaDeeplink()
        redirectToLoginIfNotLoggedIn()
    }

    private fun updateViaDeeplink() {
        // Any non-null action counts as a deeplink, and a launch whose intent has no action sets
        // the flag to false.
        alertFlowViewModel.isViaDeeplink = intent.action != null
    }

}
