/*
 * Fetches baseline challenge status from the remote resource, stores the challenges and their
 * stats in the local database, and exposes the stored step values as flows. getChallenges writes
 * the rows that the two observe flows read. getCombinedChallengeSteps merges those flows with the
 * PULSE metric variant. HTTP errors are reported as exceptions, and other non-success results are
 * ignored.
 */
package com.velvevia.ccm.repository

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.Challenge
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.ChallengeRequest
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.ChallengeResource
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ChallengeRepository internal constructor(internal val resource: ChallengeResource = ApiResources.getVelveviaChallengeClient()) : BaseRepository() {

    /**
     * Opened lazily on first use, so constructing the repository does not touch the database.
     */
    private val database: LVDatabase by lazy { LVDatabase.getInstance() }
    private val metricVariantController: MetricVariantDataController by lazy { MetricVariantDataController() }

    @ExcludeFromJacocoGeneratedReport
    fun observeMaxSteps(userId: Long) = database.challengeDao().loadMaxStepsInChallenge(userId).distinctUntilChanged()

    @ExcludeFromJacocoGeneratedReport
    fun observeStepsCompleted(userId: Long) = database.challengeStatDao().loadStepsCompletedInChallengeFlow(userId).distinctUntilChanged()

    /**
     * Emits whenever any source emits, once all three have emitted. An active PULSE variant forces
     * (0, -1); otherwise null database values fall back to 0 and -1.
     */
    fun getCombinedChallengeSteps(userId: Long): Flow<ChallengeStepsPair> = combine(
        observeMaxSteps(userId),
        observeStepsCompleted(userId),
        metricVariantController.getMetricVariant(MetricName.PULSE)
    ) { maxStepsDb, completedSteps, variant ->
        if (variant.isActive()) ChallengeStepsPair(0, -1)
        else ChallengeStepsPair(maxStepsDb ?: 0, completedSteps ?: -1)
    }

    suspend fun getChallenges(userId: String) {
        val result = callChallengeApi(ChallengeRequest(userId))
        when (result) {
            is ResponseResult.Success -> {
                // Both lists are mapped from the same result.data, so they keep the same order.
                val challenges = result.data.map { it.challenge }
                val challengeStats = result.data.map { it.status }
                database.challengeDao().insertAll(challenges)
                // Taken only from this response's challenges, so the stats insert gets -1 when
                // challenge 9 is absent.
                val baselineSteps = challenges.findBaselineSteps()
                database.challengeStatDao().insertAll(challengeStats, baselineSteps)
            }
            is ResponseResult.HttpError -> {
                // The message joins the response-code attribute name and the HTTP code, then "--"
                // and the non-fatal event name.
                val exception = Exception("${EventsHelper.EventAttributeValues.responseCode.attributeName} ${result.code}--${EventsHelper.NonFatalEventNames.getBPBaselineChallengesFailed.nonFatalEventName}")
                exception.report()
            }
            else -> {}
        }
    }

    suspend fun callChallengeApi(request: ChallengeRequest) = safeApiCall {
        resource.getHTNBaselineChallengeStatus(request)
    }

    // Steps of the challenge with id 9, or -1 when it is not in the list
    fun List<Challenge>.findBaselineSteps(): Int {
        return this.find { challenge ->
            challenge.id == 9L
        }?.steps ?: -1
    }

    companion object {
        const val BP_CHALLENGE_DATA_TYPE = "BP"
    }
}
