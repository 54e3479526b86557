/*
 * Exposes weight-management data to the UI as LiveData by bridging coroutine flows from
 * WeightController, PulseDataController and WeightRepository. Most streams are built lazily: the
 * first read of a public getter starts a viewModelScope coroutine that copies a flow into a
 * private MutableLiveData. The getter then returns a distinctUntilChanged view of it, so equal
 * consecutive values are not redelivered. One-shot actions such as sync, download, insert and
 * update each launch their own coroutine, and some publish the repository's result to
 * syncResultLiveData or updateResultLiveData. All collection ends when viewModelScope is cancelled
 * on clear.
 */
package com.velvevia.ccm.weightmanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.pulse.PulseDataController
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.repository.WeightSyncResult
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WeightViewModel : ViewModel() {
    val weightContent: LiveData<WeightContent>
        get() {
            return weightContentLazy
        }

    val btnResContent: LiveData<Pair<WeightCardData, Int>?>
        get() {
            return btnResContentLazy
        }
    /**
     * Reads cardDataLiveData directly, which only the btnResContent coroutine fills. It stays null
     * until btnResContent has been read and a card has arrived, and it is always null outside
     * one-app mode.
     */
    val weightCardData: WeightCardData?
        get() {
            return cardDataLiveData.value?.first
        }
    val weightSyncResult: LiveData<WeightSyncResult>
        get() {
            return syncResultLiveData
        }
    val updateWeightResult: LiveData<Boolean>
        get() {
            return updateResultLiveData
        }
    val weightMetricData: LiveData<WeightMetricData>
        get() {
            return weightMetricDataLazy
        }
    val pulseEnabled: LiveData<Boolean>
        get() {
            return pulseEnabledLazy
        }
    val deviceBundle: LiveData<DeviceBundle?>
        get() {
            return deviceBundleLazy
        }
    /**
     * Builds a throwaway WeightContent only to map the current deviceBundle value to an image
     * resource. This is a snapshot, not an observed value, and a null bundle is passed through
     * as-is.
     */
    val deviceImage: Int
        get() {
            return WeightContent().getDeviceBundleImage(deviceBundle.value)
        }
    /**
     * Public and mutable; holds the results of syncWeights and downloadWeightTarget, and
     * clearWeightSyncResult resets it to null.
     */
    val syncResultLiveData: MutableLiveData<WeightSyncResult> by lazy {
        MutableLiveData<WeightSyncResult>()
    }
    private val updateResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val weightRepository: WeightRepository by lazy {
        WeightRepository()
    }
    /**
     * Initialized at construction, so reading it here forces the lazy weightRepository to be
     * created when the ViewModel is built.
     */
    val latestReadingIncludingIrregular: LiveData<WeightReading> =
        weightRepository.latestWeightReadingIncludingIrregular
    private val pulseDataController: PulseDataController by lazy {
        PulseDataController()
    }
    private val weightController: WeightController by lazy {
        WeightController()
    }
    /**
     * Starts at false, so observers of pulseEnabled see false before the pulse flow first emits.
     */
    private val weightUpdateState = MutableLiveData<Boolean>(false)

    private val pulseEnabledLazy by lazy {
        // Uses a direct value assignment rather than postValue. This works because viewModelScope
        // runs on the main dispatcher.
        viewModelScope.launch {
            pulseDataController.pulseEnabled.collectLatest {
                weightUpdateState.value = it
            }
        }
        weightUpdateState.distinctUntilChanged()
    }

    private val goalEnabledLiveData = MutableLiveData<Boolean>()

    private val weightGoalEnabledLazy by lazy {
        viewModelScope.launch {
            weightController.isWeightGoalEnabled.collectLatest {
                goalEnabledLiveData.postValue(it)
            }
        }
        goalEnabledLiveData.distinctUntilChanged()
    }

    private val weightMetricLiveData = MutableLiveData<WeightMetricData>()

    private val weightMetricDataLazy by lazy {
        viewModelScope.launch {
            // combine emits nothing until all three flows have emitted at least once. After that
            // it emits a new WeightMetricData whenever any one of them changes.
            combine(
                weightRepository.latestWeightReadingTime,
                weightController.isWeightGoalEnabled,
                pulseDataController.pulseEnabled
            ) { readingTime, weightGoal, isPulseOxEnabled ->
                WeightMetricData(readingTime, weightGoal, isPulseOxEnabled)
            }.collectLatest {
                weightMetricLiveData.postValue(it)
            }
        }
        weightMetricLiveData.distinctUntilChanged()
    }

    private val weightContentLiveData = MutableLiveData<WeightContent>()

    private val weightContentLazy by lazy {
        viewModelScope.launch {
            weightController.weightContentFlow.collectLatest {
                weightContentLiveData.postValue(it)
            }
        }
        weightContentLiveData.distinctUntilChanged()
    }

    private val cardDataLiveData = MutableLiveData<Pair<WeightCardData, Int>?>()

    private val btnResContentLazy by lazy {
        viewModelScope.launch {
            // Outside one-app mode no flow is collected and the card stays null.
            if (!Runtime.INSTANCE.isOneApp()) {
                cardDataLiveData.value = null
            } else {
                weightController.combinedWeightData().collectLatest { weightCardData ->
                    val weightCard = if (weightCardData != null) {
                        // Button label depends on the kind of card shown
                        val actionBtnTextId =
                            if (weightCardData.objectType == FeedItem.FeedType.HOMESCREEN_WEIGHT_WELCOME_CARD)
                                R.string.homescreen_action_button_get_started else {
                                if (weightCardData.feedIndex == HomeScreenViewModel.FeedIndex.HF_WEIGHT) R.string.homescreen_check_now else R.string.homescreen_weigh_in_card_action
                            }
                        Pair(weightCardData as WeightCardData, actionBtnTextId)
                    } else {
                        null
                    }
                    // A null from the flow clears the card, so the button content is removed.
                    cardDataLiveData.value = weightCard
                }
            }
        }
        cardDataLiveData.distinctUntilChanged()
    }

    private val deviceBundleLazy by lazy {
        // Returns the controller's LiveData unchanged, without a distinct filter.
        weightController.deviceBundle
    }

    fun isWeightGoalEnabled(): LiveData<Boolean> {
        // The first call starts collection; later calls return the same LiveData.
        return weightGoalEnabledLazy
    }

    fun clearWeightSyncResult() {
        syncResultLiveData.value = null
    }

    /**
     * The repository's result is not published anywhere.
     */
    fun downloadWeightStats() = viewModelScope.launch {
        weightRepository.downloadWeightStats()
    }

    fun downloadWeightTarget() = viewModelScope.launch {
        syncResultLiveData.value = weightRepository.downloadWeightTarget()
    }

    // Marks the reading as regular and persists/syncs the change
    fun flipIrregularReading(reading: WeightReading?) {
        // A null reading is ignored with no update.
        if (reading == null) return

        reading.isIrregular = false
        reading.isDirty = true
        // These launch two separate coroutines. One writes the local row and the other calls
        // updateIrregular and publishes its Boolean result; nothing here makes the second wait for
        // the first.
        updateWeightInDB(reading)
        updateWeight(reading)
    }

    fun insertWeightTarget(weightTarget: WeightTarget) = viewModelScope.launch {
        weightRepository.insertWeightTarget(weightTarget)
    }

    fun insertWeights(weightReadings: List<WeightReading>) = viewModelScope.launch {
        weightRepository.insertWeightReadings(weightReadings)
    }

    /**
     * force defaults to false and is passed straight to the repository.
     */
    fun syncWeights(force: Boolean = false) = viewModelScope.launch {
        syncResultLiveData.value = weightRepository.syncWeights(force)
    }

    fun updateWeight(weight: WeightReading) = viewModelScope.launch {
        updateResultLiveData.value = weightRepository.updateIrregular(weight)
    }

    fun updateWeightInDB(weight: WeightReading) = viewModelScope.launch {
        weightRepository.updateWeightReading(weight)
    }
}
