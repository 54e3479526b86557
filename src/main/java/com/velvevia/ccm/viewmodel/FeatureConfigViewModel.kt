/*
 * Publishes two boolean LiveData flags for screens: whether to hide coach-related views and
 * whether to disable webinars. Each flag is fed by a coroutine in viewModelScope that starts on
 * first access and ends with the ViewModel.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.db.entity.FeatureName
import com.velvevia.ccm.db.entity.FeatureState
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.repository.DiagnosesRepository
import com.velvevia.ccm.repository.FeatureConfigRepository
import java.util.EnumSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FeatureConfigViewModel : ViewModel() {

    private val featureConfigRepository: FeatureConfigRepository by lazy {
        FeatureConfigRepository()
    }

    private val diagnosesRepository by lazy {
        DiagnosesRepository()
    }

    private val coachHiddenState = MutableLiveData<Boolean>()
    /**
     * The lazy block launches the collector once, on first read; HIDDEN or DISABLED become true,
     * any other state false.
     */
    val hideCoachRelatedView: LiveData<Boolean> by lazy {
        viewModelScope.launch {
            featureConfigRepository.getFeatureStateByName(FeatureName.ASK_COACH).collectLatest {
                coachHiddenState.postValue(
                    it in EnumSet.of(
                        FeatureState.HIDDEN,
                        FeatureState.DISABLED
                    )
                )
            }
        }
        // Filters repeated values, so a change from HIDDEN to DISABLED does not notify observers
        // again.
        coachHiddenState.distinctUntilChanged()
    }

    private val disableWebinarLiveData = MutableLiveData<Boolean>()
    private var disableWebinarJob: Job? = null
    fun getShouldDisableWebinar(): LiveData<Boolean> {
        // The null check stops repeated calls from starting extra collectors, and the job is never
        // cleared.
        if (disableWebinarJob == null) disableWebinarJob = viewModelScope.launch {
            // combine emits only after both sources have produced a value; for example, no CKD
            // diagnosis plus an active pulse variant gives true.
            combine(
                diagnosesRepository.hasCKDDiagnosis.asFlow(),
                MetricVariantDataController().getMetricVariant(MetricName.PULSE)
            ) { hasCKDDiagnosis, metricVariant ->
                hasCKDDiagnosis || metricVariant.isActive()
            }.collectLatest { disableWebinarLiveData.postValue(it) }
        }

        // Each call returns a new filtered wrapper over the same shared source.
        return disableWebinarLiveData.distinctUntilChanged()
    }
}
