/*
 * Calling the use case sets the state to Loading, collects the repository's onboarding-status
 * flow, and maps each result to a Success or Error UI state. On success it also stores the
 * response in EnhancedOnboardingSettings. Each mapped state is written into a state flow that
 * observers read through onboardingStatus. invoke suspends in the caller's coroutine until the
 * repository flow completes.
 */
package com.velvevia.ccm.onboarding

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetOnboardingStatusUseCase(val repository: OnboardingRepository = OnboardingRepository()) {

    /**
     * Null means invoke has not run yet.
     */
    private val stateFlow = MutableStateFlow<UIState<OnboardingStatusResponse>?>(null)
    val onboardingStatus: Flow<UIState<OnboardingStatusResponse>?> = stateFlow

    suspend operator fun invoke() {
        // Loading is set before the upstream is collected, so observers see it even if the
        // repository emits nothing.
        stateFlow.value = UIState.Loading
        repository.getOnboardingStatus()
            .map { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        EnhancedOnboardingSettings.setOnboardingStatus(result.data)
                        Logger.d(TAG, "Successfully received the onboarding status: $result")
                        UIState.Success(result.data)
                    }
                    else -> {
                        Logger.e(TAG, "getOnboardingStatus: $result")
                        UIState.Error(Exception(result.toString()))
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .collect(StateCollector())
    }

    /**
     * Copies each emitted state into stateFlow, and a value equal to the current one does not
     * notify collectors.
     */
    private inner class StateCollector : FlowCollector<UIState<OnboardingStatusResponse>> {
        override suspend fun emit(value: UIState<OnboardingStatusResponse>) {
            stateFlow.value = value
        }
    }

    companion object {
        const val TAG = "GetOnboardingStatusUseCase"
    }
}
