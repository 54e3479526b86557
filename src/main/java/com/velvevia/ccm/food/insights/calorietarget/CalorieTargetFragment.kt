/*
 * Lets the user enter weight, height, activity, goal and a weekly pound rate, passes each change
 * to CalorieTargetViewModel, and shows the calorie target it computes. Two LiveData streams drive
 * the screen. calorieTargetUIState refills every input, but only while its shouldUpdateUI flag is
 * set. targetCalorie updates the target text and whether the set button is enabled. Each resume of
 * the view asks the view model to raise that flag, and the fragment calls markUIAsUpdated once the
 * fields are filled. The set button posts finalCalorieTarget as a fragment result and navigates
 * back.
 */
package com.velvevia.ccm.food.insights.calorietarget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.FragmentCalorieTargetBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.visible

class CalorieTargetFragment : ViewBindingFragment<FragmentCalorieTargetBinding>() {
    /**
     * Scoped to this fragment by the viewModels delegate, so the state outlives view recreation
     * and configuration changes.
     */
    private val viewModel by viewModels<CalorieTargetViewModel>()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCalorieTargetBinding
        get() = FragmentCalorieTargetBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the close item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
        setToolBar(null, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Close logs an analytics event and pops back without setting a fragment result, so
            // the caller receives no target.
            R.id.close -> {
                EventsHelper.EventNames.foodInsightsHelpSetTargetClosed.sendEvent()
                findNavController().navigateUp()
            }

            else -> {
                // Unhandled items return whatever the superclass decides; the handled close item
                // falls through to return true.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Bound to the view lifecycle, so onResume fires on the first display and on every return
        // to this screen, each time asking for a full refresh of the inputs.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.markUIAsUpdateNeeded()
            }
        })
        viewModel.calorieTargetUIState.observe(viewLifecycleOwner) { uiState ->
            if (uiState.shouldUpdateUI) {
                // Adapters are rebuilt before the text is set, so each dropdown offers the view
                // model's current option lists.
                setupAdapters()
                binding.etCalorieTargetWeight.setText(uiState.uiData.userWeight.toString())
                // Passing false as the second argument to setText on these dropdown fields stops
                // the text from filtering or opening the dropdown.
                binding.tvCalorieHeightFeet.setText(uiState.uiData.userHeight.getFeetString(), false)
                binding.tvCalorieHeightInches.setText(uiState.uiData.userHeight.getInchString(), false)
                binding.tvCalorieActivity.setText(uiState.uiData.userActivity.toString(), false)
                binding.tvCalorieGoal.setText(uiState.uiData.userGoal.toString(), false)
                if (uiState.uiData.userGoal.shouldShowPoundsPerWeek()) {
                    // Rebuilt here as well, so the options come from getLbsPerWeekOptions at the
                    // point the goal is shown.
                    setupLbsPerWeekAdapter()
                    binding.tvCalorieLoseEachWeek.setText(
                        uiState.uiData.lbsPerWeek.toString(),
                        false
                    )
                    // The hint is only replaced when a non-null resource is returned; otherwise
                    // the earlier hint text stays.
                    uiState.uiData.userGoal.hintLoseGainPoundsEachWeek()
                        ?.let { hint -> binding.txtCalorieLoseEachWeekHint.setText(hint) }
                    binding.groupCalorieLoseEachWeek.visible()
                } else {
                    binding.groupCalorieLoseEachWeek.gone()
                    binding.tvCalorieLoseEachWeek.setText("", false)
                }
                if (uiState.uiData.userLatestWeight.exists()) {
                    binding.txtCalorieTargetLastWeight.text = uiState.uiData.userLatestWeight.toString()
                    binding.txtCalorieTargetLastWeight.visible()
                } else {
                    binding.txtCalorieTargetLastWeight.gone()
                }
                // Must run after all fields are filled; it reports to the view model that the
                // refresh has been applied.
                viewModel.markUIAsUpdated()
            }
        }
        // Runs on every emission, whatever the state of the shouldUpdateUI flag.
        viewModel.targetCalorie.observe(viewLifecycleOwner) {
            binding.btnSetTarget.isEnabled = it.isSetTargetEnabled
            binding.txtCalorieTargetValue.text = it.toString()
        }
    }

    private fun setupAdapters() {
        ArrayAdapter(binding.tvCalorieGoal.context, R.layout.food_log_drop_down_item, viewModel.userGoalOptions)
            .apply {
                binding.tvCalorieGoal.setAdapter(this)
            }
        ArrayAdapter(binding.tvCalorieActivity.context, R.layout.food_log_drop_down_item, viewModel.userActivityOptions)
            .apply {
                binding.tvCalorieActivity.setAdapter(this)
            }
        ArrayAdapter(binding.tvCalorieHeightFeet.context, R.layout.food_log_drop_down_item, viewModel.feetOptions)
            .apply {
                binding.tvCalorieHeightFeet.setAdapter(this)
            }
        ArrayAdapter(binding.tvCalorieHeightInches.context, R.layout.food_log_drop_down_item, viewModel.inchesOptions)
            .apply {
                binding.tvCalorieHeightInches.setAdapter(this)
            }
        setupLbsPerWeekAdapter()
    }

    private fun setupLbsPerWeekAdapter() {
        ArrayAdapter(
            binding.tvCalorieLoseEachWeek.context,
            R.layout.food_log_drop_down_item,
            viewModel.getLbsPerWeekOptions()
        ).apply {
            binding.tvCalorieLoseEachWeek.setAdapter(this)
        }
    }

    private fun setupListeners() {
        // Items are cast back to the model types, which holds only while the adapters are built
        // from the view model's lists of those types.
        binding.tvCalorieGoal.setOnItemClickListener { parent, view, position, id ->
            viewModel.setUserGoal(binding.tvCalorieGoal.adapter.getItem(position) as UserGoal)
        }
        binding.tvCalorieActivity.setOnItemClickListener { parent, view, position, id ->
            viewModel.setUserActivity(binding.tvCalorieActivity.adapter.getItem(position) as UserActivity)
        }
        binding.tvCalorieHeightFeet.setOnItemClickListener { parent, view, position, id ->
            viewModel.setUserFeet(binding.tvCalorieHeightFeet.adapter.getItem(position) as UserHeight)
        }
        binding.tvCalorieHeightInches.setOnItemClickListener { parent, view, position, id ->
            viewModel.setUserInches(binding.tvCalorieHeightInches.adapter.getItem(position) as UserHeight)
        }
        binding.tvCalorieLoseEachWeek.setOnItemClickListener { parent, view, position, id ->
            binding.tvCalorieLoseEachWeek.adapter.getItem(position).let { item ->
                viewModel.setPoundsPerWeek(item as PoundsPerWeek)
                // The value from toInt both selects the plural form and is the number placed in
                // the unit label.
                binding.txtCalorieLoseEachWeekUnit.text = binding.tvCalorieLoseEachWeek.resources.getQuantityString(
                    R.plurals.food_calorie_target_weight_unit,
                    item.lbsPerWeek.toInt(),
                    item.lbsPerWeek.toInt()
                )
            }
        }
        // This watcher also fires when the refresh sets the weight text in code, so each refresh
        // feeds the shown weight back into setCurrentWeight.
        binding.etCalorieTargetWeight.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw text is passed on every change, including empty or non-numeric input.
                // The unit label is updated only when the text parses as an Int, so "" or "12.5"
                // keep the previous label.
                viewModel.setCurrentWeight(binding.etCalorieTargetWeight.text.toString())
                binding.etCalorieTargetWeight.text.toString().toIntOrNull()?.let {
                    binding.txtCalorieTargetWeightUnit.text =
                        binding.etCalorieTargetWeight.resources.getQuantityString(
                            R.plurals.food_calorie_target_weight_unit,
                            it,
                            it
                        )
                }
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })
        binding.btnSetTarget.handleOnClickListener {
            // The request key and bundle key are plain strings that must match what the listener
            // on the receiving side reads.
            setFragmentResult(
                "REQUEST_CALORIE_TARGET",
                bundleOf("KEY_CALORIE_TARGET" to viewModel.finalCalorieTarget)
            )
            findNavController().navigateUp()
        }
    }
}
