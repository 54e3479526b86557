/*
 * Fetches the latest nudge from the nudge gRPC service and keeps it in a shared state flow for
 * observers. Follow-up requests work differently: their result is returned to the caller and never
 * stored. getNudge describes an Android mobile display surface, calls through a freshly built
 * blocking stub wrapped in safeApiCall, and writes the nudge, or null, into the shared state.
 * setNudgeContent overwrites that same state directly.
 */
package com.velvevia.ccm.nudge

import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.DisplaySurfaceInfo
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.DisplaySurfaceType
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.OperatingSurfaceType
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest
import com.velvevia.protobuf.grpc.external.nudge.NudgeServiceGrpc.NudgeServiceBlockingStub
import com.velvevia.protobuf.grpc.external.nudge.NudgeServiceGrpc.newBlockingStub
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object NudgeRepository {

    /**
     * Process-wide state that starts as null and becomes null again after an empty or failed
     * fetch, so null alone does not tell collectors which case happened.
     */
    private val nudgeState = MutableStateFlow<Nudge?>(null)
    val nudgeFlow: StateFlow<Nudge?> = nudgeState

    suspend fun getNudge() {
        val displaySurfaceInfo =
            DisplaySurfaceInfo.newBuilder()
                .setDisplaySurfaceType(DisplaySurfaceType.Values.MOBILE)
                .setOperatingSurfaceType(OperatingSurfaceType.Values.ANDROID)
                .setVersion("7.4.2")
                .build()

        val getNudgeRequest =
            GetNudgeRequest.newBuilder()
                .setName("user/liv/me/nudges/latest")
                .setDisplaySurfaceInfo(displaySurfaceInfo)
                .build()

        val nudgeStub = createBlockingStub()
        // Any result other than Success clears the state instead of keeping the previous nudge.
        when (val nudgeResponse = nudgeStub.safeApiCall { nudgeStub.getNudge(getNudgeRequest) }) {
            is GrpcResponseResult.Success -> {
                nudgeResponse.data.let {
                    // A successful response with no nudge field set also clears the state;
                    // hasNudge() separates an unset message from a default one.
                    nudgeState.value = if (it.hasNudge()) it.nudge else null
                }
            }
            else -> {
                nudgeState.value = null
            }
        }
    }

    suspend fun getNudgeFollowUp(resourcePackageJson: String): NudgeFollowUp? {
        val followUpRequest =
            ProcessNudgeFollowUpRequest.newBuilder()
                .setName(String.format("%s/followUp", resourcePackageJson))
                .build()

        val nudgeStub = createBlockingStub()
        val followUpResponse = nudgeStub.safeApiCall { nudgeStub.processNudgeFollowUp(followUpRequest) }
        // The response is not written to nudgeState, and any failure reaches the caller only as
        // null.
        return if (followUpResponse is GrpcResponseResult.Success) followUpResponse.data else null
    }

    /**
     * A new stub is built on each call, using the channel VelveviaChannelHandler holds at that
     * moment.
     */
    private fun createBlockingStub(): NudgeServiceBlockingStub {
        return newBlockingStub(VelveviaChannelHandler.get().channel).buildCallOptions
    }

    /**
     * Replaces whatever getNudge last stored, and nudgeFlow collectors see the new value.
     */
    fun setNudgeContent(content: Nudge?) {
        nudgeState.value = content
    }
}
