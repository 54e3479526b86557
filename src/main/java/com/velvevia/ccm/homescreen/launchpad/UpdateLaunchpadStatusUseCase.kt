package com.velvevia.ccm.homescreen.launchpad

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.LaunchpadItem
import com.velvevia.ccm.model.LaunchpadStatusResponse
import com.velvevia.ccm.model.UpdateLaunchpadStatusRequest
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/***
 * This class does the job of sending a launchpad status update request to the backend
 */

class UpdateLaunchpadStatusUseCase(
    val repository: OnboardingRepository = OnboardingRepository()
) {
    companion object {
        private const val TAG = "UpdateLaunchpadStatusUseCase"

        /**
         * Kotlin's default lazy is synchronized, so the shared instance is built only once, even
         * if it is first read from several threads.
         */
        private val instanceLazy = lazy { UpdateLaunchpadStatusUseCase(OnboardingRepository()) }
        val instance by instanceLazy

        /**
         * Only completionNotified is set; the other request fields keep their defaults.
         */
        fun completionNotifyRequest() = UpdateLaunchpadStatusRequest(
            completionNotified = true
        )

        fun taskCompletedRequest(task: LaunchpadTask) = UpdateLaunchpadStatusRequest(
            item = LaunchpadItem.convertFromLaunchPadTask( task )
        )

        /**
         * Only the minimized flag is set.
         */
        fun minimizedRequest(minimized: Boolean) = UpdateLaunchpadStatusRequest(
            minimized = minimized
        )
    }

    /**
     * Sends the update request and maps each result to a [UIState]
     */
    suspend operator fun invoke(request: UpdateLaunchpadStatusRequest): Flow<UIState<LaunchpadStatusResponse>> {
        // Each emission becomes a UIState, and any result other than Success becomes
        // UIState.Error. flowOn runs the repository flow and this mapping on IO without changing
        // the collector's context.
        return repository.updateLaunchpadStatus(request).map { response ->
            when (response) {
                is ResponseResult.Success -> {
                    Logger.d(TAG, "Successfully updated the launchpad status: $response")

                    UIState.Success(response.data)
                }
                else -> {
                    Logger.e(TAG, "getLaunchpadStatus: $response")
                    UIState.Error(Exception("$response"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
