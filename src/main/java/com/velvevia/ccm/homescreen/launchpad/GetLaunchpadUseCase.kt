/*
 * Turns each launchpad status result from the repository into a UI state: a ResponseResult.Success
 * becomes UIState.Success with its data, and any other result is logged and wrapped as
 * UIState.Error. The mapping runs on the IO dispatcher, and the companion keeps one lazily built
 * shared instance.
 */
package com.velvevia.ccm.homescreen.launchpad

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.LaunchpadStatusResponse
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLaunchpadUseCase(
    val repository: OnboardingRepository = OnboardingRepository()
) {
    suspend operator fun invoke(): Flow<UIState<LaunchpadStatusResponse>> {
        return repository.getLaunchpadCardData().map { result ->
            if (result is ResponseResult.Success) {
                Logger.d(TAG, "Successfully received the launchpad status: ${result}")
                UIState.Success(result.data)
            } else {
                Logger.e(TAG, "getLaunchpadStatus: $result")
                // The error carries only the result's string form as its message.
                UIState.Error(Exception(result.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Built on the first getInstance call.
         */
        private val lazyInstance = lazy {
            GetLaunchpadUseCase(OnboardingRepository())
        }

        fun getInstance() = lazyInstance.value

        const val TAG = "GetLaunchpadUseCase"
    }
}
