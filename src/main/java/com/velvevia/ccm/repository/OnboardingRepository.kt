/*
 * Wraps onboarding and launchpad REST calls and alert flow gRPC calls as single-value flows. REST
 * methods call the injected resource inside safeApiCall to get a ResponseResult. gRPC methods
 * build a protobuf request, make a blocking stub on the channel from getChannel, and run the stub
 * call inside safeApiCall to get a GrpcResponseResult. flowOf receives a value that is already
 * computed, so each network call runs when the suspend method is invoked, not when the flow is
 * collected, and each flow emits exactly one result.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.model.LaunchpadStatusResponse
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.model.UpdateLaunchpadStatusRequest
import com.velvevia.ccm.model.UpdateOnboardingStatusRequest
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.OnboardingResource
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowGrpc
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass

import io.grpc.ManagedChannel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The resource can be passed in through the internal constructor so other REST clients can stand
 * in for the default from ApiResources.
 */
class OnboardingRepository internal constructor(
    internal val resource: OnboardingResource = ApiResources.getOnboardingClient()
) : BaseRepository() {
    suspend fun getOnboardingStatus(): Flow<ResponseResult<OnboardingStatusResponse>> = flowOf(
        safeApiCall { resource.getOnboardingStatus() }
    )

    suspend fun updateOnboardingStatus(
        onboardingKey: String,
        onboardingValue: String
    ): Flow<ResponseResult<Unit>> = flowOf(
        safeApiCall {
            // The key and value are sent unchanged in one UpdateOnboardingStatusRequest.
            resource.postOnboardingStatus(UpdateOnboardingStatusRequest(onboardingKey, onboardingValue))
        }
    )

    suspend fun getLaunchpadCardData(): Flow<ResponseResult<LaunchpadStatusResponse>> = flowOf(
        safeApiCall { resource.getJourneyLaunchpadStatus() }
    )

    /**
     * The caller builds the whole request, and the updated status comes back as the response.
     */
    suspend fun updateLaunchpadStatus(
        editLaunchpadCardStatus: UpdateLaunchpadStatusRequest
    ): Flow<ResponseResult<LaunchpadStatusResponse>> = flowOf(
        safeApiCall { resource.updateLaunchpadStatus(editLaunchpadCardStatus) }
    )

    suspend fun deleteOnboardingStatus(): Flow<ResponseResult<Unit>> = flowOf(
        safeApiCall { resource.deleteOnboardingStatus() }
    )

    suspend fun listFlowStages(
        values: BiometricAlerts.AlertType.Values
    ): Flow<GrpcResponseResult<AlertFlowOuterClass.ListFlowStagesResponse>> {
        // The resource name is fixed, and only the single flow type passed in is added to
        // flowTypes.
        val request = AlertFlowOuterClass.ListFlowStagesRequest.newBuilder()
            .setName("user/liv/me/flowStages")
            .addFlowTypes(values)
            .build()
        // newBlockingStub makes listFlowStages block the calling thread until the server replies
        // or the call fails.
        return flowOf(
            AlertFlowGrpc.newBlockingStub(getChannel()).buildCallOptions.let { stub ->
                stub.safeApiCall { stub.listFlowStages(request) }
            }
        )
    }

    suspend fun updateFlowStage(
        questionCode: String,
        answerCode: String,
        alertId: Long
    ): Flow<GrpcResponseResult<AlertFlowOuterClass.AlertStage>> {
        // The question answer and alert id are filled in on builders taken from separate
        // UpdateAlertStageRequest builders; only the sub-builders are kept.
        val questionAnswer = AlertFlowOuterClass.UpdateAlertStageRequest.newBuilder()
            .questionAnswerBuilder
            .setQuestionCode(questionCode)
            .setAnswerCode(answerCode)
        val alertIdValue = AlertFlowOuterClass.UpdateAlertStageRequest.newBuilder()
            .alertIdBuilder
            .setValue(alertId)
        // Passing the sub-builders to setQuestionAnswer and setAlertId builds them into the
        // request at this point.
        val request = AlertFlowOuterClass.UpdateAlertStageRequest.newBuilder()
            .setName("user/liv/me/alertStage")
            .setQuestionAnswer(questionAnswer)
            .setAlertId(alertIdValue)
            .build()
        // Like listFlowStages, this makes a new blocking stub on the shared channel for each call.
        return flowOf(
            AlertFlowGrpc.newBlockingStub(getChannel()).buildCallOptions.let { stub ->
                stub.safeApiCall { stub.updateAlertStage(request) }
            }
        )
    }

    // Shared gRPC channel used for the alert flow stubs
    @ExcludeFromJacocoGeneratedReport
    fun getChannel(): ManagedChannel = VelveviaChannelHandler.get().channel
}
