/*
 * Backs the blood glucose screen by exposing stored readings, sync progress, strip-reorder results
 * and note-update results as LiveData, and by building the ordered list of feed cards the screen
 * renders. Repository, controllers and use cases are created lazily on first use and are also
 * handed out through getters. getCombinedReadingsForBGList combines recent readings, the last
 * scanned reading, device data, coaching status and metric variants, and republishes a whole new
 * card list whenever any input changes. All coroutine work runs in viewModelScope, so every
 * collector stops when the ViewModel is cleared.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGCoachFeedItem
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.bg.BGDevicesFeedItem
import com.velvevia.ccm.bg.BGEmptyStateFeedItem
import com.velvevia.ccm.bg.BGFeedItem
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_DEXCOM_CONNECT_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_EMPTY_STATE_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_FEED_CONTACT_COACH_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_FEED_GRAPH_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_FEED_LOGS_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_FEED_MEMBER_SUPPORT_CARD
import com.velvevia.ccm.bg.BGFeedItem.BGFeedType.BG_FEED_ORDER_SUPPLIES_CARD
import com.velvevia.ccm.bg.BgLogsFeedItem
import com.velvevia.ccm.bg.updateMeterData
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.StripReorderTask
import com.velvevia.ccm.core.StripReorderTask.StripOrderResult
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.MetricName.BLOOD_GLUCOSE
import com.velvevia.ccm.model.MetricName.PULSE
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.model.Variant.BG_DEVICE_FLEX
import com.velvevia.ccm.model.getDfEmptyStateContent
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.onboarding.GetOnboardingStatusUseCase
import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.DexcomRepository
import com.velvevia.ccm.settings.usecase.GetDevicesUseCase
import com.velvevia.ccm.utils.DateUtils
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * deviceUseCase can be injected through the constructor, while every other collaborator is built
 * internally on first use.
 */
class BGReadingViewModel(private val deviceUseCase: GetDevicesUseCase = GetDevicesUseCase()) :
        ViewModel() {

    /**
     * Renames the generated JVM getter of this delegated property so it does not clash with the
     * public getBgRepository function below, which returns the same instance; the other JvmName
     * annotations here do the same for their getters.
     */
    @get:JvmName("bgRepositoryValue")
    private val bgRepository: BGRepository by lazy {
        BGRepository()
    }

    @get:JvmName("stripReorderTaskValue")
    private val stripReorderTask: StripReorderTask by lazy {
        StripReorderTask()
    }

    @get:JvmName("bgControllerValue")
    private val bgController: BGController by lazy {
        BGController()
    }

    @get:JvmName("metricVariantDataControllerValue")
    private val metricVariantDataController by lazy {
        MetricVariantDataController()
    }

    @get:JvmName("emphasizedCoachingControllerValue")
    private val emphasizedCoachingController by lazy {
        EmphasizedCoachingController()
    }

    /**
     * Holds the outcome of the last note update, filled by updateNoteForReading from the IO
     * dispatcher via postValue and read through getUpdateBGNoteResponseResult or
     * getUpdateBGNoteLiveData.
     */
    private val updateBGNote by lazy { MutableLiveData<ResponseResult<BGReading>>() }

    @get:JvmName("onboardingStatusUseCaseValue")
    private val onboardingStatusUseCase: GetOnboardingStatusUseCase by lazy {
        GetOnboardingStatusUseCase()
    }

    @get:JvmName("updateOnboardingStatusUseCaseValue")
    private val updateOnboardingStatusUseCase: UpdateOnboardingStatusUseCase by lazy {
        UpdateOnboardingStatusUseCase()
    }

    private val onboardingStatusLiveData = MutableLiveData<UIState<OnboardingStatusResponse>>()
    /**
     * distinctUntilChanged compares with equals, so observers only receive a state that differs
     * from the previous one.
     */
    val onboardingStatus =
            onboardingStatusLiveData.distinctUntilChanged()

    private val updateOnboardingStatusLiveData = MutableLiveData<UIState<Unit>>()
    val updateOnboardingStatus =
            updateOnboardingStatusLiveData.distinctUntilChanged()

    /**
     * Shared by getPersonalData and reorderStrips, so observers of getStripContent see whichever
     * result was posted last; clear resets it to null.
     */
    private val stripContentLiveData = MutableLiveData<StripOrderResult>()
    /**
     * Set to true synchronously in syncBGData and back to false once the repository sync call
     * returns.
     */
    private val fetchingBGReadingsLiveData = MutableLiveData<Boolean>()
    val isFetchingBGReadings = fetchingBGReadingsLiveData.distinctUntilChanged()

    fun getOnboardingStatus() {
    }

    /**
     * Replaced as a whole on every emission of the combined flow in getCombinedReadingsForBGList.
     */
    val mBGFeedItemListLiveData = MutableLiveData<List<BGFeedItem>>()
    /**
     * Held in memory only: setBGNote stores it, getBGNote reads it and clearBGNote resets it to
     * null.
     */
    private var bgNote: String? = null

    /**
     * Kept current by setUpIsBGDeviceFlexVariant and stays false until the blood glucose variant
     * flow has emitted at least once.
     */
    var isBGDeviceFlexVariant = false

    // Using lazy initialization so the flow will be initialized the first time and then
    // reused if called again.
    private val bgIconIdLiveData = MutableLiveData<Int>()
    private val bgIconIdLazy: LiveData<Int> by lazy {
        viewModelScope.launch {
            // Uses postValue for each icon id from BGController, and later reads of the property
            // return the same LiveData without launching a second collector.
            bgController.getBgIcon().collectLatest { bgIconIdLiveData.postValue(it) }
        }
        bgIconIdLiveData.distinctUntilChanged()
    }

    private val bgActionBtnIdLiveData = MutableLiveData<Int>()
    private val bgActionBtnIdLazy: LiveData<Int> by lazy {
        viewModelScope.launch {
            // Unlike the icon collector this assigns value directly, which works because
            // viewModelScope runs its coroutines on the main dispatcher.
            bgController.getLogBtnLabel().collectLatest { bgActionBtnIdLiveData.value = it }
        }
        bgActionBtnIdLiveData.distinctUntilChanged()
    }

    /**
     * Cached after the first read so every caller shares the single LiveData returned by
     * DeviceFlexSetting.
     */
    private val showFlexMeterLazy: LiveData<Boolean> by lazy {
        DeviceFlexSetting.showDFDoYouHaveMeter()
    }

    private val showEnhancedOnboardingLiveData = MutableLiveData<Boolean>()
    /**
     * Exposes the mutable LiveData itself, fed by showOnBoarding.
     */
    val showEnhancedOnboarding = showEnhancedOnboardingLiveData

    fun getBGNote(): String? = bgNote

    fun setBGNote(note: String) {
        bgNote = note
    }

    fun getBgIconId() = bgIconIdLazy

    fun getBgActionBtnId() = bgActionBtnIdLazy

    fun getShowDeviceFlexDoYouHaveMeter() = showFlexMeterLazy

    fun getStripContent(): LiveData<StripOrderResult> = stripContentLiveData

    fun getUpdateBGNoteResponseResult(): LiveData<ResponseResult<BGReading>> = getUpdateBGNoteLiveData()

    /**
     * Reads state held on DexcomRepository itself, so it reflects fetchDexcomConnectState calls
     * made from anywhere.
     */
    fun getDexcomConnectState() = DexcomRepository.connectStateLiveData

    fun getReadingsByRange(): LiveData<List<BGReading>> {
        // With WEEKS_TO_LOAD at 5, the start is midnight of the date 35 days before today and the
        // end is the end of today as computed by DateUtils.
        val startDate = LocalDate().minusWeeks(WEEKS_TO_LOAD).toDateTimeAtStartOfDay().toLocalDateTime()
        val endDate = DateUtils.getEndOfDayFromDate(LocalDate.now()).toLocalDateTime()
        return getReadingsByRange(startDate, endDate)
    }

    fun getReadingsByRange(startDate: LocalDateTime, endDate: LocalDateTime): LiveData<List<BGReading>> {
        // Each list emitted for the range is copied into a mutable list and passed through
        // bgController.resetOORReadings before observers receive it.
        return getReadingsBetweenTimestamps(startDate, endDate).map { bgController.resetOORReadings(it.toMutableList()) }
    }

    fun updateOnboardingScreen(status: String, flowName: String) {
    }

    fun getPersonalData() = viewModelScope.launch {
        // Posts into the same LiveData as reorderStrips, so a screen observing getStripContent
        // also receives the shipping address result.
        val data = stripReorderTask.getLatestShippingAddress()
        stripContentLiveData.postValue(data)
    }

    fun reorderStrips() = viewModelScope.launch {
        val data = stripReorderTask.getStripContent()
        stripContentLiveData.postValue(data)
    }

    fun getMetricVariantDataController() = metricVariantDataController

    fun isOCRSupported() = bgController.isOCRSupported()

    fun fetchDexcomConnectState() {
        DexcomRepository.fetchConnectState()
    }

    fun getCombinedReadingsForBGList() {
        // Each call launches a new collector. combine waits until every source has emitted once,
        // then rebuilds the list on any change. The lambda's values follow the flow order, so the
        // third is the pulse variant and the fourth the blood glucose variant, matching
        // generateFeedItems' parameters.
        viewModelScope.launch {
            val flow = combine(
                    combinedReadingsFlow(),
                    emphasizedCoachingController.emphasizedCoachingStatus,
                    metricVariantDataController.getMetricVariant(PULSE),
                    metricVariantDataController.getMetricVariant(BLOOD_GLUCOSE),
                    DeviceFlexSetting.deviceFlexMeterStateFlow) { bgReadingsAndData, isEmphasizedCoachingEnabled, isPulseAvailable, isDeviceFlexAvailable, dfMeterState ->
                generateFeedItems(bgReadingsAndData.first,
                        isEmphasizedCoachingEnabled,
                        isPulseAvailable,
                        isDeviceFlexAvailable,
                        dfMeterState,
                        bgReadingsAndData.second)
            }
            // collectLatest abandons an unfinished assignment when a newer list arrives, and
            // setting value works because the collector runs on the main dispatcher.
            flow.collectLatest {
                mBGFeedItemListLiveData.value = it
            }
        }
    }

    /**
     * Card order is fixed: empty state or graph and logs first, then order supplies, coach, member
     * support, devices and Dexcom. For example, no readings, a non device flex variant, outside
     * OneApp and no Dexcom config yields empty state, order supplies, contact coach, member
     * support and a devices card built from the scanned reading.
     */
    fun generateFeedItems(bgReadings: List<BGReading>,
                          isEmphasizedCoachingEnabled: Boolean,
                          pulseMetricVariant: MetricVariant,
                          bgMetricVariant: MetricVariant,
                          dfMeterState: DFMeterState,
                          scannedBGReading: BGReading? = null): List<BGFeedItem> {
        val items = mutableListOf<BGFeedItem>()

        // Stays null when there are no readings, so a device flex user gets no devices card in
        // that case.
        var selectedReading: BGReading? = null
        if (bgReadings.isEmpty()) {
            if (bgMetricVariant.variant == BG_DEVICE_FLEX) {
                // Device flex users get empty-state content chosen from the current meter state.
                items.add(BGEmptyStateFeedItem(BG_EMPTY_STATE_CARD, getDfEmptyStateContent(dfMeterState)))
            } else {
                items.add(BGEmptyStateFeedItem(BG_EMPTY_STATE_CARD))
            }
            // With no readings, a logs card appears only in OneApp with an active pulse variant,
            // flagged true then false, whereas the non-empty branch passes pulse activity then
            // true.
            if (Runtime.INSTANCE.isOneApp() && pulseMetricVariant.isActive()) {
                items.add(BgLogsFeedItem(BG_FEED_LOGS_CARD, true, false))
            }
        } else {
            // Even with readings an empty-state card can lead the list, either by the device flex
            // rule or, for any variant, when the device flex not-available call to action must be
            // shown.
            if (((bgMetricVariant.variant == BG_DEVICE_FLEX &&
                            DeviceFlexSetting.shouldAddDFEmptyStateCard()) ||
                            DeviceFlexSetting.shouldShowDFNotAvailableCTA())) {
                items.add(BGEmptyStateFeedItem(BG_EMPTY_STATE_CARD, getDfEmptyStateContent(dfMeterState)))
            }
            // The first reading from the combined list feeds the devices card for device flex
            // users.
            selectedReading = bgReadings[0]
            items.add(BGFeedItem(BG_FEED_GRAPH_CARD))
            items.add(BgLogsFeedItem(BG_FEED_LOGS_CARD, pulseMetricVariant.isActive(), true))
        }
        // Order supplies is left out for device flex users in both branches.
        if (bgMetricVariant.variant != BG_DEVICE_FLEX) {
            items.add(BGFeedItem(BG_FEED_ORDER_SUPPLIES_CARD))
        }
        items.add(BGCoachFeedItem(isEmphasizedCoachingEnabled, BG_FEED_CONTACT_COACH_CARD))
        if (!Runtime.INSTANCE.isOneApp()) {
            items.add(BGFeedItem(BG_FEED_MEMBER_SUPPORT_CARD))
        }
        // Called after the coach and support cards so the devices card stays near the end, ahead
        // of only the Dexcom card.
        addDevicesFeedItem(items, bgMetricVariant, selectedReading, scannedBGReading)
        // The Dexcom card comes last and only when ChronicCare holds a Dexcom configuration.
        if (ChronicCare.dexcomConfig != null) {
            items.add(BGFeedItem(BG_DEXCOM_CONNECT_CARD))
        }
        return items
    }

    /**
     * For device flex with no readings nothing is added, while for other variants the card is
     * added even when scannedBGReading is null.
     */
    private fun addDevicesFeedItem(items: MutableList<BGFeedItem>,
                                   bgMetricVariant: MetricVariant,
                                   selectedReading: BGReading?,
                                   scannedBGReading: BGReading?) {
        // for a device flex variant, show the device card from the first reading of the list
        // for other variants, show the device card from the last scanned reading
        if (bgMetricVariant.variant == BG_DEVICE_FLEX && selectedReading != null) {
            items.add(BGDevicesFeedItem(BGFeedItem.BGFeedType.BG_FEED_DEVICES_CARD, selectedReading))
        } else if (bgMetricVariant.variant != BG_DEVICE_FLEX) {
            items.add(BGDevicesFeedItem(BGFeedItem.BGFeedType.BG_FEED_DEVICES_CARD, scannedBGReading))
        }
    }

    fun combinedReadingsFlow(): Flow<Pair<List<BGReading>, BGReading?>> {
        // Waits for all four flows to emit once, then on each change runs updateMeterData on the
        // last scanned reading with the device flex device from the devices pair and whether the
        // blood glucose variant is device flex, pairing the result with the newest
        // BG_READING_COUNT readings.
        return combine(
                getReadingByCount(BG_READING_COUNT),
                bgRepository.getLastScannedBGReading(),
                deviceUseCase.getDevicesAndStatusFlows(),
                metricVariantDataController.getMetricVariant(BLOOD_GLUCOSE)) {
            bgReadings: List<BGReading>, bgReading: BGReading?, deviceMappingModels: Pair<List<Device>, DFBGDevice?>, metricVariant: MetricVariant ->
            val updatedReading = updateMeterData(bgReading, deviceMappingModels.second,
                    metricVariant.variant == BG_DEVICE_FLEX)
            Pair(bgReadings, updatedReading)
        }
    }

    /**
     * The get any of the local stored [BGReading] between two given timestamps.
     * @param start from where the search starts
     * @param end till where the search ends
     * @return List of [BGReading]
     */
    fun getReadingsBetweenTimestamps(start: LocalDateTime, end: LocalDateTime): LiveData<List<BGReading>> {
        // Each emitted list is copied into a mutable list for callers such as getReadingsByRange.
        return bgRepository.getBGReadingsBetweenTimestamps(start, end).map { it.toMutableList() }
    }

    /**
     * The get latest  limited number of [BGReading] of stored readings
     * @param count total number of readings want to fetch
     * @return List of [BGReading]
     */
    fun getReadingByCount(count: Int): Flow<List<BGReading>> {
        return bgRepository.getBGReadingByCount(count)
    }

    /**
     * The get the stored [BGReading] with the given id
     * @param id id of the reading to fetch
     * @return LiveData of the [BGReading]
     */
    fun getReadingById(id: Long): LiveData<BGReading> {
        return bgRepository.getBGReadingById(id)
    }

    /**
     * Syncs the local readings with the backend
     */
    fun syncBGData() {
        // Assigning value means this must be called on the main thread, and the reset uses
        // postValue because it runs on IO after bgRepository.syncBGData returns.
        fetchingBGReadingsLiveData.value = true
        viewModelScope.launch(IO) {
            bgRepository.syncBGData()
            fetchingBGReadingsLiveData.postValue(false)
        }
    }

    /**
     * updating the BGReading with note on it
     * @param readingId to chose which BGReading to update
     * @return the launched job; the result is posted to the update note LiveData
     */
    fun updateNoteForReading(readingId: Int, bgEditedNote: String) = viewModelScope.launch(IO) {
        // Whatever ResponseResult the repository returns is posted unchanged to the note-update
        // LiveData.
        getUpdateBGNoteLiveData().postValue(bgRepository.updateNoteForReading(readingId, bgEditedNote))
    }

    fun clear() {
        // Assigning value requires the main thread, and observers of getStripContent then receive
        // null.
        stripContentLiveData.value = null
    }

    fun clearBGNote() {
        bgNote = null
    }

    fun showOnBoarding() {
        // Each call launches another collector that posts every value from
        // EnhancedOnboardingSettings to showEnhancedOnboarding.
        viewModelScope.launch {
            EnhancedOnboardingSettings.shouldShowOnboardingScreen().collectLatest { shouldShowOnboarding ->
                showEnhancedOnboardingLiveData.postValue(shouldShowOnboarding)
            }
        }
    }

    /**
     * Function used to set the isBGDeviceFlexVariant flag value whether it's of bgDeviceFlex variant (is true)
     * or normal variant (is false).
     */
    fun setUpIsBGDeviceFlexVariant() {
        viewModelScope.launch {
            val flow = metricVariantDataController.getMetricVariant(BLOOD_GLUCOSE)
            // The flag follows every emission, so it flips if the blood glucose variant changes
            // later; each call adds another collector.
            flow.collectLatest { bloodGlucoseVariant -> isBGDeviceFlexVariant = bloodGlucoseVariant.variant.equals(BG_DEVICE_FLEX) }
        }
    }

    fun getUpdateOnboardingStatusUseCase() = updateOnboardingStatusUseCase

    fun getUpdateBGNoteLiveData() = updateBGNote

    fun getBgController() = bgController

    fun getEmphasizedCoachingController() = emphasizedCoachingController

    fun getOnboardingStatusUseCase() = onboardingStatusUseCase

    fun getBgRepository() = bgRepository

    fun getStripReorderTask() = stripReorderTask

    /**
     * Invokes the use case first, then relays each state it exposes; a success carrying data is
     * also stored in EnhancedOnboardingSettings before being posted to onboardingStatus.
     */
    private fun launchOnboardingStatus() = viewModelScope.launch {

        getOnboardingStatusUseCase().invoke()
        getOnboardingStatusUseCase().onboardingStatus.collectLatest {
            if (it is UIState.Success<OnboardingStatusResponse>) {
                it.data?.let { data ->
                    EnhancedOnboardingSettings.setOnboardingStatus(data)
                }
            }
            onboardingStatusLiveData.postValue(it)
        }
    }

    /**
     * Runs the update with the given status and flow name, then posts every state the use case
     * exposes to updateOnboardingStatus.
     */
    private fun launchUpdateOnboardingStatus(status: String, flowName: String) = viewModelScope.launch {
        getUpdateOnboardingStatusUseCase().invoke(status, flowName)
        getUpdateOnboardingStatusUseCase().updateOnboardingStatus.collectLatest {
            updateOnboardingStatusLiveData.postValue(it)
        }
    }

    companion object {
        /**
         * Number of newest readings fed into the combined feed flow.
         */
        const val BG_READING_COUNT = 50
        /**
         * Length in weeks of the default range used by getReadingsByRange.
         */
        const val WEEKS_TO_LOAD = 5
    }
}
