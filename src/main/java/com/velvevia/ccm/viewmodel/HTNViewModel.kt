/*
 * Bridges flows from the BP, pulse, coaching and onboarding controllers into LiveData for a
 * screen. btnRes, pulseEnabled and emphasizedCoachingEnabled are lazy: the first read launches
 * their collector in viewModelScope, so nothing flows into them until something touches them.
 * Device, metric and bundle data only flow after the matching observe call, and each call launches
 * one more collector. All collectors end when viewModelScope is cancelled. The onboarding loaders
 * store a successful status in EnhancedOnboardingSettings before posting it.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.BPController
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.onboarding.GetOnboardingStatusUseCase
import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase
import com.velvevia.ccm.pulse.PulseDataController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HTNViewModel() : ViewModel() {
    private val bpController: BPController by lazy { BPController() }
    private val pulseDataController: PulseDataController by lazy { PulseDataController() }
    private val emphasizedCoachingController: EmphasizedCoachingController by lazy { EmphasizedCoachingController() }
    private val getOnboardingStatusUseCase: GetOnboardingStatusUseCase by lazy { GetOnboardingStatusUseCase() }
    private val updateOnboardingStatusUseCase: UpdateOnboardingStatusUseCase by lazy { UpdateOnboardingStatusUseCase() }

    private val onboardingStatusLiveData = MutableLiveData<UIState<OnboardingStatusResponse>>()
    val onboardingStatus: LiveData<UIState<OnboardingStatusResponse>> =
        onboardingStatusLiveData.distinctUntilChanged()

    private val updateOnboardingStatusLiveData = MutableLiveData<UIState<Unit>>()
    val updateOnboardingStatus: LiveData<UIState<Unit>> =
        updateOnboardingStatusLiveData.distinctUntilChanged()

    private val emphasizedCoachingLiveData = MutableLiveData<Boolean>()
    /**
     * The first read launches a collector that forwards every coaching status with postValue, so
     * values arrive asynchronously. Later reads return the same distinct wrapper without launching
     * another collector.
     */
    val emphasizedCoachingEnabled: LiveData<Boolean> by lazy {
        viewModelScope.launch {
            emphasizedCoachingController.emphasizedCoachingStatus
                .collectLatest { status ->
                    emphasizedCoachingLiveData.postValue(status)
                }
        }
        emphasizedCoachingLiveData.distinctUntilChanged()
    }

    private val showEnhancedOnboardingLiveData = MutableLiveData<Boolean>()
    val showEnhancedOnboarding = showEnhancedOnboardingLiveData

    private val btnResLiveData = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Assigning .value directly requires the main thread, which viewModelScope's default
     * dispatcher provides. A non-null reading maps to (true, homescreen_check_now). A null reading
     * maps to (false, homescreen_action_button_get_started).
     */
    val btnRes: LiveData<Pair<Boolean, Int>> by lazy {
        viewModelScope.launch {
            bpController.latestReading.collectLatest { bpData ->
                btnResLiveData.value =
                    if (bpData != null) (true to R.string.homescreen_check_now) else (false to R.string.homescreen_action_button_get_started)
            }
        }
        btnResLiveData.distinctUntilChanged()
    }

    /**
     * Seeded with DeviceData(null), so observers get a value before observeDeviceData posts
     * anything.
     */
    private val deviceData: MutableLiveData<DeviceData> by lazy {
        MutableLiveData<DeviceData>().apply {
            value = DeviceData(null)
        }
    }

    val deviceLiveData: MutableLiveData<DeviceData>
        get() = deviceData

    /**
     * Seeded with MetricData(null) paired with false, so observers have a pair before the combined
     * flow emits.
     */
    private val metricDataLiveData: MutableLiveData<Pair<MetricData, Boolean>> by lazy {
        MutableLiveData<Pair<MetricData, Boolean>>().apply {
            value = MetricData(null) to false
        }
    }

    val metricLiveData: MutableLiveData<Pair<MetricData, Boolean>>
        get() = metricDataLiveData

    private val deviceBundle: MutableLiveData<DeviceBundle> by lazy { MutableLiveData<DeviceBundle>() }

    val deviceBundleLiveData: MutableLiveData<DeviceBundle>
        get() = deviceBundle

    /**
     * Starts at false, so pulseEnabled reports false until the controller's flow emits.
     */
    private val pulseEnabledLiveData = MutableLiveData(false)
    val pulseEnabled: LiveData<Boolean> by lazy {
        viewModelScope.launch {
            pulseDataController.pulseEnabled.collectLatest { value ->
                pulseEnabledLiveData.postValue(value)
            }
        }
        pulseEnabledLiveData.distinctUntilChanged()
    }

    /**
     * Calls the use case first, then collects its onboardingStatus flow. A Success with non-null
     * data is written to EnhancedOnboardingSettings before the state is posted, so the settings
     * already hold it when observers react. Every other state is posted unchanged, and
     * collectLatest keeps this suspended while the flow is active.
     */
    private suspend fun loadOnboardingStatus() {
        getOnboardingStatusUseCase()
        getOnboardingStatusUseCase.onboardingStatus.collectLatest {
            if (it is UIState.Success<OnboardingStatusResponse>) {
                it.data?.let { data ->
                    EnhancedOnboardingSettings.setOnboardingStatus(data)
                }
            }
            onboardingStatusLiveData.postValue(it)
        }
    }

    /**
     * Runs the update with the given status and flow name, then relays every state of the use
     * case's result flow to updateOnboardingStatus.
     */
    private suspend fun loadUpdateOnboardingStatus(status: String, onboardingFlowName: String) {
        updateOnboardingStatusUseCase(status, onboardingFlowName)
        updateOnboardingStatusUseCase.updateOnboardingStatus.collectLatest {
            updateOnboardingStatusLiveData.postValue(it)
        }
    }

    fun getOnboardingStatus() {
    }

    fun updateOnboardingScreen(status: String, flowName: String) {
    }

    /**
     * Returns the last posted status. This stays false until emphasizedCoachingEnabled has been
     * read and the controller has emitted.
     */
    fun isEmphasizedCoachingEnabled(): Boolean {
        return emphasizedCoachingLiveData.value ?: false
    }

    /**
     * Each call launches a new collector for the settings flow.
     */
    fun showOnBoarding() {
        viewModelScope.launch {
            com.velvevia.ccm.onboarding.EnhancedOnboardingSettings.shouldShowOnboardingScreen()
                .collectLatest { x -> showEnhancedOnboardingLiveData.postValue(x) }
        }
    }

    fun observeDeviceData() {
        viewModelScope.launch {
            bpController.deviceData.collectLatest { data ->
                deviceData.postValue(data)
            }
        }
    }

    /**
     * combine emits only after both flows have emitted once. After that, every emission from
     * either flow pairs the latest metrics with the latest pulse flag, e.g. (metrics, true).
     */
    fun observeMetricData() {
        viewModelScope.launch {
            bpController.combineMetricsData().combine(pulseDataController.pulseEnabled, { metricData, pulseFF ->
                metricData to pulseFF
            })
                .collectLatest { metricData ->
                    metricDataLiveData.postValue(metricData)
                }
        }
    }

    fun observeDeviceBundle() {
        viewModelScope.launch {
            bpController.currentDeviceBundle.collectLatest {
                // A null bundle is posted as DeviceBundle.HTNAND, so observers never receive null
                // from this collector.
                deviceBundle.postValue(it ?: DeviceBundle.HTNAND)
            }
        }
    }

    /**
     * Reading this triggers btnRes's lazy collector. The distinct wrapper only tracks its source
     * while it has an active observer, so without one, or before any reading arrives, this is
     * false.
     */
    val hasBpData: Boolean
        get() = (btnRes.value?.first) ?: false

    companion object {
        private val TAG = HTNViewModel::class.java.name
    }

}
