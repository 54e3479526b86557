/*
 * Deletes the stored onboarding status through the repository and exposes progress as UI state in
 * a StateFlow that starts at null. Each invoke sets Loading, then maps every repository result to
 * Success or Error and stores it, so collectors see Loading followed by the outcome.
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

class DeleteOnboardingStatusUseCase(val repository: OnboardingRepository = OnboardingRepository()) {

    private val mutableState: MutableStateFlow<UIState<Unit>?> = MutableStateFlow(null)
    val deleteOnboardingStatus: Flow<UIState<Unit>?> = mutableState

    suspend operator fun invoke() {

        mutableState.value = UIState.Loading

        // flowOn moves the repository flow and this mapping onto IO, while collect writes the
        // state on the caller's context and keeps invoke suspended until the flow completes.
        repository.deleteOnboardingStatus().map {
            when (it) {
                is ResponseResult.Success -> {
                    Logger.d(TAG, "Successfully deleted onboarding status")
                    UIState.Success(it.data)
                }

                else -> {
                    Logger.e(TAG, "deleteOnboardingStatus: $it")
                    UIState.Error(Exception(it.toString()))
                }
            }
        }
            .flowOn(Dispatchers.IO)
            .collect { mutableState.value = it }
    }

    companion object {
        private const val TAG = "DeleteOnboardingStatus"
    }

}
