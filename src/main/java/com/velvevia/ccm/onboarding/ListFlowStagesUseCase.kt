/*
 * Turns the repository's stream of gRPC flow-stage results into UI states held in one state flow.
 * Each call to the use case first sets Loading. It then maps every repository emission to Success
 * or Error on the IO dispatcher and stores it. Observers of flowStages therefore see Loading
 * followed by each result in turn.
 */
package com.velvevia.ccm.onboarding

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ListFlowStagesUseCase(
    val repository: OnboardingRepository = OnboardingRepository()
) {
    companion object {
        const val TAG = "ListFlowStagesUseCase"
    }

    /**
     * Holds null until the first invoke, and each later invoke overwrites whatever it holds.
     */
    private val mutableStages =
        MutableStateFlow<UIState<ListFlowStagesResponse>?>(null)

    val flowStages: Flow<UIState<ListFlowStagesResponse>?> = mutableStages
    suspend operator fun invoke(alertType: BiometricAlerts.AlertType.Values) {
        mutableStages.value = UIState.Loading
        repository.listFlowStages(alertType).map {
            if (it is GrpcResponseResult.Success) {
                Logger.d(TAG, "Successfully got list of flow stages: $it")
                UIState.Success(it.data)
            } else {
                Logger.e(TAG, "listFlowStages: $it")
                // A failure keeps only the string form of the result, wrapped in a new exception.
                UIState.Error(Exception("$it"))
            }
        }.flowOn(Dispatchers.IO).collect { state ->
            mutableStages.value = state
        }
    }
}
