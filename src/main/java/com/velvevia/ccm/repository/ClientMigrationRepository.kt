/*
 * Asks the enrollment gRPC service for the signed-in user's one-app migration info, reduces it to
 * an eligibility value published through a state flow, and fetches a migration access code over
 * REST. checkClientMigrationStatus drives the flow: it calls checkMigrationEligibility, which
 * builds a blocking stub on the shared channel for each call, then maps the result, or its
 * absence, to a ClientMigrationStatus. Collectors of migrationEligibilityStatus see the default
 * ClientMigrationStatus until the first check finishes.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.clientmigration.AccessCodeResponse
import com.velvevia.ccm.clientmigration.ClientMigrationEligibility
import com.velvevia.ccm.clientmigration.ClientMigrationStatus
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.getBuildCallOptions
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.EnrollmentResource
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.enrollment.OneAppMigrationGrpc
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass
import com.gardafen.protobuf.common.user.oneapp_migration.MigrationStatusOuterClass
import io.grpc.ManagedChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClientMigrationRepository internal constructor(
    internal val resource: EnrollmentResource = ApiResources.getEnrollmentClient()
): BaseRepository() {
    /**
     * The mutable flow stays private so only this repository writes it; callers get the read-only
     * view below.
     */
    private val migrationStatusFlow = MutableStateFlow(ClientMigrationStatus())

    val migrationEligibilityStatus: StateFlow<ClientMigrationStatus> = migrationStatusFlow

    suspend fun checkClientMigrationStatus() {
        val migrationEligibilityStatus = checkMigrationEligibility()
        migrationEligibilityStatus?.let {
            // Completed wins over the eligibility flag: a finished migration maps to
            // POST_MIGRATION even when isUserEligibleForOneappMigration is still true.
            if (it.currentMigrationStatus == MigrationStatusOuterClass.MigrationStatus.Values.COMPLETED) {
                migrationStatusFlow.value = ClientMigrationStatus(ClientMigrationEligibility.POST_MIGRATION, it.benefitsOffered)
            } else if (it.isUserEligibleForOneappMigration) {
                migrationStatusFlow.value = ClientMigrationStatus(ClientMigrationEligibility.ELIGIBLE, it.benefitsOffered)
            } else {
                // Ineligible users get no benefits passed, unlike the other two branches.
                migrationStatusFlow.value = ClientMigrationStatus(ClientMigrationEligibility.INELIGIBLE)
            }
        } ?: run {
            // No migration info (e.g. the call failed): treat the user as ineligible
            migrationStatusFlow.value = ClientMigrationStatus(ClientMigrationEligibility.INELIGIBLE)
        }
    }

    internal suspend fun checkMigrationEligibility(): MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.MigrationInfo? {
        val request = MigrationInfoOuterClass.GetOneAppMigrationInfoRequest.newBuilder()
                .setName("user/liv/me")
                .build()
        val blockingStub = createBlockingStub()
        // safeApiCall wraps the outcome as Success or Error, so a failed call is logged and yields
        // null instead of throwing to the caller.
        return when (val response = blockingStub.safeApiCall { blockingStub.getOneAppMigrationInfo(request) }) {
            is GrpcResponseResult.Success -> {
                response.data.migrationInfo
            }
            is GrpcResponseResult.Error -> {
                // No numeric code is read from the gRPC error, so -1 fills that slot of the
                // failure message.
                Logger.networkFailure(TAG, RemoteLoggerUtils.getFailureMessage("Check Client Migration Status", -1, response.exception.message))
                null
            }
        }
    }

    @ExcludeFromJacocoGeneratedReport
    private fun getManagedChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    private fun createBlockingStub(): OneAppMigrationGrpc.OneAppMigrationBlockingStub {
        // A fresh stub is built on each check, while the channel itself comes from the shared
        // VelveviaChannelHandler.
        return OneAppMigrationGrpc.newBlockingStub(getManagedChannel()).getBuildCallOptions()
    }

    /**
     * Unlike the gRPC path, this REST call hands the wrapped ResponseResult straight to the caller
     * and never touches the state flow.
     */
    suspend fun getAccessCode(): ResponseResult<AccessCodeResponse> = safeApiCall {
        resource.getMigrationAccessCode()
    }

    companion object {
        const val TAG = "ClientMigrationRepository"
    }
}
