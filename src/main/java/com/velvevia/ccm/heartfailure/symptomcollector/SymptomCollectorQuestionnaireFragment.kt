/*
 * Shows one stage of a heart-failure symptom questionnaire, read from an AlertStage in the
 * fragment arguments: a progress bar, the question text, up to three answer buttons and an
 * optional "tell me more" dialog. Answer taps, exit confirmations and close requests all go to
 * AlertFlowViewModel together with the stage. A destination listener is added in onViewCreated and
 * removed in onDestroyView. Each time this destination becomes current, it reruns setupNavigation,
 * which resets the toolbar back control and waits for the exit dialog's result.
 */
package com.velvevia.ccm.heartfailure.symptomcollector

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.FullscreenTakeoverNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.AlertFlowViewModel
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentSymptomCollectorQuestionnaireBinding
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.setNavToolBar
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenStaticContent
import com.velvevia.ccm.model.Question
import com.velvevia.ccm.utils.handleOnClickListener

class SymptomCollectorQuestionnaireFragment : BaseFragment(R.layout.fragment_symptom_collector_questionnaire) {

    val viewModel by viewModels<AlertFlowViewModel>()
    private val binding by viewBinding(FragmentSymptomCollectorQuestionnaireBinding::bind)

    /**
     * Stays null when the arguments lack the stage. In that case nothing is bound, the answer
     * buttons get no listeners, and exit results are ignored.
     */
    private var alertStage: AlertStage? = null

    lateinit var navController: NavController

    /**
     * This is only acted on for this screen's own destination id. Returning here from a dialog
     * therefore rebuilds the toolbar state and the result handler.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.symptom_collector_questionnaire) {
                setupNavigation()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must be paired with the add in onViewCreated. Otherwise the listener would call
        // setupNavigation against a binding whose view is already destroyed.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before the listener is added and before setupNavigation, which
        // reads it.
        navController = findNavController()

        binding.toolbarLayout.toolbar.apply {
            navigationIcon = null
        }

        alertStage = arguments?.getParcelable("DISPLAYABLE_ALERT_STAGE")

        // NavController also reports the current destination to a newly added listener, so
        // setupNavigation runs once right here.
        navController.addOnDestinationChangedListener(destinationChangedListener)
        alertStage?.let { stage ->
            if (stage.containsCloseButton) {
                binding.toolbarLayout.toolbar.apply {
                    inflateMenu(R.menu.close_menu)
                    setOnMenuItemClickListener { onAbandonMenuItemClicked(it) }
                }
            }
        }

        alertStage?.let { stage ->
            binding.progressBar.progress = stage.progress

            stage.question?.let {
                bindQuestion(it)
                // The link shows only when the question has both a CTA label and dialog text. For
                // example, if ctaText is set but dialogText is null, the link is hidden.
                binding.symptomCollectorTellMeMore.isVisible =
                    it.questionContent.ctaText != null &&
                            it.questionContent.dialogText != null
            }

            // Up to three answer buttons; any answers beyond the second go to the third button
            stage.answers?.forEachIndexed { index, answer ->
                val currentButton =
                    when (index) {
                        0 -> binding.symptomCollectorButton1
                        1 -> binding.symptomCollectorButton2
                        else -> binding.symptomCollectorButton3
                    }
                currentButton.isVisible = true
                currentButton.text = answer.text
            }

            // The button index, not the answer list, decides the index sent. The third button
            // always reports 2, even when it shows a later answer.
            binding.symptomCollectorButton1.setOnClickListener {
                onFirstAnswerClicked(stage, it)
            }
            binding.symptomCollectorButton2.setOnClickListener {
                onSecondAnswerClicked(stage, it)
            }
            binding.symptomCollectorButton3.setOnClickListener {
                onThirdAnswerClicked(stage, it)
            }
        }

        // This replaces the close-menu listener set above. It handles R.id.close the same way, so
        // the close item still opens the abandon dialog.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(::onToolbarMenuItemClicked)

        binding.symptomCollectorTellMeMore.handleOnClickListener {
            // The dialog text is read again at click time, so a stage without dialog text makes
            // the click do nothing.
            alertStage?.question?.questionContent?.dialogText?.let { dialogText ->
                showMoreInfoDialog(dialogText)
            }
        }
    }

    private fun bindQuestion(question: Question) {
        // The question's ordinal and totalCount fill the format string, for example 2 and 5 for
        // the second of five questions.
        binding.symptomCollectorQuestionNumber.text = binding.symptomCollectorQuestionNumber.context
            .getString(
                R.string.hf_symptom_collector_question_index_of_total,
                question.ordinal,
                question.totalCount
            )

        question.questionContent.let {
            binding.symptomCollectorTitle.setText(it.title)
            binding.symptomCollectorBody.setText(it.description)
            binding.symptomCollectorTellMeMore.setText(it.ctaText)
        }
    }

    private fun showMoreInfoDialog(dialogText: String) {
        // The dialog has no image and a single OK button whose action only dismisses it.
        val contents = DialogScreenStaticContent(
            imageRes = null,
            messageRes = dialogText,
            button1Content = ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS)
        )
        // The current destination id is passed along with the directions to safeNavigation.
        safeNavigation(
            R.id.symptom_collector_questionnaire,
            FullscreenTakeoverNavigationDirections.showDialog(contents)
        )
    }

    fun setupNavigation() {
        // The back control is enabled only when an earlier entry exists to pop to. On the first
        // screen of a graph, no navigation click listener is set.
        val isBackStackAvailable = navController.previousBackStackEntry != null
        binding.toolbarLayout.toolbar.setNavToolBar(
            icon = null,
            isBackStackAvailable = isBackStackAvailable
        )
        if (isBackStackAvailable) {
            binding.toolbarLayout.toolbar.setNavigationOnClickListener {
                onNavigationClicked(
                    it
                )
            }
        }
        handleNavigationResume<String>(
            R.id.symptom_collector_questionnaire,
            "EXIT_DIALOG_KEYWORD"
        ) {
            // Only the SEND_EXIT_ACTION value ends the flow. Any other string delivered under this
            // key is ignored.
            if (it == "SEND_EXIT_ACTION") alertStage?.let { stage ->
                viewModel.onExitFlow(
                    stage
                )
            }
        }
    }

    private fun onAbandonMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                showAbandonFlowDialog()
                true
            }
            else -> false
        }
    }

    /**
     * The dialog contents come from the view model, so the exit dialog's wording is not decided
     * here.
     */
    fun showAbandonFlowDialog() = safeNavigation(
        R.id.symptom_collector_questionnaire,
        FullscreenTakeoverNavigationDirections.showDialog(viewModel.abandonFlowDialogContents)
    )

    private fun onToolbarMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                showAbandonFlowDialog()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The index passed matches the answer's position in stage.answers, and the view itself is
     * unused.
     */
    private fun onFirstAnswerClicked(alertStage: AlertStage, view: View) {
        viewModel.onAnswerTapped(0, alertStage)
    }

    private fun onSecondAnswerClicked(alertStage: AlertStage, view: View) {
        viewModel.onAnswerTapped(1, alertStage)
    }

    private fun onThirdAnswerClicked(alertStage: AlertStage, view: View) {
        viewModel.onAnswerTapped(2, alertStage)
    }

    private fun onNavigationClicked(view: View) {
        // This returns to the previous destination, which setupNavigation has confirmed exists
        // before wiring this handler.
        navController.popBackStack()
    }
}
