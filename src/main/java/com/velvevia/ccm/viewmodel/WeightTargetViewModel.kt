/*
 * Holds state for a weight target screen. It exposes the repository's stored target and latest
 * reading, and merges them into one combined object. It also tracks a goal the user has typed and
 * reports the result of uploading a goal. On construction it starts collecting the prediabetes
 * metric variant, and handlePostOnboarding reads the resulting flag.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.db.entity.custombean.WeightTargetData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.repository.WeightSyncResult
import com.velvevia.ccm.weightmanagement.WeightSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeightTargetViewModel : ViewModel() {
    private val repository: WeightRepository = WeightRepository()
    private val _userEnteredGoal: MutableLiveData<Int?> = MutableLiveData<Int?>()
    private val _targetUpdated = MutableLiveData<WeightSyncResult>()

    /**
     * distinctUntilChanged builds a new LiveData on every read of this getter, so observers should
     * read it once and keep the reference.
     */
    val targetUpdated: LiveData<WeightSyncResult>
        get() = _targetUpdated.distinctUntilChanged()

    val userEnteredGoal: LiveData<Int?>
        get() = _userEnteredGoal.distinctUntilChanged()

    /**
     * Reads synchronously, so a goal just set through postValue may not be visible here yet.
     */
    val userEnteredGoalValue: Int?
        get() = _userEnteredGoal.value
    val weightTarget: LiveData<WeightTarget?> = repository.weightTarget
    val latestWeightReading: LiveData<WeightReading> = repository.latestWeightReading
    /**
     * A null target maps to false; otherwise WeightSettings decides from the target's type.
     */
    val hasSelfEnteredTarget: LiveData<Boolean> = weightTarget.map { target ->
        target != null && WeightSettings.isWeightTargetSelfEntered(target.type)
    }
    var isDppEnabled: Boolean = false

    val metricVariantDataController: MetricVariantDataController by lazy {
        MetricVariantDataController()
    }
    /**
     * Both sources mutate and reassign one shared WeightTargetData. Whichever source emits first
     * creates it, and later emissions fill the other field in place.
     */
    val weightTargetData: MediatorLiveData<WeightTargetData> by lazy {
        MediatorLiveData<WeightTargetData>().also { weightTargetMediatorLiveData ->
            weightTargetMediatorLiveData.addSource(weightTarget) { weightTarget ->
                val value=weightTargetMediatorLiveData.value?: WeightTargetData()
                value.target=weightTarget
                weightTargetMediatorLiveData.value=value
            }
            weightTargetMediatorLiveData.addSource(latestWeightReading) { latestWeightReading ->
                val value=weightTargetMediatorLiveData.value?: WeightTargetData()
                value.latestReading= latestWeightReading
                weightTargetMediatorLiveData.value=value
            }
        }
    }

    init {
        observeDppEnabled()
    }

    fun handlePostOnboarding(isAudioPlayed: Boolean): Boolean {
        // Needs both the enabled variant and played audio before it flags the lesson-unlocked
        // modal and returns true.
        return if (isDppEnabled && isAudioPlayed) {
            WeightSettings.setShowDppLessonUnlockedModal(true)
            true
        } else {
            false
        }
    }

    private fun observeDppEnabled() {
        viewModelScope.launch {
            // collectLatest keeps the flag current until viewModelScope is cancelled. Any status
            // other than ENABLED sets it false.
            metricVariantDataController.getMetricVariant(metricName = MetricName.PREDIABETES).collectLatest { dppVariant ->
                this@WeightTargetViewModel.isDppEnabled = dppVariant.status == MetricStatus.ENABLED
            }
        }
    }

    fun insertWeightTarget(weightTarget: WeightTarget) = viewModelScope.launch {
        repository.insertWeightTarget(weightTarget = weightTarget)
    }

    fun setNewGoal(targetWeight: Int?) {
        // Passing null clears the entered goal.
        _userEnteredGoal.postValue(targetWeight)
    }

    fun uploadWeightTarget(targetWeight: Int) {
        viewModelScope.launch {
            // A result equal to the previous one is not re-delivered through targetUpdated.
            _targetUpdated.postValue(repository.postWeightTarget(targetWeight))
        }
    }
}
