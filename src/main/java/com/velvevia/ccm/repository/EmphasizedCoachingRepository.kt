/*
 * Fetches coaching goals, session summaries and session details over gRPC, turns the replies into
 * local entities, and reconciles them with the cached rows. Each fetchAndSave method calls a
 * matching network method that returns null on any error, in which case nothing is written. On
 * success, fetched entities are compared by id against what is cached, and the new, kept and
 * removed sets go to one DAO process call. The read side exposes cached rows as flows that skip
 * repeated equal emissions.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetail
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetailWithGoals
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionGoal
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary
import com.velvevia.ccm.db.entity.emphasizedcoaching.GoalStatus
import com.velvevia.ccm.db.entity.emphasizedcoaching.SessionStatus
import com.velvevia.ccm.extensions.intersect
import com.velvevia.ccm.extensions.minus
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.coaching.Coaching
import com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest
import com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse
import com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest
import com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse
import com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest
import com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse
import com.velvevia.protobuf.grpc.external.coaching.CoachingSessionManagerGrpc
import io.grpc.ManagedChannel
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class EmphasizedCoachingRepository {

    /**
     * The database and the DAOs below are created on first use, so building the repository does
     * not open the database, and all DAOs come from one instance.
     */
    private val database: LVDatabase by lazy { LVDatabase.getInstance() }
    private val summaryDao by lazy { database.coachingSessionSummaryDao() }
    private val detailDao by lazy { database.coachingSessionDetailDao() }
    private val goalDao by lazy { database.coachingSessionGoalDao() }

    /**
     * Goals whose status matches no GoalStatus come back null from toGoalEntity and are left out
     * of the list that is saved.
     */
    suspend fun fetchAndSaveMemberGoals() {
        getMemberCoachingGoals()?.let { goalsProto ->
            val goals = mutableListOf<CoachingSessionGoal>()
            for (goalProto in goalsProto) {
                val goalEntity = goalProto.toGoalEntity()
                goalEntity?.let { goals.add(it) }
            }

            val cachedGoals = goalDao.loadAllGoals()
            // The !! means loadAllGoals must not return null; a null here throws
            // NullPointerException. Cached and fetched goals are compared by goalId.
            val deletedGoals = cachedGoals!!.minus(goals) { it.goalId }

            goalDao.processGoals(goals, deletedGoals)
        }
    }

    suspend fun fetchAndSaveSessionDetails(caseId: String) {
        getCoachingSessionDetails(caseId)?.let { detailProto ->
            val detail = try {
                // first throws NoSuchElementException when no SessionStatus matches
                // case-insensitively; the catch turns that into a null detail instead of ending
                // the whole sync.
                val status = SessionStatus.values().first { it.status.equals(detailProto.status, true) }
                CoachingSessionDetail(
                    caseId = detailProto.caseId,
                    title = detailProto.title,
                    sessionTime = detailProto.sessionTime.seconds,
                    coachName = detailProto.coachName,
                    status = status,
                    statusTime = detailProto.statusTime.seconds,
                    topics = detailProto.topicsList,
                    resources = detailProto.resourcesMap
                )
            } catch (ex: NoSuchElementException) {
                Logger.e(TAG, "Fail to read coaching session detail status type: ${detailProto.status}", ex)
                null
            }

            // Kotlin union returns a Set, so a goal message that appears in more than one list is
            // kept once, in new, continued, completed order.
            val detailGoals = detailProto.newGoalsList
                .union(detailProto.continuedGoalsList)
                .union(detailProto.completedGoalsList)

            val goals = mutableListOf<CoachingSessionGoal>()
            for (goalProto in detailGoals) {
                val goalEntity = goalProto.toGoalEntity()
                goalEntity?.let { goals.add(it) }
            }

            // Only goals cached for this caseId are compared, so goals of other sessions are never
            // picked as removed here.
            val cachedGoals = goalDao.loadGoalsByCaseId(detailProto.caseId)
            val deletedGoals = cachedGoals!!.minus(goals) { it.goalId }

            // The detail row is written only when its status parsed, but the goals are processed
            // either way.
            detail?.let { detailDao.insertDetail(it) }
            goalDao.processGoals(goals, deletedGoals)
        }
    }

    suspend fun fetchAndSaveSessionSummaries() {
        getCoachingSessionList()?.let { sessionsProto ->
            val summaries = sessionsProto.map { proto ->
                CoachingSessionSummary(
                    caseId = proto.caseId,
                    title = proto.title,
                    sessionTime = proto.sessionTime.seconds
                )
            }

            val cachedSummaries = summaryDao.loadAllSummaries()
            // Keyed by caseId, the cached list is compared with the fetched list three ways to get
            // the removed, new and kept summaries in one pass.
            val deletedSummaries = cachedSummaries!!.minus(summaries) { it.caseId }
            val newSummaries = summaries.minus(cachedSummaries) { it.caseId }
            val updatedSummaries = cachedSummaries.intersect(summaries) { it.caseId }

            summaryDao.processSummaries(newSummaries, updatedSummaries, deletedSummaries)
        }
    }

    /**
     * Each read of this property builds a new flow chain; null emissions are dropped and an
     * emission equal to the previous one is skipped.
     */
    val allCoachingSessionSummaries: Flow<List<CoachingSessionSummary>>
        @ExcludeFromJacocoGeneratedReport get() = summaryDao.loadAllSummariesFlow().filterNotNull().distinctUntilChanged()

    /**
     * Unlike the flows above, this one has no filterNotNull, so whatever the DAO emits, null
     * included, reaches collectors.
     */
    @ExcludeFromJacocoGeneratedReport
    fun getCoachingSessionSummaries(numberOfResult: Int) =
        summaryDao.loadSummaryByCount(numberOfResult).distinctUntilChanged()

    /**
     * Reads only the cache; it does not call the network, so fetchAndSaveSessionDetails must run
     * first for fresh data.
     */
    suspend fun getSessionDetailWithGoals(caseId: String): CoachingSessionDetailWithGoals? =
        detailDao.loadSessionDetailWithGoals(caseId)

    val coachingGoals: Flow<List<CoachingSessionGoal>>
        get() = goalDao.loadAllGoalsFlow().filterNotNull().distinctUntilChanged()

    /**
     * The result is the continued goals followed by the completed goals of the reply; the device's
     * default time-zone id goes with the request.
     */
    suspend fun getMemberCoachingGoals(): List<Coaching.CoachingSessionGoal>? {
        val request = ListMemberGoalsRequest.newBuilder()
            .setParent(COACHING_RESOURCE)
            .setTimeZone(TimeZone.getDefault().id)
            .build()

        // Each call builds a new blocking stub on the shared channel; an Error result is logged at
        // info level and becomes null, which callers treat as nothing to save.
        val response = createBlockingStub().run { safeApiCall { listMemberGoals(request) } }
        return when (response) {
            is GrpcResponseResult.Success -> {
                // The cast assumes safeApiCall hands back the reply of the wrapped call; any other
                // type would throw ClassCastException.
                val successResponse = response.data as ListMemberGoalsResponse
                successResponse.continuedGoalsList + successResponse.completedGoalsList
            }
            is GrpcResponseResult.Error -> {
                Logger.i(TAG, "get member coaching goals error, error = ${response.exception}")
                null
            }
        }
    }

    suspend fun getCoachingSessionList(): List<Coaching.CoachingSessionSummary>? {
        val request = ListCoachingSessionsRequest.newBuilder()
            .setParent(COACHING_RESOURCE)
            .setTimeZone(TimeZone.getDefault().id)
            .build()

        // Same request-and-result pattern as getMemberCoachingGoals; a success yields the reply's
        // summaries list unchanged.
        val response = createBlockingStub().run { safeApiCall { listCoachingSessions(request) } }
        return when (response) {
            is GrpcResponseResult.Success ->
                (response.data as ListCoachingSessionsResponse).summariesList
            is GrpcResponseResult.Error -> {
                Logger.i(TAG, "get coaching session list error, error = ${response.exception}")
                null
            }
        }
    }

    suspend fun getCoachingSessionDetails(caseId: String): GetCoachingSessionDetailsResponse? {
        // This request carries the resource path in its name field and adds the caseId, where the
        // list requests use parent.
        val request = GetCoachingSessionDetailsRequest.newBuilder()
            .setName(COACHING_RESOURCE)
            .setCaseId(caseId)
            .setTimeZone(TimeZone.getDefault().id)
            .build()

        val response = createBlockingStub().run { safeApiCall { getCoachingSessionDetails(request) } }
        return when (response) {
            is GrpcResponseResult.Success ->
                response.data as GetCoachingSessionDetailsResponse
            is GrpcResponseResult.Error -> {
                Logger.i(TAG, "get coaching session details error, error = ${response.exception}")
                null
            }
        }
    }

    @ExcludeFromJacocoGeneratedReport
    private fun getChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    /**
     * The buildCallOptions extension is applied to every stub, so all three calls share the same
     * call options.
     */
    private fun createBlockingStub(): CoachingSessionManagerGrpc.CoachingSessionManagerBlockingStub =
        CoachingSessionManagerGrpc.newBlockingStub(getChannel()).buildCallOptions

    // Returns null when the goal status does not match any known GoalStatus.
    private fun Coaching.CoachingSessionGoal.toGoalEntity(): CoachingSessionGoal? {
        // Times keep only the seconds field, and the goal text is read from text.value.
        return try {
            CoachingSessionGoal(
                goalId = goalId,
                sessionCaseId = caseId,
                category = category,
                detail = text.value,
                status = GoalStatus.values().first { it.status.equals(status, true) },
                statusDate = statusDate.seconds
            )
        } catch (ex: NoSuchElementException) {
            // Logging the raw status string shows which value failed to match a GoalStatus.
            Logger.e(TAG, "Fail to read coaching session goal type: $status", ex)
            null
        }
    }

    companion object {
        const val TAG = "EmphasizedCoachingRepository"
        /**
         * Sent with every request as the parent or name of the coaching resource.
         */
        private const val COACHING_RESOURCE = "user/liv/me/coaching"
    }
}
