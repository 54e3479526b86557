/*
 * Shows one day's food diary as a list and lets the user change the day with a date picker.
 * Adapter callbacks either start a nutrient search or navigate. onViewCreated builds the list
 * first, then observes the view model. Diary content goes into the adapter, the selected date into
 * the header text, and nutrient search results into navigation to the edit screen. handleSearchCta
 * records the chosen CTA on the view model, then starts a branded or common search or, for a
 * manual food, navigates straight to the edit screen.
 */
package com.velvevia.ccm.food.foodlogger

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.FoodNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.FragmentFoodDiaryBinding
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.food.diary.FoodDiarySummaryViewModel
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.lvmobilitycommons.utils.abbrRelativeDayOrMonthDay
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.joda.time.DateTime

class AddEditFoodLogFragment : BaseFragment(R.layout.fragment_food_diary) {

    /**
     * Assigned only in setupFoodLogList, which onViewCreated calls before observing diary content.
     * The observer's submitList would fail on an unassigned adapter.
     */
    private lateinit var foodLoggerAdapter: FoodLoggerAdapter
    private val viewModel: FoodDiarySummaryViewModel by viewModels()
    private val binding: FragmentFoodDiaryBinding by viewBinding(FragmentFoodDiaryBinding::bind)

    private fun handleSearchCta(searchContent: FoodSearchCTA) {
        with(viewModel) {
            // Recorded for every CTA kind before any search starts or navigation happens.
            foodSearchCTA = searchContent

            when (searchContent) {
                is FoodSearchCTA.BrandedFoodSearch -> {
                    brandedFoodNutrientSearch(searchContent.keyword)
                }
                is FoodSearchCTA.CommonFoodSearch -> {
                    commonFoodNutrientSearch(searchContent.keyword)
                }
                is FoodSearchCTA.ManualFood ->
                    this@AddEditFoodLogFragment.safeNavigation(
                        R.id.food_diary_fragment,
                        AddEditFoodLogFragmentDirections.actionEditDeleteFoodLog()
                            .setFoodId(searchContent.foodId)
                    )
            }
        }
    }

    /**
     * Joda's monthOfYear runs 1–12. It goes into the dialog constructor unadjusted and is
     * corrected by updateDate below. For March, the constructor gets 3 (April), then updateDate
     * sets 2 (March). The listener's mMonth is zero-based and is passed on unchanged, so choosing
     * March sends 2.
     */
    private fun showDatePicker() {
        val year = viewModel.selectedDateStateFlow.value.year
        val month = viewModel.selectedDateStateFlow.value.monthOfYear
        val day = viewModel.selectedDateStateFlow.value.dayOfMonth
        // Skips the dialog when the fragment has no context, so requireContext inside cannot
        // throw.
        context?.let {
            val picker =
                DatePickerDialog(
                    requireContext(),
                    { _, mYear: Int, mMonth: Int, mDay: Int ->
                        viewModel.updateSelectedDate(mYear, mMonth, mDay)
                    },
                    year, month, day
                )

            // Limits the picker to the view model's allowed range, so dates outside it cannot be
            // picked.
            val (foodLogMinDate, foodLogMaxDate) = viewModel.foodLogMinMaxDate
            picker.datePicker.minDate = foodLogMinDate.millis
            picker.datePicker.maxDate = foodLogMaxDate.millis

            // DatePicker months are zero-based, Joda months start at 1
            picker.updateDate(year, month - 1, day)
            picker.show()
        }
    }

    /**
     * Converts the Joda DateTime through epoch milliseconds into a java.time LocalDateTime in the
     * device's default zone, which the formatting extension needs.
     */
    private fun showDiaryDay(selectedDateMillis: DateTime) {
        binding.diaryDay.text =
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(selectedDateMillis.millis),
                ZoneId.systemDefault()
            )
                .abbrRelativeDayOrMonthDay(
                    isUseCustomFormat = true,
                    shift = -1L,
                    relativeCount = 1L
                )
    }

    private fun setupFoodLogList() {
        val dividerItemDecoration = ConditionalDividerForDiaryScreen(requireContext())
        ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        with(binding.foodLogDiary) {
            addItemDecoration(dividerItemDecoration)
            // The first callback handles search CTAs. The second opens food search with food id 0,
            // the current selected date and the given meal tag. The third does nothing.
            adapter = FoodLoggerAdapter(
                { handleSearchCta(it) },
                {
                    this@AddEditFoodLogFragment.safeNavigation(
                        R.id.food_diary_fragment,
                        FoodNavigationDirections.actionFoodSearchFragment().setFoodId(0).setDate(viewModel.selectedDate)
                            .setMealTag(it)
                    )
                },
                {}
            ).also { foodLoggerAdapter = it }
            // Turns off item animations, so submitted list changes appear at once.
            itemAnimator = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFoodLogList()
        setToolBar(getString(R.string.food_log), true, true)
        viewModel.foodDiaryContentLiveData.observe(viewLifecycleOwner) {
            foodLoggerAdapter.submitList(it)
        }

        binding.changeBtn.handleOnClickListener {
            showDatePicker()
        }

        viewModel.selectedDateStateFlow.asLiveData()
            .observe(viewLifecycleOwner) {
                showDiaryDay(it)
            }

        // Null results are ignored. Every non-null state, including Error and Loading, reaches
        // afterNavigation below.
        viewModel.nutrientSearchResult.observe(viewLifecycleOwner) { data ->
            data?.let {
                when (it) {
                    is UIState.Success -> {
                        // Passes the food id and meal tag from the view model, together with the
                        // successful search data, to the edit screen.
                        safeNavigation(
                            R.id.food_diary_fragment, AddEditFoodLogFragmentDirections.actionEditDeleteFoodLog()
                            .setFoodId(viewModel.getFoodId())
                            .setMealTag(viewModel.getMealTag())
                            .setNutrient(it.data))
                    }
                    is UIState.Error -> {

                    }
                    is UIState.Loading -> {
                    }
                }
                viewModel.afterNavigation()
            }
        }
    }
}
