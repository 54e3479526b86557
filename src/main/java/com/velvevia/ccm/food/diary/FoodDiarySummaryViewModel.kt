/*
 * Backs the food diary screen: the selected day, held in a state flow, drives diary loading and
 * the day-navigation checks, while tab choice, connectivity and food searches feed LiveData that
 * the UI observes. Construction reads the log's min and max dates once and starts two collectors
 * in viewModelScope. One reloads the diary whenever the selected day changes; the other forwards
 * results from both nutrient searches. The search methods only start the use cases, and their
 * results come back through the merged flows. getNutritionSummaries fetches the selected day's
 * summaries from the repository and turns them into an ordered feed of summary items, or posts
 * null when there are none.
 */
package com.velvevia.ccm.food.diary

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.PieEntry
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.food.GetFoodLogMinMaxDateUseCase
import com.velvevia.ccm.food.foodlogger.BrandedFoodNutrientSearchUseCase
import com.velvevia.ccm.food.foodlogger.CommonFoodNutrientSearchUseCase
import com.velvevia.ccm.food.foodlogger.FoodLogDiaryContent
import com.velvevia.ccm.model.FoodLogNutrients
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.repository.FoodFocusRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.ConnectivityLiveData
import com.velvevia.lvmobilitycommons.utils.abbrRelativeDayOrMonthDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class FoodDiarySummaryViewModel(private val focusRepository: FoodFocusRepository = FoodFocusRepository()) : ViewModel() {

  /**
   * The index values 0 and 1 are compared with tab positions in onInsightsTabSelected and
   * onMealsTabSelected.
   */
  sealed class TabSelect(val index: Int) {
    object Meals : TabSelect(0)
    object Insights : TabSelect(1)
  }

  private val diaryUseCase by lazy { FoodDiaryGetUseCase() }
  private val commonSearchUseCase by lazy { CommonFoodNutrientSearchUseCase() }
  private val brandedSearchUseCase by lazy { BrandedFoodNutrientSearchUseCase() }
  private val mutableNutrientSearchResult = MutableLiveData<UIState<FoodLogNutrients>?>()
  /**
   * distinctUntilChanged drops a result equal to the last one, so afterNavigation resets the value
   * to null to let an equal later result through.
   */
  val nutrientSearchResult: LiveData<UIState<FoodLogNutrients>?> = mutableNutrientSearchResult.distinctUntilChanged()
  val isGroupSwitcherVisible: LiveData<Boolean> = FoodSettings.hasUserSetupNutritionalFocus().asLiveData()
  val selectTabLiveData = MutableLiveData<TabSelect>(TabSelect.Meals)

  val foodDiaryContentLiveData: LiveData<List<FoodLogDiaryContent>> =
    diaryUseCase.foodDiary.filterNotNull().asLiveData<List<FoodLogDiaryContent>>().distinctUntilChanged()
  /**
   * The state flow ignores an assignment equal to its current value, so setting the same instant
   * triggers no reload.
   */
  val selectedDateStateFlow: MutableStateFlow<DateTime> = MutableStateFlow(DateTime.now())
  val selectedDate: DateTime get() = selectedDateStateFlow.value

  private val dailyNutritionSummary = MutableLiveData<List<FoodSummaryFeedItem>?>()

  val networkLiveData: LiveData<Boolean> =
    ConnectivityLiveData(ChronicCare.appContext as Application).distinctUntilChanged()

  private val shouldThrowNetworkError = MutableLiveData<Boolean>()
  private var shouldThrowNetworkErrorJob: Job? = null

  private val minMaxDateUseCase: GetFoodLogMinMaxDateUseCase by lazy { GetFoodLogMinMaxDateUseCase() }
  /**
   * Read once at construction, so these bounds stay fixed for the ViewModel's lifetime and are not
   * refreshed when entries are added later.
   */
  val foodLogMinMaxDate: Pair<DateTime, DateTime> = minMaxDateUseCase.getMinMaxDatePair()

  /**
   * Kotlin runs initializers in textual order, so this block must stay below selectedDateStateFlow
   * and the other fields it reads; moved higher, the collectors would see uninitialized
   * properties.
   */
  init {
    observeSelectedDate()
    observeNutrientSearchResults()
  }

  /**
   * Converts the Joda instant to a java.time LocalDateTime in the device zone before handing it to
   * the shared formatter with fixed arguments.
   */
  val diaryDayText: String
    get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(selectedDateStateFlow.value.millis), ZoneId.systemDefault())
      .abbrRelativeDayOrMonthDay(false, true, -1L, 1L)

  // Emits true while the insights tab is selected and the network is unavailable.
  fun getShouldThrowNetworkError(): LiveData<Boolean> {
    // The first call launches one collector in viewModelScope. It posts to the
    // LiveData, which is returned right away and filled later.
    if (shouldThrowNetworkErrorJob == null) shouldThrowNetworkErrorJob = viewModelScope.launch {
      // combine emits only after every source has emitted once; selectTabLiveData starts with
      // Meals, so the first value waits on connectivity. The date is included only so that
      // changing the day recomputes the flag.
      combine(
        selectedDateStateFlow,
        networkLiveData.asFlow(),
        selectTabLiveData.asFlow()
      ) { _, networkAvailable, tabSelect -> (tabSelect == TabSelect.Insights && networkAvailable.not()) }
        .collectLatest { throwNetworkError ->
          shouldThrowNetworkError.postValue(throwNetworkError)
        }
    }
    return shouldThrowNetworkError
  }

  var foodSearchCTA: FoodSearchCTA? = null
  /**
   * Without a CTA these fall back to id 0 and BREAKFAST.
   */
  fun getFoodId(): Int = foodSearchCTA?.foodId ?: 0
  fun getMealTag(): FoodEntry.MealTag = foodSearchCTA?.mealTag ?: FoodEntry.MealTag.BREAKFAST

  fun afterNavigation() {
    // Clears the consumed search result so returning to the screen does not handle it again.
    mutableNutrientSearchResult.value = null
  }

  private suspend fun loadFoodDiary(startDate: DateTime, endDate: DateTime) {
    diaryUseCase.invoke(startDate, endDate)
  }

  private fun observeSelectedDate() {
    viewModelScope.launch {
      // collectLatest cancels a diary load still in progress when the day changes again, so only
      // the newest day's load completes.
      selectedDateStateFlow.collectLatest { dateTime ->
        val startTime = DateUtils.getStartOfDayFromDate(dateTime.toLocalDate())
        // The range spans one whole calendar day of the selected date, whatever its time of day.
        val endOfDay = DateUtils.getEndOfDayFromDate(dateTime.toLocalDate())
        loadFoodDiary(startTime, endOfDay)
      }
    }
  }

  fun commonFoodNutrientSearch(foodName: String) {
    viewModelScope.launch {
      commonSearchUseCase.invoke(foodName)
    }
  }

  fun brandedFoodNutrientSearch(nixItemId: String) {
    viewModelScope.launch {
      brandedSearchUseCase.invoke(nixItemId)
    }
  }

  fun updateToPreviousDay() {
    // Neither step is clamped here; the hide-button checks below are what stop the UI at the log
    // bounds.
    selectedDateStateFlow.value = selectedDateStateFlow.value.minusDays(1)
  }

  fun updateToNextDay() {
    selectedDateStateFlow.value = selectedDateStateFlow.value.plusDays(1)
  }

  fun updateSelectedDate(year: Int, month: Int, day: Int) {
    val minOfHour = DateTime.now().minuteOfHour
    val hourOfDay = DateTime.now().hourOfDay
    // The month argument is zero-based and Joda months are one-based, so month 0 becomes January.
    // The current hour and minute are kept so the selected instant resembles DateTime.now().
    selectedDateStateFlow.value = DateTime(year, month + 1, day, hourOfDay, minOfHour)
  }

  fun shouldHideDateNextButton(): Boolean {
    // Comparing start-of-day millis makes only the calendar day matter; any time on the max day
    // hides the button.
    return foodLogMinMaxDate.second.withTimeAtStartOfDay().millis == selectedDateStateFlow.value.withTimeAtStartOfDay().millis
  }

  fun shouldHideDateBackButton(): Boolean {
    return foodLogMinMaxDate.first.withTimeAtStartOfDay().millis == selectedDateStateFlow.value.withTimeAtStartOfDay().millis
  }

  private fun observeNutrientSearchResults() {
    viewModelScope.launch {
      // Both searches post into one LiveData, so whichever use case emits last wins.
      merge(
        commonSearchUseCase.foodNutrientSearch,
        brandedSearchUseCase.foodNutrientSearch
      )
        .collectLatest { nutrientSearchResult ->
          mutableNutrientSearchResult.postValue(nutrientSearchResult)
        }
    }
  }

  fun getNutritionSummaries() {
    viewModelScope.launch {
      // The focus list is awaited before the summaries are requested; its return value is not used
      // here.
      focusRepository.getListFoodLogFocuses()
      focusRepository.getNutritionSummaries(selectedDateStateFlow.value)?.let {
        // The elvis branch only runs when the repository returns null, because postValue returns
        // Unit and the let block is therefore never null.
        dailyNutritionSummary.postValue(generateNutritionSummaryFeed(FoodLogNutritionSummaries(it)))
      } ?: dailyNutritionSummary.postValue(null)
    }
  }

  private fun postTabSelect(tabSelect: TabSelect) {
    // postValue delivers on the main thread later, so an immediate read of selectTabLiveData may
    // still show the old tab.
    selectTabLiveData.postValue(tabSelect)
  }

  fun onInsightsTabSelected(newPosition: Int) {
    if (newPosition != TabSelect.Insights.index) {
      postTabSelect(TabSelect.Insights)
    }
  }

  fun onMealsTabSelected(newPosition: Int) {
    if (newPosition != TabSelect.Meals.index) {
      postTabSelect(TabSelect.Meals)
    }
  }

  fun getDailyNutritionSummaryLiveData(): LiveData<List<FoodSummaryFeedItem>?> {
    // Each call wraps the same source in a new distinctUntilChanged LiveData, so callers should
    // observe one instance rather than calling this repeatedly.
    return dailyNutritionSummary.distinctUntilChanged()
  }

  fun generateNutritionSummaryFeed(nutritionSummaries: FoodLogNutritionSummaries): List<FoodSummaryFeedItem> {
    val feed = mutableListOf<FoodSummaryFeedItem>()
    // all is true on an empty list, so a summary with no breakdown entries also yields NO_FOOD
    // plus the manage item.
    if (nutritionSummaries.calorieSummary.breakdownList.all { it.totalCalorie == 0 }) {
      feed.add(FoodSummaryFeedItem(FoodSummaryType.NO_FOOD))
      addManageFoodInsights(feed)
      return feed
    }
    // Call order sets feed order: calories, breakdown, sodium, potassium, then the manage item
    // last.
    addCaloriesSummary(nutritionSummaries, feed)
    addCalorieBreakdown(nutritionSummaries, feed)
    addSodiumSummary(nutritionSummaries, feed)
    addPotassiumSummary(nutritionSummaries, feed)
    // Reached when calories are not positive and there is no breakdown, sodium or potassium entry
    // despite some nonzero breakdown calories.
    if (feed.isEmpty()) {
      feed.add(FoodSummaryFeedItem(FoodSummaryType.NO_FOOD))
    }
    addManageFoodInsights(feed)
    return feed
  }

  private fun addCalorieBreakdown(
    nutritionSummaries: FoodLogNutritionSummaries,
    feed: MutableList<FoodSummaryFeedItem>
  ) = with(nutritionSummaries.calorieSummary.breakdownList) {
    if (isNotEmpty()) {
      val pieEntries = mutableListOf<PieEntry>()
      val pieEntriesColors = mutableListOf<Int>()
      val pieEntriesHighLightColors = mutableListOf<Int>()
      val calorieBreakdowns = mutableListOf<CalorieBreakdownMacro>()
      // Counts every entry whose status is IN_RANGE, including entries whose nutrition code
      // matches none of the branches below.
      var inRangeCounter = 0
      forEach {
        if (it.calorieBreakdown.statusCode.statusValue == MetricStatus.IN_RANGE.statusValue) {
          inRangeCounter += 1
        }
        // Codes other than these four add nothing to the chart or the macro list. pieEntries and
        // pieEntriesColors are appended together, so their indexes stay aligned.
        when (it.calorieBreakdown.nutritionCode) {
          "alcohol" -> {
            // These are color resource ids, not resolved color ints.
            val fillColor = R.color.warning_700
            val highlightedColor = R.color.warning_800
            pieEntries.add(
              PieEntry(
                it.calorieBreakdown.value.toFloat(), R.string.pie_chart_label_alcohol.toString()
              )
            )
            pieEntriesColors.add(fillColor)
            pieEntriesHighLightColors.add(highlightedColor)
            calorieBreakdowns.add(
              CalorieBreakdownMacro(
                CalorieBreakdownViewType.ALCOHOL,
                it,
                fillColor,
                highlightedColor
              )
            )
          }
          "protein" -> {
            val fillColor = R.color.accent_500
            val highlightedColor = R.color.accent_600
            pieEntries.add(
              PieEntry(
                it.calorieBreakdown.value.toFloat(), R.string.pie_chart_label_protein.toString()
              )
            )
            pieEntriesColors.add(fillColor)
            pieEntriesHighLightColors.add(highlightedColor)
            calorieBreakdowns.add(
              CalorieBreakdownMacro(
                CalorieBreakdownViewType.PROTEIN,
                it,
                fillColor,
                highlightedColor
              )
            )
          }
          "fat" -> {
            val fillColor = R.color.highlight_600
            val highlightedColor = R.color.highlight_700
            pieEntries.add(
              PieEntry(
                it.calorieBreakdown.value.toFloat(), R.string.pie_chart_label_fat.toString()
              )
            )
            pieEntriesColors.add(fillColor)
            pieEntriesHighLightColors.add(highlightedColor)
            calorieBreakdowns.add(
              CalorieBreakdownMacro(
                CalorieBreakdownViewType.FAT,
                it,
                fillColor,
                highlightedColor
              )
            )
          }
          "carb" -> {
            val fillColor = R.color.secondary_900
            val highlightedColor = R.color.secondary_900
            pieEntries.add(
              PieEntry(
                it.calorieBreakdown.value.toFloat(), R.string.pie_chart_label_carbs.toString()
              )
            )
            pieEntriesColors.add(fillColor)
            pieEntriesHighLightColors.add(highlightedColor)
            calorieBreakdowns.add(
              CalorieBreakdownMacro(
                CalorieBreakdownViewType.CARB,
                it,
                fillColor,
                highlightedColor
              )
            )
          }
        }
      }
      feed.add(
        CalorieBreakdown(
          FoodSummaryType.CALORIE_BREAKDOWN,
          calorieBreakdowns,
          PieChartData(pieEntries, pieEntriesColors, inRangeCounter)
        )
      )
    }
  }

  private fun addCaloriesSummary(nutritionSummaries: FoodLogNutritionSummaries, feed: MutableList<FoodSummaryFeedItem>) =
    with(nutritionSummaries.calorieSummary) {
      // Requires a nonempty code and a positive value; a target of 0 is passed on as null.
      if (calorieValue.nutritionCode.isNotEmpty() && calorieValue.value > 0) {
        feed.add(
          CaloriesMicroNutrient(
            FoodSummaryType.CALORIES,
            calorieValue,
            targetValue.toNullableInt()
          )
        )
      }
    }

  private fun addSodiumSummary(nutritionSummaries: FoodLogNutritionSummaries, feed: MutableList<FoodSummaryFeedItem>) {
    // Only the first entry with this code is used; max serves as the target, with 0 becoming null.
    val sodiumValue = nutritionSummaries.microNutrients.firstOrNull { it.nutritionCode == "sodium_target" }
    if (sodiumValue != null) {
      feed.add(
        CaloriesMicroNutrient(
          FoodSummaryType.SODIUM,
          sodiumValue,
          sodiumValue.max.toNullableInt()
        )
      )
    }
  }

  private fun addPotassiumSummary(
    nutritionSummaries: FoodLogNutritionSummaries,
    feed: MutableList<FoodSummaryFeedItem>
  ) {
    // Same rule as sodium: first match only, and a max of 0 is passed as null.
    val potassiumValue = nutritionSummaries.microNutrients.firstOrNull { it.nutritionCode == "potassium_target" }
    if (potassiumValue != null) {
      feed.add(
        CaloriesMicroNutrient(
          FoodSummaryType.POTASSIUM,
          potassiumValue,
          potassiumValue.max.toNullableInt()
        )
      )
    }
  }

  // A zero target means no target is set.
  private fun Int.toNullableInt(): Int? = if (this != 0) {
    this
  } else {
    null
  }

  /**
   * The returned list is the same instance passed in, and the callers ignore it.
   */
  private fun addManageFoodInsights(feed: MutableList<FoodSummaryFeedItem>): MutableList<FoodSummaryFeedItem> {
    if (isFoodFocusInsightsFlagEnabled()) {
      feed.add(
        FoodSummaryFeedItem(FoodSummaryType.MANAGE_FOOD_INSIGHTS)
      )
    }
    return feed
  }

  internal fun isFoodFocusInsightsFlagEnabled(): Boolean {
    // Always true, so every feed produced by generateNutritionSummaryFeed ends with
    // MANAGE_FOOD_INSIGHTS.
    return true
  }
}
