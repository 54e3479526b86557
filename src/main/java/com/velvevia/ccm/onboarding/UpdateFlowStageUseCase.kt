/*
 * Sends a flow stage update through the repository and exposes its progress as state. The state is
 * null before any call, then Loading, then Success with the returned AlertStage or Error wrapping
 * the response's text. The repository flow is mapped on the IO dispatcher and collected by
 * StageCollector, which writes into the same state, and invoke suspends until that flow completes.
 */
package com.velvevia.ccm.onboarding

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.repository.OnboardingRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UpdateFlowStageUseCase(
    val repository: OnboardingRepository = OnboardingRepository()
) {

    private val mutableStage = MutableStateFlow<UIState<AlertStage>?>(null)
    val updateFlowStage: Flow<UIState<AlertStage>?> = mutableStage

    suspend operator fun invoke(flowId: String, stageId: String, timestamp: Long) {
        // Loading is published before the repository call, so observers see it right away.
        mutableStage.value = UIState.Loading
        repository.updateFlowStage(flowId, stageId, timestamp)
            .map { grpcResponse: GrpcResponseResult<AlertStage> ->
                when (grpcResponse) {
                    is GrpcResponseResult.Success -> {
                        Logger.d(TAG, "Successfully updated the flow stage: $grpcResponse")
                        UIState.Success(grpcResponse.data)
                    }
                    else -> {
                        Logger.e(TAG, "updateFlowStage: $grpcResponse")
                        UIState.Error(Exception(grpcResponse.toString()))
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .collect(StageCollector())
    }

    inner class StageCollector : FlowCollector<UIState<AlertStage>> {
        override suspend fun emit(value: UIState<AlertStage>) {
            // Each value replaces the previous one, and concurrent invoke calls write to this same
            // state.
            mutableStage.value = value
        }
    }

    companion object {
        const val TAG = "UpdateFlowStageUseCase"
    }
}
