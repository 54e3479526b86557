/*
 * Shows the newest weight reading, irregular ones included, as a confirm-or-redo step of weight
 * onboarding. Readings arrive from the fragment-scoped weight view model and are cached in
 * latestReading and shown in the text view. The next button uses that cached reading, records the
 * onboarding weigh-in, then shows the completion dialog. Redo instead signals the activity-scoped
 * onboarding view model so the host flow can go back.
 */
package com.velvevia.ccm.weightmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.dialog.DialogManager
import com.velvevia.ccm.utils.handleOnClickListener

class WeightValidationFragment : Fragment() {

    private lateinit var mWeightReadingView: TextView

    /**
     * Null until the observer first delivers a reading; while null, pressing next skips the
     * irregular-reading step.
     */
    private var latestReading: WeightReading? = null
    private val dialogTag = "WEIGHT_ONBOARDING_COMPLETION_DIALOG"

    private val weightViewModel: WeightViewModel by viewModels()
    /**
     * Activity scope shares this state with the host activity and other onboarding fragments,
     * which is how redo reaches the flow.
     */
    private val onboardingViewModel: WeightOnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_weight_validation, container, false)
        val redoText = rootView.findViewById<TextView>(R.id.txt_redo_weight)
        val nextButton = rootView.findViewById<MaterialButton>(R.id.btn_next)
        // Must be assigned before onViewCreated registers the observer, since
        // onLatestReadingChanged writes to it.
        mWeightReadingView = rootView.findViewById<TextView>(R.id.txt_current_weight_value)
        nextButton.handleOnClickListener {
            // Toggle irregular weight flag on press of next button
            if (latestReading?.isIrregular == true) {
                weightViewModel.flipIrregularReading(latestReading)
            }
            WeightSettings.saveOnBoardingWeighInFlag()
            val dialog = WeightTargetCompletionDialog.newInstance(true, false)
            // The fixed tag names this dialog for DialogManager.
            DialogManager.INSTANCE.show(activity, dialog, dialogTag)
        }
        redoText.handleOnClickListener {
            // Ask the onboarding flow to redo the weight reading
            onboardingViewModel.redoWeightReading(true)
            onboardingViewModel.updateMoveToNextFragment(false)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        weightViewModel.latestReadingIncludingIrregular.observe(
            viewLifecycleOwner,
            Observer { reading: WeightReading? ->
                onLatestReadingChanged(
                    reading
                )
            }
        )
    }

    private fun onLatestReadingChanged(reading: WeightReading?) {
        latestReading = reading
        // A null reading or weight sets null text, which leaves the view empty.
        mWeightReadingView.text = reading?.weight?.toString()
    }
}
