package com.velvevia.ccm.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.protobuf.Empty
import com.google.protobuf.StringValue
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.getBuildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.stringLiveData
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.coaching.Coaching
import com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManagerGrpc
import com.velvevia.protobuf.grpc.external.education.Education
import com.velvevia.protobuf.grpc.external.education.UserActivityGrpc
import com.velvevia.protobuf.grpc.external.education.UserManagerGrpc
import io.grpc.ManagedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Repository layer for data related to DPP coaching, education and user activity
 */
object DppRepository {

    private val LOG_TAG = DppRepository::class.java.name

    const val ASSIGNED_COACH_KEY = "ASSIGNED_COACH"

    // backing variable for hasUnwatchedIntroVideo
    private val mutableUnwatchedIntroVideo = MutableStateFlow(false)

    // true while the DPP_INTRO video has not been watched
    val hasUnwatchedIntroVideo: StateFlow<Boolean> = mutableUnwatchedIntroVideo

    /**
     * returns the locally stored assigned coach
     */
    fun getAssignedCoach(): AssignedCoach? {
        return getDppSettings().getString(ASSIGNED_COACH_KEY, null)?.let {
            parseAssignedCoach(it)
        }
    }

    fun getAssignedCoachFlow(): Flow<AssignedCoach?> {

        return getDppSettings()
            .stringLiveData(ASSIGNED_COACH_KEY, null, true)
            .map {
                it?.let { parseAssignedCoach(it) }
            }
            .asFlow()
            .distinctUntilChanged()
    }

    /**
     * Retrieves the watched status of the DPP_INTRO video and updates hasUnwatchedIntroVideo.
     * A video missing from the response counts as unwatched; an error counts as watched.
     */
    suspend fun getIntroVideoStatus() {

        var programWatched = true

        // no intro video status is needed when a self-entered weight target is available
        if (isSelfEnteredTargetAvailable()) {
            // Returning here leaves hasUnwatchedIntroVideo at its previous value rather than
            // setting it.
            return
        }

        // process grpc
        val videoName = StringValue.of("DPP_INTRO")
        val request = Education.GetVideoStatusRequest.newBuilder()
            .setVideoName(videoName)
            .build()

        with(getUserActivityStub()) {
            when (val result = safeApiCall { getVideoStatus(request) }) {
                // watched status for DPP_INTRO domain
                is GrpcResponseResult.Success -> {
                    // A response that lacks DPP_INTRO, or has no watched value for it, yields
                    // false and so marks the video as unwatched.
                    programWatched =
                        result.data.videoStatusList.find { it.videoName == videoName }?.watched?.value
                            ?: false
                }
                is GrpcResponseResult.Error -> {
                    // On error the video counts as watched, so the unwatched flag turns false and
                    // no intro prompt is shown.
                    programWatched = true
                }
            }
        }

        mutableUnwatchedIntroVideo.value = !programWatched
    }

    /**
     * Fetches the member's assigned coach and stores it locally when it has changed.
     */
    suspend fun getMemberAssignedCoach() {

        val request = Coaching.GetMemberAssignedCoachRequest.newBuilder()
            .setParent("user/liv/me/coaching")
            .build()

        with(getCoachingStub()) {
            when (val result = safeApiCall { getMemberAssignedCoach(request) }) {
                is GrpcResponseResult.Success -> {

                    // if assigned coach or coach viewed status has changed, save new coach
                    val responseData = result.data
                    // The server's firstTime is inverted into coachViewed, so firstTime false
                    // means viewed. A response without a first name becomes a null coach, which
                    // clears the stored one in the else branch.
                    val newCoach = if (responseData.hasFirstName()) AssignedCoach(
                        responseData.firstName.value,
                        !responseData.firstTime.value
                    ) else null

                    val currentCoach = getAssignedCoach()
                    // When the stored coach has the same name and is already viewed locally but
                    // the server reports firstTime again, the server is told again that the coach
                    // was viewed and the local record is left as viewed; its returned value is
                    // ignored.
                    when {
                        // nothing has changed
                        (currentCoach == newCoach) -> {}
                        // only firstTime value has changed. Don't update the local coach's "viewed" status
                        (currentCoach?.coachFirstName == newCoach?.coachFirstName) &&
                                (currentCoach?.coachViewed == true) && (newCoach?.coachViewed == false) ->
                            markCoachViewed()
                        // assigned coach or viewed status has changed - save it
                        else -> saveAssignedCoach(newCoach)
                    }
                }
                is GrpcResponseResult.Error -> {
                    Logger.i(LOG_TAG, "get member assigned coach error: ${result.exception}")
                }
            }
        }
    }

    /**
     * Saves the coach to the DPP shared preferences. Called by getMemberAssignedCoach and markCoachViewed service calls.
     */
    @Synchronized
    private fun saveAssignedCoach(coach: AssignedCoach?) {
        with(getDppSettings().edit()) {
            // A null coach is written as the JSON text "null", which Gson reads back as null, so
            // getAssignedCoach returns null after a reset.
            putString(ASSIGNED_COACH_KEY, Gson().toJson(coach))
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so an immediate getAssignedCoach sees the new value.
            apply()
        }
    }

    /**
     * Marks the locally stored coach as viewed
     */
    fun markCoachAsViewed() {
        // With no stored coach this saves null, so nothing is created.
        saveAssignedCoach(getAssignedCoach()?.let { thisCoach ->
            AssignedCoach(thisCoach.coachFirstName, true)
        })
    }

    /**
     * Called to indicate the user has viewed the Coach partial.
     * Returns firstTime value.
     */
    suspend fun markCoachViewed(): Boolean? {

        val request = Coaching.MarkCoachViewedRequest.newBuilder()
            .setParent("user/liv/me/coaching")
            .build()

        with(getCoachingStub()) {
            return when (val result = safeApiCall { markCoachViewed(request) }) {
                is GrpcResponseResult.Success -> {
                    val firstTime = result.data.firstTime.value
                    Logger.i(
                        LOG_TAG,
                        "mark coach viewed success, returned firstTime = $firstTime "
                    )
                    // The local coach becomes viewed whatever firstTime the server returned.
                    markCoachAsViewed()
                    firstTime
                }
                is GrpcResponseResult.Error -> {
                    Logger.i(LOG_TAG, "mark coach viewed error, error = ${result.exception}")
                    null
                }
            }
        }
    }

    /**
     * Requests a lesson URL.
     *
     * @param introduction Boolean value to determine which link to grab from service
     *
     * If "true" grab the introductory lesson URL
     * If "false" grab the DPP lesson URL
     * Returns an empty string on error.
     */

    suspend fun requestLesson(introduction: Boolean): String {

        val empty: Empty = Empty.newBuilder().build()
        return with(getUserManagerStub()) {
            when (val result = safeApiCall { getServiceInfo(empty) }) {
                is GrpcResponseResult.Success -> {
                    // This return leaves requestLesson directly from inside the with block.
                    return if (introduction) result.data.dppIntroWebUrl else result.data.webUrl
                }
                is GrpcResponseResult.Error -> ""
            }
        }
    }

    private fun parseAssignedCoach(coach: String) : AssignedCoach? {
        return try {
            // Only malformed JSON is turned into null, which callers treat as no coach. Other
            // exceptions propagate.
            Gson().fromJson(coach, AssignedCoach::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun getChannel() : ManagedChannel {
        return VelveviaChannelHandler.get().channel
    }

    /**
     * A new blocking stub is built on the shared channel for every call. Blocking calls run inside
     * safeApiCall.
     */
    private fun getCoachingStub() : DPPCoachingManagerGrpc.DPPCoachingManagerBlockingStub =
        DPPCoachingManagerGrpc.newBlockingStub(getChannel()).getBuildCallOptions()

    private fun getDppSettings() : SharedPreferences =
        ChronicCare.appContext.getSharedPreferences("DPP_SETTINGS", Context.MODE_PRIVATE)

    private fun getUserActivityStub() : UserActivityGrpc.UserActivityBlockingStub =
        UserActivityGrpc.newBlockingStub(getChannel()).getBuildCallOptions()

    private fun getUserManagerStub() : UserManagerGrpc.UserManagerBlockingStub =
        UserManagerGrpc.newBlockingStub(getChannel()).getBuildCallOptions()

    private fun isSelfEnteredTargetAvailable() : Boolean =
        WeightRepository().isTargetAvailable(WeightTarget.WeightTargetType.selfEnteredTarget)

    @VisibleForTesting
    fun resetAssignedCoach() {
        saveAssignedCoach(null)
    }

    @VisibleForTesting
    fun resetIntroVideoStatus() {
        // Setting false here means no unwatched intro video until getIntroVideoStatus runs again.
        mutableUnwatchedIntroVideo.value = false
    }
}
