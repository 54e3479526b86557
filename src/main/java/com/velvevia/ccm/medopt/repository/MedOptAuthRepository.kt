/*
 * Works out a user's MedOpt eligibility by asking the flow admin gRPC service for the onboarding
 * state, then requesting Gardafen SDK info for the active, completed and recently graduated
 * states. checkEligibility drives the order: checkOnBoardingStatus runs first, and
 * getGardafenSdkInfo runs only for those states. The resulting EligibilityStatus is published
 * through a StateFlow that starts as INELIGIBLE. Each request uses safeApiCall on a freshly built
 * blocking stub, and an Error result is logged and becomes null.
 */
package com.velvevia.ccm.medopt.repository

import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.medopt.EligibilityStatus
import com.velvevia.ccm.medopt.MedOptSettings
import com.velvevia.ccm.model.GardafenInfo
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger.Companion.networkFailure
import com.velvevia.lvmobilitycommons.utils.Logger.Companion.networkSuccess
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.AlertState.Values
import com.velvevia.protobuf.grpc.external.med_opt.FlowAdmin
import com.velvevia.protobuf.grpc.external.med_opt.FlowAdminServiceGrpc
import com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.MedoptFlavor

import io.grpc.ManagedChannel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MedOptAuthRepository {

    /**
     * Only checkEligibility writes this flow, so observers see INELIGIBLE until the first check
     * finishes.
     */
    private val mutableEligibilityStatus = MutableStateFlow(EligibilityStatus.INELIGIBLE)
    private val eligibilityStatus: StateFlow<EligibilityStatus> = mutableEligibilityStatus

    /**
     * Read-only view for callers. It cannot be cast back to set the status from outside because it
     * is typed as StateFlow.
     */
    val medOptEligibilityStatus
        get() = eligibilityStatus

    /**
     * In the one-app runtime the current state is returned whatever the flavor. Otherwise DM
     * counts only when hasMedoptFlavor is true, while HTN matches on the flavor value alone. Any
     * other flavor gives null, which checkEligibility treats as ineligible.
     */
    fun getAlertStateForFlavor(response: FlowAdmin.GetFlowStatusResponse) =
        if (Runtime.INSTANCE.isOneApp()) {
            response.currentState
        } else {
            when {
                response.hasMedoptFlavor() &&
                    response.medoptFlavor.values == MedoptFlavor.Values.DM -> response.currentState

                response.medoptFlavor.values == MedoptFlavor.Values.HTN -> response.currentState

                else -> null
            }
        }

    /**
     * Returns the SDK info when it was fetched and null otherwise. For example, RECENTLY_GRADUATED
     * with a successful SDK call gives GRADUATED plus the info, but if that SDK call returns null
     * the status drops to INELIGIBLE.
     */
    suspend fun checkEligibility(): GardafenInfo? {
        val alertState = checkOnBoardingStatus()

        // This default stands only for the active and enrollment-completed states. Every other
        // branch reassigns it.
        var isEligible = EligibilityStatus.ELIGIBLE
        val info = when (alertState) {
            Values.MEDOPT_ACTIVE,
            Values.MEDOPT_ENROLLMENT_COMPLETED -> getGardafenSdkInfo()

            Values.MEDOPT_RECENTLY_GRADUATED -> {
                isEligible = EligibilityStatus.GRADUATED
                getGardafenSdkInfo()
            }
            // No SDK info is requested here. IDENTIFIED depends solely on the PBC enrollment tile
            // setting, and the check that follows keeps it even though info is null.
            Values.MEDOPT_UC_IDENTIFIED,
            Values.MEDOPT_INITIATED_SIGNUP -> {
                isEligible = if (MedOptSettings.INSTANCE.isPBCEnrollmentTileEnabled()) {
                    EligibilityStatus.IDENTIFIED
                } else {
                    EligibilityStatus.INELIGIBLE
                }
                null
            }
            else -> {
                isEligible = EligibilityStatus.INELIGIBLE
                null
            }
        }
        // Without SDK info only an identified user keeps its status
        isEligible = if (info == null && isEligible != EligibilityStatus.IDENTIFIED) {
            EligibilityStatus.INELIGIBLE
        } else {
            isEligible
        }

        // Set after every check, replacing the previous value even when the network calls failed.
        mutableEligibilityStatus.value = isEligible
        return info
    }

    /**
     * Returns null when the call fails or when getAlertStateForFlavor rejects the flavor.
     */
    internal suspend fun checkOnBoardingStatus(): Values? {
        val onBoardingRequest = FlowAdmin.GetFlowStatusRequest.newBuilder()
            .setName(NAME_ME).build()
        var onBoardingState: Values? = null
        val blockingStub = getBlockingStub()
        // getFlowStatus on a blocking stub holds the calling coroutine's thread until the response
        // or error arrives.
        val result = blockingStub.safeApiCall {
            blockingStub.getFlowStatus(onBoardingRequest)
        }

        when (result) {
            is GrpcResponseResult.Success -> {
                // A null state is logged as the text "null".
                onBoardingState = getAlertStateForFlavor(result.data)
                networkSuccess(TAG, onBoardingState.toString())
            }
            is GrpcResponseResult.Error -> {
                networkFailure(
                    TAG,
                    RemoteLoggerUtils.getFailureMessage(
                        "Check Onboarding Status",
                        -1,
                        result.exception.message
                    )
                )
            }
        }

        return onBoardingState
    }

    internal suspend fun getGardafenSdkInfo(): GardafenInfo? {
        val getGardafenSDKInfo =
            FlowAdmin.CreateGardafenSdkInfoRequest.newBuilder().setName(NAME_ME).build()
        val blockingStub = getBlockingStub()
        var gardafenInfo: GardafenInfo? = null

        val result = blockingStub.safeApiCall {
            blockingStub.createGardafenSdkInfo(getGardafenSDKInfo)
        }
        when (result) {
            is GrpcResponseResult.Success -> {
                val response = result.data
                // The response carries a result case that decides whether gardafenSdkInfo holds
                // real data.
                val resultCase = response.resultCase
                val infoData = response.gardafenSdkInfo

                // Only the GARDAFEN_SDK_INFO case yields a GardafenInfo. Any other case logs the
                // case and failure reason and returns null, which makes an eligible or graduated
                // user INELIGIBLE.
                if (resultCase == FlowAdmin.CreateGardafenSdkInfoResponse.ResultCase.GARDAFEN_SDK_INFO) {
                    networkSuccess(TAG, RemoteLoggerUtils.getLast10CharactersOfString(infoData.authToken))
                    // Built from the token, health category and specialty flavor of the same
                    // response.
                    gardafenInfo = GardafenInfo(
                        infoData.authToken,
                        infoData.healthCategory,
                        infoData.specialtyFlavor
                    )
                } else {
                    val returnInformationString =
                        "• ResultCase $resultCase" +
                            "\n• FailureReason ${response.failureReason}"
                    networkFailure(TAG, returnInformationString)
                }
            }
            is GrpcResponseResult.Error -> {
                networkFailure(
                    TAG,
                    RemoteLoggerUtils.getFailureMessage(
                        "Create Gardafen SDK Token",
                        -1,
                        result.exception.message
                    )
                )
            }
        }

        // Non-null only after a Success whose result case is GARDAFEN_SDK_INFO.
        return gardafenInfo
    }

    @ExcludeFromJacocoGeneratedReport
    private fun getChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    /**
     * A new stub is built for each request on the channel from VelveviaChannelHandler, with
     * buildCallOptions applied.
     */
    private fun getBlockingStub() = FlowAdminServiceGrpc.newBlockingStub(getChannel()).buildCallOptions

    companion object {
        /**
         * Resource name sent in both the flow status and the SDK info requests.
         */
        private const val NAME_ME = "user/liv/me"
        private const val TAG = "MedOptAuthRepository"
    }
}
