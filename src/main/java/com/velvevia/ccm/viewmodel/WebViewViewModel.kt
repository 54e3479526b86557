/*
 * Supplies webview state: whether webinars should be turned off, derived from a diagnosis flag and
 * the pulse metric, and a partner identifier fetched on request. Both results go out through
 * LiveData written with postValue from coroutines in viewModelScope. That scope cancels the
 * webinar collector and any pending fetch when the model is cleared.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.repository.DiagnosesRepository
import com.velvevia.ccm.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WebViewViewModel : ViewModel() {

    private val userRepository: UserRepository by lazy { UserRepository(false) }
    /**
     * Starts with no value, so observers get nothing until getPartnerUUID posts a result.
     */
    private val partnerInfo: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val diagnosesRepository: DiagnosesRepository by lazy { DiagnosesRepository() }
    private val shouldDisableWebinar = MutableLiveData<Boolean>()
    /**
     * Non-null once the collector has started, so later calls reuse the running job instead of
     * launching a second one.
     */
    private var shouldDisableWebinarJob: Job? = null

    /**
     * The first call starts the collector; each call returns a new distinct LiveData. combine emits only
     * after both sources have produced a value. True when either diagnosis or pulse metric
     * applies.
     */
    fun getShouldDisableWebinar(): LiveData<Boolean> {
        if (shouldDisableWebinarJob == null) shouldDisableWebinarJob = viewModelScope.launch {
            combine(
                diagnosesRepository.hasCKDDiagnosis.asFlow(),
                MetricVariantDataController().getMetricVariant(MetricName.PULSE)
            ) { hasCKDDiagnosis, metric ->
                hasCKDDiagnosis || metric.isActive()
            }.collectLatest { shouldDisableWebinar.postValue(it) }
        }
        // Repeated equal results, such as true followed by true, reach observers only once.
        return shouldDisableWebinar.distinctUntilChanged()
    }

    val partnerInfoLiveData: LiveData<String>
        get() = partnerInfo

    fun getPartnerUUID() {
        viewModelScope.launch {
            // Each call launches an independent fetch; when several finish, the last one posted is
            // the value observers keep.
            partnerInfo.postValue(userRepository.getPartnerUUID())
        }
    }
}
