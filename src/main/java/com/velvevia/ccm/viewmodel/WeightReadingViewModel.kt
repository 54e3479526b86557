/*
 * Backs the weight screen by turning repository queries and controller flows into LiveData. The
 * 7-, 30- and 90-day reading windows, the latest reading before each window, the weight target and
 * three controller flows all feed one shared WeightChartData object. Each of these sources changes
 * that object in place and then re-emits it. The reading windows are fixed when the view model is
 * built, while the lazy properties start their collectors only on first access. It also builds the
 * dialog content for moving and marking irregular readings, and passes onboarding use-case results
 * into LiveData.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightStatsDuration
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.onboarding.GetOnboardingStatusUseCase
import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.weightmanagement.WeightChartData
import com.velvevia.ccm.weightmanagement.WeightController
import com.velvevia.ccm.weightmanagement.WeightMetricChartFragment.WeightChartTimePeriod
import com.velvevia.ccm.weightmanagement.WeightSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate

class WeightReadingViewModel : ViewModel() {
    companion object {
        /**
         * These keywords are put into the confirm button's "selected_button_keyword" pair, so
         * whoever handles the dialog result can tell which confirmation was chosen.
         */
        const val CONFIRM_MOVE_WEIGHT_KEYWORD = "move_weight"
        const val CONFIRM_REMOVE_WEIGHT_KEYWORD = "remove_weight"
    }

    var weightReading: WeightReading? = null
    private val weightRepository = WeightRepository()
    /**
     * Each window is computed once, from end of today at construction time, and does not move if
     * the view model outlives the day.
     */
    private val sevenDayReadings: LiveData<List<WeightReading>> =
        loadSevenDayReadings()
    private val thirtyDayReadings: LiveData<List<WeightReading>> =
        loadThirtyDayReadings()
    private val ninetyDayReadings: LiveData<List<WeightReading>> =
        loadNinetyDayReadings()
    private val weightController = WeightController()

    private val showEnhancedOnboardingState = MutableLiveData<Boolean>()
    /**
     * This is the same instance as showEnhancedOnboardingState, and only showOnBoarding fills it.
     */
    val showEnhancedOnboarding: MutableLiveData<Boolean> = showEnhancedOnboardingState
    private val emphasizedCoachingController by lazy { EmphasizedCoachingController() }
    private val emphasizedCoachingStatusState = MutableLiveData<Boolean>()
    /**
     * The first read launches a viewModelScope collector that runs until the view model is
     * cleared. Before that first read, emphasizedCoachingStatusState stays empty, so
     * isEmphasizedCoachingEnabled returns false.
     */
    val emphasizedCoachingEnabled: LiveData<Boolean> by lazy {
        viewModelScope.launch {
            emphasizedCoachingController.emphasizedCoachingStatus.collectLatest {
                emphasizedCoachingStatusState.postValue(it)
            }
        }
        emphasizedCoachingStatusState.distinctUntilChanged()
    }
    private val onboardingStatusState = MutableLiveData<UIState<OnboardingStatusResponse>>()
    /**
     * distinctUntilChanged compares with equals, so an equal UIState emitted again is not
     * delivered to observers.
     */
    val onboardingStatus: LiveData<UIState<OnboardingStatusResponse>> = onboardingStatusState.distinctUntilChanged()
    private val updateOnboardingStatusState = MutableLiveData<UIState<Unit>>()
    val updateOnboardingStatus: LiveData<UIState<Unit>> = updateOnboardingStatusState.distinctUntilChanged()

    // Use cases
    private val getOnboardingStatusUseCaseLazy by lazy {
        GetOnboardingStatusUseCase()
    }
    private val updateOnboardingStatusUseCaseLazy by lazy {
        UpdateOnboardingStatusUseCase()
    }

    /**
     * Each of these holds the most recent reading before its window's start, handed to the chart
     * as that window's off-chart value. The start here is taken from DateTime.now(), not from the
     * end-of-day base the window queries use.
     */
    private val latestSevenDayReading: LiveData<WeightReading?> =
        weightRepository.getLatestWeightReadingBefore(
            WeightChartTimePeriod.sevenDays.getStartDate(DateTime.now())
        )
    private val latestThirtyDayReading: LiveData<WeightReading?> =
        weightRepository.getLatestWeightReadingBefore(
            WeightChartTimePeriod.thirtyDays.getStartDate(DateTime.now())
        )
    private val latestNinetyDayReading: LiveData<WeightReading?> =
        weightRepository.getLatestWeightReadingBefore(
            WeightChartTimePeriod.ninetyDays.getStartDate(DateTime.now())
        )
    val latestReading: LiveData<WeightReading> = weightRepository.latestWeightReading
    private val latestReadingTimeState = MutableLiveData<DateTime?>()
    /**
     * Returning the lazy property means the first call is the one that starts collecting
     * latestWeightReadingTime.
     */
    fun getLatestReadingTime() = latestReadingTimeLazy

    private val latestReadingTimeLazy: LiveData<DateTime?> by lazy {
        viewModelScope.launch {
            weightRepository.latestWeightReadingTime.collectLatest {
                latestReadingTimeState.postValue(it)
            }
        }
        latestReadingTimeState.distinctUntilChanged()
    }
    private val weightTarget: LiveData<WeightTarget?> = weightRepository.weightTarget
    fun getWeightChartData() = weightChartDataLazy

    /**
     * Every source takes the current value, or a new WeightChartData if none exists yet, changes
     * it and assigns it back. Assigning the same instance still notifies observers, because
     * setValue always dispatches. The repository sources are observed only while the mediator has
     * active observers, but the three coroutines below collect for as long as viewModelScope
     * lives.
     */
    private val weightChartDataLazy: MediatorLiveData<WeightChartData> by lazy {
        MediatorLiveData<WeightChartData>().apply {
            addSource(sevenDayReadings) {
                (value ?: WeightChartData()).apply {
                    setSevenDayData(it)
                    value = this
                }
            }
            addSource(thirtyDayReadings) {
                (value ?: WeightChartData()).apply {
                    setThirtyDayData(it)
                    value = this
                }
            }
            addSource(ninetyDayReadings) {
                (value ?: WeightChartData()).apply {
                    setNinetyDayData(it)
                    value = this
                }
            }
            addSource(latestSevenDayReading) { latestSevenDayWeight ->
                (value ?: WeightChartData()).apply {
                    setSevenDayOffChart(latestSevenDayWeight)
                    value = this
                }
            }
            addSource(latestThirtyDayReading) { latestThirtyDayWeight ->
                (value ?: WeightChartData()).apply {
                    setThirtyDayOffChart(latestThirtyDayWeight)
                    value = this
                }
            }
            addSource(latestNinetyDayReading) { latestNinetyDayWeight ->
                (value ?: WeightChartData()).apply {
                    setNinetyDayOffChart(latestNinetyDayWeight)
                    value = this
                }
            }
            // A null target is skipped, so any target already set on the chart data stays in
            // place.
            addSource(weightTarget) { weightTarget ->
                weightTarget?.let {
                    (value ?: WeightChartData()).apply {
                        setTarget(weightTarget)
                        value = this
                    }
                }
            }
            // viewModelScope runs on the main dispatcher, which is why these collectors can assign
            // value directly instead of posting it.
            viewModelScope.launch {
                weightController.weightVariantFlow.collectLatest {
                    // Monitoring-mode variants get the seven-day period and every other variant
                    // gets thirty days. Each emission overwrites whatever period setChartPeriod
                    // last set.
                    value = (value ?: WeightChartData()).also { chartData ->
                        chartData.mChartTimePeriod =
                            if (WeightSettings.isWeightMonitoringMode(it.variant)) WeightChartTimePeriod.sevenDays else WeightChartTimePeriod.thirtyDays
                    }
                }
            }
            viewModelScope.launch {
                weightController.isWeightGoalEnabled.collectLatest {
                    value = (value ?: WeightChartData()).also { chartData ->
                        chartData.setIsWeightGoalEnabled(it)
                    }
                }
            }
            viewModelScope.launch {
                // One stats emission fills all three deltas, each picked out by its duration.
                weightController.weightStats.collectLatest {
                    value = (value ?: WeightChartData()).also { chartData ->
                        chartData.setSevenDayDelta(
                            WeightSettings.getWeightStatsByDuration(
                                it, WeightStatsDuration.SevenDay
                            )
                        )
                        chartData.setThirtyDayDelta(
                            WeightSettings.getWeightStatsByDuration(
                                it, WeightStatsDuration.ThirtyDay
                            )
                        )
                        chartData.setNinetyDayDelta(
                            WeightSettings.getWeightStatsByDuration(
                                it, WeightStatsDuration.NinetyDay
                            )
                        )
                    }
                }
            }
        }
    }
    val allRegularReadings: LiveData<List<WeightReading>> =
        weightRepository.allRegularWeightReadings
    /**
     * The cutoff is the start of the day sixty days back, so a call at 15:00 includes readings
     * from 00:00 of that day onward.
     */
    val irregularReadingsLastSixty: LiveData<List<WeightReading>> =
        weightRepository.getIrregularReadingsAfter(DateTime.now().minusDays(60).withTimeAtStartOfDay())

    /**
     * Both buttons only dismiss the dialog. The confirm button alone carries
     * CONFIRM_MOVE_WEIGHT_KEYWORD.
     */
    val moveToLogContent =
        DialogScreenContent(
            null,
            Pair(R.string.weight_logs_irregular_move_dialog_title, null),
            null,
            R.string.weight_logs_irregular_move_dialog_body,
            null,
            ButtonContent(
                R.string.weight_logs_irregular_move_dialog_confirm,
                ButtonAction.ACTION_DISMISS,
                null,
                Pair("selected_button_keyword", CONFIRM_MOVE_WEIGHT_KEYWORD)
            ),
            ButtonContent(
                R.string.weight_logs_irregular_move_dialog_cancel,
                ButtonAction.ACTION_DISMISS,
                null,
                null
            ),
            null,
            false,
            false
        )

    /**
     * The window ends at the end of today, and the period's getStartDate derives the start from
     * that same end.
     */
    private fun loadNinetyDayReadings(): LiveData<List<WeightReading>> {
        val end = DateUtils.getEndOfDayFromDate(LocalDate.now())
        return weightRepository.getWeightReadingsBetween(
            WeightChartTimePeriod.ninetyDays.getStartDate(end), end
        )
    }

    private fun loadSevenDayReadings(): LiveData<List<WeightReading>> {
        val end = DateUtils.getEndOfDayFromDate(LocalDate.now())
        return weightRepository.getWeightReadingsBetween(
            WeightChartTimePeriod.sevenDays.getStartDate(end), end
        )
    }

    private fun loadThirtyDayReadings(): LiveData<List<WeightReading>> {
        val end = DateUtils.getEndOfDayFromDate(LocalDate.now())
        return weightRepository.getWeightReadingsBetween(
            WeightChartTimePeriod.thirtyDays.getStartDate(end), end
        )
    }

    /**
     * showAlertText only swaps the body text for the old-reading version. Buttons and flags match
     * the move dialog, except that the confirm button carries CONFIRM_REMOVE_WEIGHT_KEYWORD.
     */
    fun getRemoveLogContent(showAlertText: Boolean): DialogScreenContent {
        return DialogScreenContent(
            null,
            Pair(R.string.weight_logs_mark_irregular_dialog_title, null),
            null,
            if (showAlertText) R.string.weight_logs_mark_irregular_dialog_body_old_reading else R.string.weight_logs_mark_irregular_dialog_body,
            null,
            ButtonContent(
                R.string.weight_logs_mark_irregular_dialog_confirm,
                ButtonAction.ACTION_DISMISS,
                null,
                Pair("selected_button_keyword", CONFIRM_REMOVE_WEIGHT_KEYWORD)
            ),
            ButtonContent(
                R.string.weight_logs_mark_irregular_cancel,
                ButtonAction.ACTION_DISMISS,
                null,
                null
            ),
            null,
            false,
            false
        )
    }


    /**
     * Calling getWeightChartData here starts the lazy mediator if it has not started yet. The
     * shared object is changed at once, but postValue delivers it to observers later, so this can
     * be called off the main thread.
     */
    fun setChartPeriod(mChartTimePeriod: WeightChartTimePeriod?) {
        (getWeightChartData().value ?: WeightChartData()).apply {
            this.mChartTimePeriod = mChartTimePeriod
            getWeightChartData().postValue(this)
        }
    }

    fun isEmphasizedCoachingEnabled(): Boolean {
        // This reads the backing state directly, so null (no emission yet, or the lazy property
        // never read) counts as false.
        return emphasizedCoachingStatusState.value ?: false
    }

    /**
     * The use case is invoked first, and then its onboardingStatus flow is collected. Each call
     * starts another collector that lives until viewModelScope is cleared.
     */
    fun getOnboardingStatus() {
        viewModelScope.launch {
            getOnboardingStatusUseCaseLazy.invoke()
            getOnboardingStatusUseCaseLazy.onboardingStatus.collectLatest { uiState ->
                if (uiState is UIState.Success<OnboardingStatusResponse>) {
                    // Successful data is stored in EnhancedOnboardingSettings before the state is
                    // posted, so observers reacting to Success see settings that are already
                    // updated. A Success with null data is posted without storing anything.
                    uiState.data?.let {
                        EnhancedOnboardingSettings.setOnboardingStatus(it)
                    }
                }
                onboardingStatusState.postValue(uiState)
            }
        }
    }

    /**
     * Each call adds a collector of shouldShowOnboardingScreen and posts every emission to
     * showEnhancedOnboardingState.
     */
    fun showOnBoarding() {
        viewModelScope.launch {
            EnhancedOnboardingSettings.shouldShowOnboardingScreen().collectLatest {
                showEnhancedOnboardingState.postValue(it)
            }
        }
    }

    /**
     * The status and flowName are passed straight to the use case. Every resulting UIState,
     * including repeats that distinctUntilChanged later drops, is posted from a collector that
     * lives until the scope is cleared.
     */
    fun updateOnboardingScreen(status: String, flowName: String) {
        viewModelScope.launch {
            updateOnboardingStatusUseCaseLazy.invoke(status, flowName)
            updateOnboardingStatusUseCaseLazy.updateOnboardingStatus.collectLatest {
                updateOnboardingStatusState.postValue(it)
            }
        }
    }
}
