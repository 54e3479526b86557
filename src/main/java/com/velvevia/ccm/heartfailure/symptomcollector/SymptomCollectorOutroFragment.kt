/*
 * Shows the closing screen of a symptom-collector alert flow, built from an AlertStage passed in
 * the fragment arguments: title, body, optional image and answer buttons. The close and main
 * buttons resync blood pressure and weight data and then report an exit or the first answer to
 * AlertFlowViewModel. The do-not-contact button opens a confirmation dialog. The dialog's string
 * result comes back through handleNavigationResume, whose handler the destination listener
 * registers while the view exists.
 */
package com.velvevia.ccm.heartfailure.symptomcollector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.FullscreenTakeoverNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.AlertFlowViewModel
import com.velvevia.ccm.databinding.FragmentSymptomCollectorOutroBinding
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.model.answerByCode
import com.velvevia.ccm.repository.HFRepository
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

class SymptomCollectorOutroFragment : Fragment(R.layout.fragment_symptom_collector_outro) {

    companion object {
        /**
         * Used both to find the do-not-contact answer's label and as the answer code sent when the
         * dialog confirms it.
         */
        const val DO_NOT_CONTACT_CODE = "DONT_CONTACT_ME"
    }

    private val binding by viewBinding(FragmentSymptomCollectorOutroBinding::bind)
    val viewModel: AlertFlowViewModel by viewModels()
    /**
     * Stays null when the argument is missing; content and the close and main button handlers are
     * then not bound, and dialog results are ignored.
     */
    private var alertStage: AlertStage? = null;
    private lateinit var navController: NavController

    // Re-registers the dialog result handler whenever this screen becomes the current destination
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.symptom_collector_outro) {
                setupNavigation();
            }
        }

    /**
     * The main button takes the first answer's text, or null if there is none. Do-not-contact
     * visibility changes only for REACHOUT_NEEDED; in any other state it keeps its layout default.
     * In REACHOUT_NEEDED, a stage with a DONT_CONTACT_ME answer shows the button with that
     * answer's text, and one without it hides the button.
     */
    private fun bindStage(stage: AlertStage){
        binding.symptomCollectorOutroButton.text = stage.firstAnswerButton?.text
        if(stage.alertState == BiometricAlerts.AlertState.Values.REACHOUT_NEEDED) {
            val dontContactButtonData =
                stage.answerByCode(DO_NOT_CONTACT_CODE)
            binding.symptomCollectorDontContact.apply {
                when(dontContactButtonData != null){
                    true -> {
                        visibility = View.VISIBLE
                        text = dontContactButtonData.text
                    }
                    false -> visibility = View.GONE
                }
            }
        }
    }

    private fun showDoNotContactDialog(){
        safeNavigation(
            R.id.symptom_collector_outro, FullscreenTakeoverNavigationDirections.showDialog(
                viewModel.doNotContactConfirmationDialog
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated, so a recreated view does not leave an extra
        // listener registered on the same NavController.
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        navController.addOnDestinationChangedListener(destinationListener)
        alertStage = arguments?.getParcelable("DISPLAYABLE_ALERT_STAGE") as AlertStage?
        alertStage?.question?.questionContent?.let {
            binding.symptomCollectorOutroTitle.text = it.title
            binding.symptomCollectorOutroBody.text = it.description
            it.imageUri?.let { imageUri ->
                Glide.with(binding.symptomCollectorOutroImage)
                    .load(HFRepository.getImageFilePath(imageUri))
                    .placeholder(R.drawable.img_placeholder_gray_bg)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .into(binding.symptomCollectorOutroImage)
            }
            // Nested inside the questionContent block, so the click handlers exist only when the
            // stage has question content.
            alertStage?.let { stage ->
                bindStage(stage)
                binding.closeBtn.handleOnClickListener {
                    // The resync runs before the exit is reported.
                    viewModel.reSyncBPAndWeightData()
                    viewModel.onExitFlow(alertStage = stage)
                }
                binding.symptomCollectorOutroButton.handleOnClickListener {
                    viewModel.reSyncBPAndWeightData()
                    // Index 0 is the answer whose text labels this button.
                    viewModel.onAnswerTapped(0, alertStage = stage)
                }
            }

        }
        // Attached even without a stage, but the dialog's result is then dropped by
        // setupNavigation.
        binding.symptomCollectorDontContact.handleOnClickListener {
            showDoNotContactDialog()
        }
    }

    fun setupNavigation(){
        // "SEND_CONTACT_ME_ACTION" sends the same first answer as the main button, and the
        // do-not-contact action sends its code. Any other key sends no answer but still triggers
        // the resync below.
        handleNavigationResume<String>(R.id.symptom_collector_outro, "COMPLETED_OUTRO_DIALOG_KEYWORD") { key ->
            alertStage?.let { stage ->
                when(key) {
                    "SEND_CONTACT_ME_ACTION" -> {
                        viewModel.onAnswerTapped(0, alertStage = stage)
                    }
                    "SEND_DO_NOT_CONTACT_ME_ACTION" -> {
                        viewModel.onAnswerTapped(answerCode = DO_NOT_CONTACT_CODE, alertStage = stage)
                    }
                }
                viewModel.reSyncBPAndWeightData()
            }
        }
    }

}
