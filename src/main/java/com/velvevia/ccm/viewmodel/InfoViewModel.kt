/*
 * Gives the UI two LiveData values taken from controller flows: whether safe content shows, and
 * the step goal. The init block turns each metric-variant map into a flag and posts it. The flag
 * is true when the weight variant or the blood-pressure variant is in its set. The step goal flow
 * is collected only after stepGoalLiveData is first read.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.Variant
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.EnumSet

class InfoViewModel : ViewModel() {

    private val metricVariantDataControllerLazy = lazy(MetricVariantDataControllerProvider)
    val metricVariantDataController get() = metricVariantDataControllerLazy.value

    private val stepControllerLazy = lazy(StepControllerProvider)
    private val stepController get() = stepControllerLazy.value

    init {
        viewModelScope.launch {
            metricVariantDataController.metricVariantsFlow
                .map { r ->
                    val natrValue = EnumSet.of(Variant.WEIGHT_MAINTAIN, Variant.WEIGHT_MAINTAIN_HF)
                    val bpVarianValue = EnumSet.of(Variant.BP_CKD, Variant.BP_HTN_CKD, Variant.BP_HF)

                    // Example: a WEIGHT_MAINTAIN weight variant gives true; a missing metric gives
                    // null, which neither set contains.
                    natrValue.contains(r[MetricName.WEIGHT]?.variant)
                            || bpVarianValue.contains(r[MetricName.BLOOD_PRESSURE]?.variant)
                }
                .collectLatest {
                    showSafeContentData.postValue(it)
                }
        }
    }

    private val showSafeContentData = MutableLiveData<Boolean>()
    /**
     * Observers get a value only when it differs from the last one.
     */
    val showSafeContent: LiveData<Boolean> = showSafeContentData.distinctUntilChanged()

    private val stepGoalData = MutableLiveData<Int>()
    /**
     * Runs once, on the first read of stepGoalLiveData, and launches the collector; later reads
     * reuse the same LiveData.
     */
    private val stepGoalLazy = lazy {
        viewModelScope.launch {
            stepController.stepGoal
                .collectLatest { stepGoalData.postValue(it) }
        }

        stepGoalData.distinctUntilChanged()
    }
    val stepGoalLiveData: LiveData<Int> by stepGoalLazy
}
