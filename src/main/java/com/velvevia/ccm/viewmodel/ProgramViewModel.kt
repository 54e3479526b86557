/*
 * Turns repository program flows into LiveData lists for the active, offered and
 * user-action-required statuses, each filtered by the base class's programsToFilter, and lazily
 * exposes a chat-eligibility flag fed by metric variant changes.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.db.entity.Program
import com.velvevia.ccm.db.entity.ProgramStatus
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.repository.ProgramRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProgramViewModel : BaseProgramViewModel() {
    private val repository by lazy { ProgramRepository() }
    private val metricVariantDataController by lazy { MetricVariantDataController() }

    /**
     * asLiveData collects the flow only while an observer is active, and re-emits each new list it
     * produces.
     */
    val allActivePrograms: LiveData<List<Program>> =
        repository.getProgramsByStatus(ProgramStatus.ACTIVE, *programsToFilter).asLiveData()
    val allOfferedPrograms: LiveData<List<Program>> =
        repository.getProgramsByStatus(ProgramStatus.OFFERED, *programsToFilter).asLiveData()
    val allUserActionRequiredPrograms: LiveData<List<Program>> =
        repository.getProgramsByStatus(ProgramStatus.USER_ACTION_REQUIRED, *programsToFilter).asLiveData()

    private val eligibleForChat = MutableLiveData<Boolean>()

    // Starts observing metric variants on first access and republishes chat eligibility on each change
    val isEligibleForChat: MutableLiveData<Boolean> by lazy {
        viewModelScope.launch {
            metricVariantDataController.metricVariantsFlow
                .collectLatest {
                    eligibleForChat.postValue(
                        metricVariantDataController.hasActivePrograms()
                    )
                }
        }
        // The lazy delegate launches only one collector per ViewModel, and that collector stops
        // when viewModelScope is cleared.
        eligibleForChat
    }
}
