/*
 * Shows the opening screen of an alert flow for an AlertStage read from the fragment arguments,
 * filling the title, description and start button from the stage's question. The start button and
 * the optional close menu item both branch on the stage's alert state. A BP retake re-syncs data
 * and fetches the stage again. Symptom collection asks for confirmation through a dialog, and
 * other states either answer or go to the main activity. The listener added in onViewCreated and
 * removed in onDestroyView puts the exit dialog's result handler back in place, and onCreate must
 * read the stage before onViewCreated uses it.
 */
package com.velvevia.ccm.coreui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.FullscreenTakeoverNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.AlertFlowViewModel
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.databinding.FragmentAlertFlowIntroBinding
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

class AlertFlowIntroFragment : BaseFragment(R.layout.fragment_alert_flow_intro) {

    private val binding: FragmentAlertFlowIntroBinding by viewBinding(FragmentAlertFlowIntroBinding::bind)

    /**
     * Null when the arguments hold no stage; onViewCreated then sets up neither the texts nor the
     * start button's click handling.
     */
    private var alertStage: AlertStage? = null
    /**
     * Set once in onCreate, and read both for setHasOptionsMenu and for whether close_menu is
     * inflated.
     */
    private var containsCloseButton = false

    private val viewModel: AlertFlowViewModel by viewModels()
    private lateinit var navController: NavController

    // Re-registers the exit dialog result handler whenever the intro screen becomes the current destination
    private val destChangeListener =
        NavController.OnDestinationChangedListener { _, dest, _ ->
            if (dest.id == R.id.fullscreen_takeover_intro) {
                setupNavigation()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        navController.addOnDestinationChangedListener(destChangeListener)

        // Missing arguments or a missing key give false, so the start button then answers the
        // stage instead of leaving.
        val displayAlertTimeOut = arguments?.getBoolean("DISPLAY_ALERT_TIMEOUT") == true
        alertStage?.let { stage ->
            setUpUI(stage)
            binding.startBtn.handleOnClickListener {
                // A BP retake gives no answer; it re-syncs data, stores the alert ID and fetches
                // the stage again.
                if (stage.alertState == BiometricAlerts.AlertState.Values.BP_RETAKE) {
                    viewModel.reSyncBPAndWeightData()
                    viewModel.saveAlertID(stage.alertId)
                    viewModel.fetchAlertStage()
                } else {
                    if (displayAlertTimeOut) {
                        ScreenDispatcher().startMainActivity(activity)
                    } else {
                        // Index 0 goes with firstAnswerButton, whose text labels this button in
                        // setUpUI.
                        viewModel.onAnswerTapped(0, stage)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alertStage = arguments?.getParcelable("DISPLAYABLE_ALERT_STAGE")
        containsCloseButton = alertStage?.containsCloseButton == true
        setHasOptionsMenu(containsCloseButton)
    }

    private fun setUpUI(stage: AlertStage) {
        // Without a question, the views keep their text from the layout, including the button
        // label.
        stage.question?.let { safeQuestion ->
            binding.titleTextview.text = safeQuestion.questionContent.title
            binding.descriptionTextview.text = safeQuestion.questionContent.description
            binding.startBtn.text = stage.firstAnswerButton?.text
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (containsCloseButton) {
            inflater.inflate(R.menu.close_menu, menu)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as BaseActivity).initToolBar(binding.toolbar.toolbar)
        // The back arrow is shown only when another entry sits below this one on the back stack.
        val showBackNavigation = navController.previousBackStackEntry != null
        setToolBar(null, showBackNavigation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navController.removeOnDestinationChangedListener(destChangeListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.close -> {
                // Only symptom collection asks for confirmation; every other state leaves at once.
                if (alertStage?.alertState == BiometricAlerts.AlertState.Values.SYMPTOM_COLLECTION) {
                    showAbandonFlowDialog()
                } else {
                    // With no stage, saving the ID is skipped, but the re-sync and the move to the
                    // main activity still happen.
                    alertStage?.let { safeStage ->
                        viewModel.saveAlertID(safeStage.alertId)
                    }
                    viewModel.reSyncBPAndWeightData()
                    ScreenDispatcher().startMainActivity(activity)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun setupNavigation() {
        // The result comes back under EXIT_DIALOG_KEYWORD; only SEND_EXIT_ACTION ends the flow,
        // and any other value is ignored.
        handleNavigationResume<String>(
            R.id.fullscreen_takeover_intro,
            "EXIT_DIALOG_KEYWORD"
        ) { codeKeyWord ->
            if (codeKeyWord == "SEND_EXIT_ACTION") {
                alertStage?.let { safeStage ->
                    viewModel.onExitFlow(safeStage)
                }
            }
        }
    }

    private fun showAbandonFlowDialog() {
        // The dialog contents come from the view model, and its answer comes back through
        // setupNavigation.
        safeNavigation(
            R.id.fullscreen_takeover_intro,
            FullscreenTakeoverNavigationDirections.showDialog(viewModel.abandonFlowDialogContents)
        )
    }

}
