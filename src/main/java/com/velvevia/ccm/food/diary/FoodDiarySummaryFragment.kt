/*
 * Shows one selected day of a food diary as two panes, a meal log list and a nutrition insights
 * summary, with tab buttons to switch between them. Taps on tabs, date arrows, the date picker and
 * list callbacks are forwarded to FoodDiarySummaryViewModel. The fragment then redraws from its
 * LiveData and StateFlow: list contents, the active tab, the date label and arrow visibility.
 * Navigation goes through safeNavigation calls tied to R.id.food_diary_summary_fragment. Adapters
 * must exist before the observers registered in onViewCreated submit lists to them.
 */
package com.velvevia.ccm.food.diary

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.FoodNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.FragmentFoodDiarySummaryBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.toggleViewSwitcherState
import com.velvevia.ccm.food.diary.FoodDiarySummaryViewModel.TabSelect
import com.velvevia.ccm.food.foodlogger.ConditionalDividerForDiaryScreen
import com.velvevia.ccm.food.foodlogger.FoodLoggerAdapter
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.visible
import com.velvevia.ccm.utils.safeNavigation as safeViewNavigation

class FoodDiarySummaryFragment :
    BaseFragment(R.layout.fragment_food_diary_summary) {

    val binding by viewBinding(FragmentFoodDiarySummaryBinding::bind)

    private val viewModel by viewModels<FoodDiarySummaryViewModel>()

    /**
     * Both adapters are assigned in setUpAdapters, which onViewCreated calls before registering
     * observers; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var foodLoggerAdapter: FoodLoggerAdapter
    private lateinit var insightSummaryAdapter: FoodNutritionInsightSummaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the btn_action item has no action view, or that view has no rightText Button, the
        // safe calls skip both the styling and the click handler.
        menu.findItem(R.id.btn_action).actionView?.findViewById<Button>(R.id.rightText)
            ?.apply {
                setText(R.string.add_food_diary)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary
                    )
                )
                handleOnClickListener {
                    // This toolbar button opens food search with no meal tag.
                    navigateToFoodSearch()
                }
            }
        setToolBar(
            getString(R.string.food_card_title),
            true,
            true
        )
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu whose btn_action item onPrepareOptionsMenu customizes.
        inflater.inflate(R.menu.button_text_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapters()

        binding.apply {
            UIHelper.setRoleDescriptionForView(mealSwitcher, R.string.accessibility_role_button)
            UIHelper.setRoleDescriptionForView(insightsSwitcher, R.string.accessibility_role_button)
            UIHelper.setRoleDescriptionForView(calenderNext, R.string.accessibility_role_button)
            UIHelper.setRoleDescriptionForView(calenderBack, R.string.accessibility_role_button)
            diaryDayBtn.handleOnClickListener {
                showDatePicker()
            }

            mealSwitcher.handleOnClickListener {
                // Passes the index of the pane showing at tap time, so the view model gets the
                // current state along with the tap.
                viewModel.onMealsTabSelected(mealsInsightsViewswitcher.displayedChild)
            }

            insightsSwitcher.handleOnClickListener {
                // Only the insights tab sends an analytics event; the meals tab does not.
                sendEvent(EventsHelper.EventNames.foodLogFoodInsightsTabTapped, null)
                viewModel.onInsightsTabSelected(mealsInsightsViewswitcher.displayedChild)
            }

            calenderBack.handleOnClickListener {
                viewModel.updateToPreviousDay()
            }

            calenderNext.handleOnClickListener {
                viewModel.updateToNextDay()
            }
        }

        viewModel.isGroupSwitcherVisible.observe(viewLifecycleOwner) {
            if (it) {
                binding.apply {
                    // While the switchers are visible, the barrier gets contentPadding in dp,
                    // converted to pixels. Otherwise its margin is 0 so the content moves up into
                    // the freed space.
                    viewswitcherBarrier.setMargin(UIHelper.convertDPToPX(viewswitcherBarrier.context, FoodDiarySummaryFragmentKt.contentPadding))
                    groupSwitchers.visible()
                }
            } else {
                binding.apply {
                    viewswitcherBarrier.setMargin(0)
                    groupSwitchers.gone()
                }
            }
        }

        viewModel.foodDiaryContentLiveData.observe(viewLifecycleOwner) {
            foodLoggerAdapter.submitList(it)
        }

        viewModel.nutrientSearchResult.observe(viewLifecycleOwner) {
            // Null results are ignored. Every non-null state ends with afterNavigation, including
            // Error and Loading, which take no action here.
            if (it != null) {
                when (it) {
                    is UIState.Success -> {
                        // The food id and meal tag come from the view model, which
                        // handleFoodSearchCta set before starting the search that produced this
                        // result.
                        safeNavigation(
                            R.id.food_diary_summary_fragment, FoodDiarySummaryFragmentDirections.actionEditDeleteFoodLog()
                                .setFoodId(viewModel.getFoodId())
                                .setMealTag(viewModel.getMealTag())
                                .setNutrient(it.data)
                        )
                    }
                    is UIState.Error, is UIState.Loading -> {
                    }
                }
                viewModel.afterNavigation()
            }
        }

        viewModel.selectTabLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                // Both branches show the pane at it.index. They differ only in which switcher is
                // styled active and which inactive.
                if (it == TabSelect.Meals) {
                    mealsInsightsViewswitcher.displayedChild = it.index
                    mealSwitcher.toggleViewSwitcherState(requireContext(), insightsSwitcher)
                } else {
                    mealsInsightsViewswitcher.displayedChild = it.index
                    insightsSwitcher.toggleViewSwitcherState(requireContext(), mealSwitcher)
                }
            }
        }

        // A null list leaves the adapter's previous contents on screen.
        viewModel.getDailyNutritionSummaryLiveData().observe(viewLifecycleOwner) { insights ->
            if (insights != null) {
                insightSummaryAdapter.submitList(insights)
            }
        }

        // The emitted date itself is not used. Each emission re-reads the label text and arrow
        // visibility from the view model.
        viewModel.selectedDateStateFlow.asLiveData().observe(viewLifecycleOwner) {
            binding.apply {
                diaryDayBtn.text = viewModel.diaryDayText
                calenderBack.visibility = if (viewModel.shouldHideDateBackButton()) View.GONE else View.VISIBLE
                calenderNext.visibility = if (viewModel.shouldHideDateNextButton()) View.GONE else View.VISIBLE
            }
        }
        // The summary fetch starts only when this flag is false. When it is true, the network
        // error dialog opens instead.
        viewModel.getShouldThrowNetworkError().observe(viewLifecycleOwner) { shouldThrowError ->
            if (shouldThrowError) {
                showNetworkError()
            } else {
                viewModel.getNutritionSummaries()
            }
        }
    }

    private fun showNetworkError() = with(binding) {
        safeNavigation(
            R.id.food_diary_summary_fragment,
            FoodDiarySummaryFragmentDirections.actionOpenNetworkErrorDialog(
                DialogUtils.generateNetworkErrorScreenContent(
                    ButtonAction.ACTION_DISMISS
                )
            )
        )
        // After the dialog opens, the meals tab is re-selected with the index of the pane
        // currently shown.
        viewModel.onMealsTabSelected(mealsInsightsViewswitcher.displayedChild)
    }

    private fun setUpAdapters() {
        // The divider drawable is set only if inset_divider resolves. Otherwise the decoration
        // keeps its default drawable.
        val decor = ConditionalDividerForDiaryScreen(requireContext()).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)?.let {
                setDrawable(it)
            }
        }
        with(binding.foodDiaryViewState.foodLogDiary) {
            // A meal row's add-food action opens search with foodId 0, the row's meal tag and the
            // selected date. navigateToFoodSearch passes the same values but no meal tag.
            foodLoggerAdapter = FoodLoggerAdapter(
                onClickAction = { cta ->
                    handleFoodSearchCta(cta)
                },
                onAddFoodAction = { mealTag ->
                    safeViewNavigation(
                        R.id.food_diary_summary_fragment,
                        FoodNavigationDirections.actionFoodSearchFragment()
                            .setFoodId(0)
                            .setMealTag(mealTag)
                            .setDate(viewModel.selectedDate)
                    )
                },
                onSetupFoodInsights = {
                    navigateToFoodInsights()
                }
            )
            addItemDecoration(decor)
            adapter = foodLoggerAdapter
            // A null animator stops change animations when submitList swaps rows.
            itemAnimator = null
        }

        with(binding.foodInsightsSummaryViewState.foodInsightSummary) {
            insightSummaryAdapter = FoodNutritionInsightSummaryAdapter(
                onManageFoodInsights = {
                    navigateToFoodInsights()
                },
                onAddFoodClickEvent = {
                    navigateToFoodSearch()
                }
            )
            adapter = insightSummaryAdapter
            itemAnimator = null
        }
    }

    /**
     * The CTA is stored on the view model first. Branded and common searches return through the
     * nutrientSearchResult observer, which reads it back. A manual food navigates at once, with no
     * nutrient argument.
     */
    private fun handleFoodSearchCta(cta: FoodSearchCTA) {
        viewModel.apply {
            foodSearchCTA = cta
            when (cta) {
                is FoodSearchCTA.BrandedFoodSearch -> {
                    brandedFoodNutrientSearch(cta.keyword)
                }
                is FoodSearchCTA.CommonFoodSearch -> {
                    commonFoodNutrientSearch(cta.keyword)
                }
                is FoodSearchCTA.ManualFood -> {
                    safeNavigation(
                        R.id.food_diary_summary_fragment,
                        FoodDiarySummaryFragmentDirections.actionEditDeleteFoodLog()
                            .setFoodId(cta.foodId)
                            .setMealTag(getMealTag())
                    )
                }
            }
        }
    }

    private fun showDatePicker() {
        // monthOfYear runs from 1 to 12, while the picker's months run from 0 to 11. A day in
        // March gives month 3, shown as picker index 2.
        viewModel.selectedDateStateFlow.value.apply {
            val year = year
            val month = monthOfYear
            val day = dayOfMonth
            context?.let {
                // The listener passes the picker's 0-based month to updateSelectedDate unchanged.
                // The year, month and day given to the constructor are replaced by the updateDate
                // call below.
                val dialogFragment = DatePickerDialog(
                    it,
                    { _, y, m, d ->
                        viewModel.updateSelectedDate(
                            y,
                            m,
                            d
                        )
                    },
                    year,
                    month,
                    day
                )

                // The first value of the pair bounds the earliest selectable day and the second
                // the latest. The bounds are set before the date is moved into range.
                val foodLogMinMaxDate = viewModel.foodLogMinMaxDate
                dialogFragment.datePicker.minDate = foodLogMinMaxDate.first.millis
                dialogFragment.datePicker.maxDate = foodLogMinMaxDate.second.millis

                // Joda months start at 1, the picker's at 0
                dialogFragment.updateDate(year, month - 1, day)
                dialogFragment.show()
            }
        }
    }

    /**
     * foodId 0 is passed together with the currently selected date.
     */
    private fun navigateToFoodSearch() {
        safeNavigation(
            R.id.food_diary_summary_fragment,
            FoodDiarySummaryFragmentDirections.actionFoodSearchFragment()
                .setFoodId(0)
                .setDate(viewModel.selectedDate)
        )
    }

    /**
     * Opens insight management with no arguments. Both adapters' manage/setup callbacks lead here.
     */
    private fun navigateToFoodInsights() {
        safeNavigation(
            R.id.food_diary_summary_fragment,
            FoodDiarySummaryFragmentDirections.actionFoodInsightManagement()
        )
    }
}
