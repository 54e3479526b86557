/*
 * Sends an onboarding status update through the repository and exposes its progress as UI state.
 * Each call sets Loading, maps every repository result to Success or Error on the IO dispatcher,
 * and writes each mapped value to the shared state flow. A success first reruns
 * GetOnboardingStatusUseCase.
 */
package com.velvevia.ccm.onboarding

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UpdateOnboardingStatusUseCase(
    val repository: OnboardingRepository = OnboardingRepository()
) {
    /**
     * Null until the first call, so observers can tell that no update was requested.
     */
    private val state = MutableStateFlow<UIState<Unit>?>(null)
    val updateOnboardingStatus: Flow<UIState<Unit>?> = state

    suspend operator fun invoke(status: String, flowName: String) {
        state.value = UIState.Loading
        // The mapping runs upstream of flowOn, so it executes on IO, and the call suspends until
        // the repository flow completes.
        repository.updateOnboardingStatus(status, flowName).map {
            when (it) {
                is ResponseResult.Success<Unit> -> {
                    Logger.d(TAG, "Successfully updated onboarding status with status: $status, flowName: $flowName")
                    // Refresh the cached onboarding status after a successful update
                    GetOnboardingStatusUseCase().invoke()
                    UIState.Success(it.data)
                }
                else -> {
                    Logger.e(TAG, "updateOnboardingStatus: $it")
                    UIState.Error(Exception(it.toString()))
                }
            }
        }.flowOn(Dispatchers.IO).collect { state.value = it }
    }

    companion object {
        const val TAG = "UpdateOnboardingStatusUseCase"
    }
}
