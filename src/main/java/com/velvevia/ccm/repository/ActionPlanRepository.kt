/*
 * Keeps a local database copy of a member's action plan in step with a gRPC action plan service,
 * and exposes the stored data to callers as flows. Most network methods build a request whose
 * resource name comes from ResourceSuffix, call a new blocking stub through safeApiCall and log
 * the outcome. They then hand the response to diff-and-save helpers, which split incoming records
 * into insert, update and delete sets against the rows the DAOs already hold. SharedPreferences
 * keep the contents etag, the image path, the summary last-fetched time and the onboarding flag.
 * Summary paging state lives in three public fields that recursive calls share and that
 * resetSummaryState clears on every terminal path, and CTA merges are serialised by ctaMergeLock.
 */
package com.velvevia.ccm.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.protobuf.ProtocolStringList
import com.google.protobuf.StringValue
import com.velvevia.ccm.db.Converters
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.ActivityMetadata
import com.velvevia.ccm.db.entity.actionplan.ActivityToCTACrossReference
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.db.entity.actionplan.DayMetrics
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.GoalMetadata
import com.velvevia.ccm.db.entity.actionplan.MemberActivity
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.MemberTask
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata
import com.velvevia.ccm.db.entity.actionplan.TaskToCTACrossReference
import com.velvevia.ccm.db.entity.actionplan.TasksToActivityCrossReference
import com.velvevia.ccm.model.ActionPlanContent
import com.velvevia.ccm.model.ActivityResources
import com.velvevia.ccm.model.ActivitySuggestion
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.absoluteTimestampToDateTime
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.dateTimeToAbsoluteTimestamp
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.gRPC.timestampToDateTime
import com.velvevia.ccm.network.gRPC.toDateTime
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.ACHIEVED
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.COMPLETE
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.EXPIRED
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.INCOMPLETE
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.IN_PROGRESS
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus.Values.NOT_STARTED
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.base.AbstractInstant
import org.json.JSONArray
import org.json.JSONObject
import java.util.EnumSet

/**
 * A singleton, so every caller shares one database handle, one preference store, one suggestion
 * flow and one set of summary paging fields.
 */
object ActionPlanRepository {
    /**
     * These titles are passed to RemoteLoggerUtils so that each network success or failure log
     * names the call it came from.
     */
    const val SELECTED_GOALS_TITLE = "Selected Goals"
    const val ACTIVITY_LIST_TITLE = "Activity List"
    const val UPLOAD_SELECTED_GOALS_TITLE = "Upload Selected Goals"
    const val CREATE_MEMBER_ACTIVITIES_TITLE = "Create Member Activities"
    const val UPDATE_MEMBER_ACTIVITY_STOPPED_TITLE = "Update Member Activity Stopped"
    const val UPDATE_MEMBER_TASK_ACHIEVED_TITLE = "Update Member Task Achieved"
    const val UPDATE_MEMBER_TASK_SKIPPED_TITLE = "Update Member Task Skipped"
    const val UPDATE_MEMBER_TASK_COMMENTS_TITLE = "Update Member Task Comments"
    const val MEMBER_ACTIVITY_SUMMARY_TITLE = "Member Activity Summary"
    const val MEMBER_RELEVANT_GOALS_TITLE = "Member Relevant Goals"
    /**
     * Preference key under which fetchActionPlanContent stores the first etag response header.
     * ACTION_IMAGE_PATH is the key for the content image path, written in the same edit.
     */
    const val ACTION_CONTENTS_ETAG_KEY = "action_contents_etag"
    const val ACTION_IMAGE_PATH = "action_image_path"

    const val TAG = "ActionPlanRepository"

    /**
     * setTestEnv replaces this field. Every DAO call below reads it at call time, so a swap
     * affects all later calls.
     */
    private var database: LVDatabase = LVDatabase.getInstance()

    /**
     * Holds the current suggestion or null. dismissSuggestion reads its suggestedId and then sets
     * it to null.
     */
    val suggestedActivityFlow =
        MutableStateFlow<ActivitySuggestion?>(null)

    /**
     * Built only on first access, so no preference store is created until a method reads or writes
     * a key.
     */
    val sharedPref: SharedPreferences by lazy {
        ActionPlanSettingsProvider()
    }

    /**
     * Paging state for fetchMemberSummaryActivities: the next page token, the since time fixed on
     * the first page, and the number of pages fetched in this run. A new call that finds leftover
     * values continues from the stored token and time instead of starting over.
     */
    var summaryPageToken: String? = null
    var summaryStartTime: DateTime? = null
    var fetchCount: Int = 0

    /**
     * Starts false. fetchActionPlanData posts true after its awaited fetches, and
     * resetDataLoadedFlag posts false; postValue lets both be called from IO threads.
     */
    private val dataLoadedLiveData = MutableLiveData(false)

    /** generateCTAs' read, merge and write, one caller at a time. */
    private val ctaMergeLock = Mutex()

    /**
     * distinctUntilChanged drops repeated equal values, so posting true twice in a row emits only
     * once.
     */
    val dataLoadedFlow: Flow<Boolean> = dataLoadedLiveData.asFlow().distinctUntilChanged()

    val suggestedActivity: Flow<ActionPlanActivityWithContent?> by lazy {
        SuggestedActivityInitializer()
    }

    /**
     * Runs the action on the IO dispatcher and suspends until it returns its Status, so callers
     * can use the result directly.
     */
    suspend fun createMemberActivities(
        activityCodes: List<String>,
        suggestedContext: SuggestedContext
    ): Status {
        return CoroutineScope(Dispatchers.IO).async {
            CreateMemberActivitiesAction(activityCodes, suggestedContext)()
        }.await()
    }

    /**
     * The id is read before the flow is cleared, so observers lose the suggestion at once while
     * the dismissal runs in the background. If no suggestion was held, nothing is sent.
     */
    fun dismissSuggestion(suggestedContext: SuggestedContext) {
        val currentId = suggestedActivityFlow.value?.suggestedId
        suggestedActivityFlow.value = null
        currentId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                DismissSuggestionAction(it, suggestedContext)()
            }
        }
    }

    /**
     * Calls FetchSuggestedActivity on the IO dispatcher. processActivities calls this when forced
     * or when the first activity has ended.
     */
    suspend fun reloadData() {
        withContext(Dispatchers.IO) {
            FetchSuggestedActivity()
        }
    }

    /**
     * Clears all three paging fields, so the next summary fetch recomputes its since time and asks
     * for the first page.
     */
    fun resetSummaryState() {
        summaryStartTime = null
        summaryPageToken = null
        fetchCount = 0
    }

    /**
     * Builds CTAs that carry only the code and the converted action; a repeated code keeps the
     * last entry. Merging with isContentUpdate false keeps any saved title, image and URL for CTAs
     * that are already stored.
     */
    private suspend fun constructCTA(call_to_actions: List<ActionPlan.CallToAction>) {
        val cta = mutableMapOf<String, CallToAction>()
        call_to_actions.forEach {
            val ctaId = it.code
            val ctaAction = Converters.toActionPlanAction(it.action)
            cta[ctaId] = CallToAction(ctaId, null, null, null, ctaAction)
        }
        generateCTAs(cta.values.toList(), false)
    }

    /**
     * Starts the action plan fetches in parallel, waits for three of them
     * and then marks the data as loaded.
     * */
    suspend fun fetchActionPlanData() {
        val fetchGoalsTask = CoroutineScope(Dispatchers.IO).async { refreshGoals() }
        val fetchActivitiesTask = CoroutineScope(Dispatchers.IO).async { requestActivities() }
        val contentFetchTask = CoroutineScope(Dispatchers.IO).async { FetchContentsTask().execute() }

        // These two jobs are not awaited, so the loaded flag can turn true before they finish, and
        // their failures do not reach this caller.
        CoroutineScope(Dispatchers.IO).launch { SyncActionPlanJob()() }
        CoroutineScope(Dispatchers.IO).launch { SuggestionRefreshJob()() }

        // The flag is posted only after all three deferred calls have completed. If one of them
        // throws, await rethrows it and the flag is not posted.
        fetchGoalsTask.await()
        contentFetchTask.await()
        fetchActivitiesTask.await()

        dataLoadedLiveData.postValue(true)
    }

    /**
     * Fetches one page of the member activity summary since summaryStartTime and saves it. It then
     * calls itself for the next page while the response returns a non-blank token. The since time
     * is fixed on the first page and reused on every later page of the run.
     */
    suspend fun fetchMemberSummaryActivities() {
        if (summaryStartTime == null) {
            // Without a stored time, this falls back to getStartDate(30). At 10:00 on day D that
            // gives midnight at the start of day D minus 29, which covers 30 calendar days
            // including today.
            val lastFetchedTime = getLastFetchedTime() ?: getStartDate(30)
            summaryStartTime = lastFetchedTime
        }
        Logger.i(
            TAG,
            "Summary Activities API Fetching Start Time : ${summaryStartTime?.millis}, Last Fetched Time : ${getLastFetchedTime()}"
        )
        // The request names the activities resource, filters from summaryStartTime and asks for 25
        // entries per page.
        val request =
            ActionPlan.ListMemberActivitiesSummaryRequest.newBuilder().setName(
                "user/liv/me/action_plan/%s".format(
                    ResourceSuffix.ACTIVITIES.suffixName
                )
            ).setFilter(
                ActionPlan.ListMemberActivitiesSummaryRequest.Filter.newBuilder()
                    .setSince(dateTimeToAbsoluteTimestamp(summaryStartTime))
            )
                .setPageSize(25)

        // Only a non-blank token is sent, so the first page of a run carries no page token.
        if (summaryPageToken?.isNotBlank() == true) {
            request.setPageToken(StringValue.of(summaryPageToken))
        }

        val actionPlanInfoRequest = request.build()

        val stub = createBlockingStub()

        when (val response = stub.safeApiCall { stub.listMemberActivitiesSummary(actionPlanInfoRequest) }) {

            is GrpcResponseResult.Error -> {

                // The request parameters are rebuilt as text only for the failure log.
                val requestBuilder = StringBuffer()
                requestBuilder.apply {
                    append("Set Since: ")
                    append(summaryStartTime)
                    append(", Summary Page Size: 25")
                    append("\n")
                }

                val request = "\u2022 (REQUEST) $requestBuilder"

                Logger.networkFailure(
                    TAG, RemoteLoggerUtils.getFailureMessage(
                        MEMBER_ACTIVITY_SUMMARY_TITLE, -1, response.exception.message, request
                    )
                )
                // Resetting on failure means the next call starts a new run from the stored
                // last-fetched time rather than retrying the failed page.
                resetSummaryState()
            }
            is GrpcResponseResult.Success -> {
                // Logging runs in a separate coroutine, so it does not delay saving the page.
                CoroutineScope(Dispatchers.IO).launch { MemberActivitySummaryLogger(response) }
                val responseValue = response.data
                val currentActivities = responseValue.currentActivitiesList
                val pastActivities = responseValue.archivedActivitiesList
                saveMemberActivities(currentActivities, pastActivities)
                // Only the first page of a run updates the stored last-fetched time, using the
                // first archived entry's lastUpdatedUtc. A first page with no archived entries
                // leaves the stored time unchanged, because saveSummaryLastFetchedTime ignores
                // null.
                if (summaryPageToken == null) {
                    val timestamp = pastActivities.firstOrNull()?.lastUpdatedUtc
                    val lastUpdatedTime = timestamp?.timestampToDateTime()
                    saveSummaryLastFetchedTime(lastUpdatedTime)
                }
                // fetchCount is incremented before the comparison, so the 20th successful page
                // makes it 20 and ends the run. One run therefore fetches at most 20 pages of 25,
                // or 500 entries. A blank token ends the run without incrementing.
                summaryPageToken = responseValue.pageToken.value
                // Keep paging while a token comes back, up to 20 pages
                if (summaryPageToken?.isNotBlank() == true && ((++fetchCount) != 20)) {
                    fetchMemberSummaryActivities()
                } else {
                    resetSummaryState()
                }
            }
        }
    }

    /**
     * Only a successful response with a body is saved; any other result is ignored. The etag (the
     * first value of the etag header, possibly null) and the image path are written before the
     * contents are saved.
     */
    suspend fun fetchActionPlanContent() {
        when (val response = BaseRepository().safeApiCall { fetchActionPlanContents() }) {
            is ResponseResult.Success -> {
                val okResponse = response.data
                okResponse.body()?.let { content ->
                    val etagValue = okResponse.headers().values("etag").firstOrNull()

                    sharedPref.edit().putString(ACTION_CONTENTS_ETAG_KEY, etagValue)
                        .putString(ACTION_IMAGE_PATH, content.imagePath).apply()
                    saveContents(content)
                }
            }
            else -> {}
        }
    }

    /**
     * Fetches the member's selected goals and marks the goal selection in the database.
     * */
    suspend fun fetchSelectedGoals() {

        val request =
            ActionPlan.ListMemberGoalsRequest.newBuilder().setName(
                "user/liv/me/action_plan/%s".format(
                    ResourceSuffix.GOALS.suffixName
                )
            ).build()

        val stub = createBlockingStub()

        when (val response = stub.safeApiCall { stub.listMemberGoals(request) }) {
            is GrpcResponseResult.Success -> {
                Logger.networkSuccess(
                    TAG, RemoteLoggerUtils.getSuccessMessage(SELECTED_GOALS_TITLE, buildSelectedGoalsInfo(response.data))
                )
                // Marks each stored goal as selected or not according to the returned codes.
                groupByGoalSelection(response.data.goalCodesList)
            }
            is GrpcResponseResult.Error -> {
                Logger.networkFailure(
                    TAG, RemoteLoggerUtils.getFailureMessage(SELECTED_GOALS_TITLE, -1, response.exception.message)
                )
            }
        }
    }

    /**
     * Runs the upload on the IO dispatcher and suspends until its Status is available.
     */
    suspend fun uploadSelectedGoals(goalCodes: List<String>): Status {
        return CoroutineScope(Dispatchers.IO).async { UploadSelectedGoalsTask(goalCodes).execute() }.await()
    }

    /**
     * A stored value of 0 means no time has been saved yet. In that case the latest updated time
     * from the member activity table is used, and it may be null when the table holds none.
     */
    suspend fun getLastFetchedTime(): DateTime? {
        val sharedPrefLastFetched =
            sharedPref.getLong("summary_last_fetched_timestamp", 0L)
        return if (sharedPrefLastFetched != 0L) {
            DateTime(sharedPrefLastFetched)
        } else {
            val lastFetchedDataFromDatabase =
                database.memberActivityDao().getLatestUpdatedTime()
            Logger.i(TAG, "[Last fetched in Shared Pref] : ${sharedPrefLastFetched}, [Last Fetched Data in Database] : ${lastFetchedDataFromDatabase}")
            lastFetchedDataFromDatabase
        }
    }

    /**
     * A null argument is ignored, so a call without a time never overwrites the stored one.
     */
    fun saveSummaryLastFetchedTime(lastUpdatedTime: DateTime?) {
        lastUpdatedTime?.let {
            Logger.i(TAG, "[Saving Summary Last Fetched Time] : $it")
            sharedPref.edit().putLong("summary_last_fetched_timestamp", it.millis).apply()
        }
    }

    fun resetDataLoadedFlag() {
        dataLoadedLiveData.postValue(false)
    }

    /**
     * Requests the activity list again when asked to and the first activity is achieved,
     * reloads data when forced or when the first activity has ended,
     * then saves the member activities.
     *
     * @param data
     * @param forceReload
     * @param shouldRequestListActivities
     * */

    suspend fun processActivities(
        data: List<ActionPlan.MemberActivityInfo>,
        forceReload: Boolean,
        shouldRequestListActivities: Boolean = false
    ) {
        // Only the first element's status is checked, so the result depends on the order the
        // caller supplies.
        if (shouldRequestListActivities && data.isNotEmpty() && data[0].status == ActionPlan.ActivityStatus.Values.ACHIEVED) {
            requestListActivities()
        }
        if (forceReload || isFirstActivityEnded(data)) {
            reloadData()
        }

        // Saving runs after the possible list request and reload. No archived list is passed, so
        // only current activities are saved here.
        saveMemberActivities(data)
    }

    /**
     * Ended means any status other than IN_PROGRESS or NOT_STARTED, for example ACHIEVED or
     * EXPIRED. An empty list counts as not ended.
     */
    fun isFirstActivityEnded(activities: List<ActionPlan.MemberActivityInfo>): Boolean {
        if (activities.isEmpty())
            return false
        return activities[0].status !in EnumSet.of(IN_PROGRESS, NOT_STARTED)
    }

    /**
     * Runs fetchActivityList on the IO dispatcher and returns its Status.
     */
    suspend fun requestListActivities(): Status {
        return withContext(Dispatchers.IO) {
            fetchActivityList()
        }
    }

    /**
     * The flag reads as true until it is first written. This method only ever writes false, so
     * once cleared it stays cleared.
     */
    fun updateNeedOnBoardingFlag() {
        if (userNeedOnboarding()) {
            sharedPref.edit().putBoolean("USER_NEED_ONBOARDING", false).apply()
        }
    }

    fun userNeedOnboarding() = sharedPref.getBoolean("USER_NEED_ONBOARDING", true)

    /**
     * On success, the returned goal codes are saved through saveGoals before logging. The Status
     * returned matches which branch ran.
     */
    suspend fun getMemberRelevantGoals(): Status {
        val request =
            ActionPlan.ListMemberRelevantGoalsRequest.newBuilder().setParent(
                "user/liv/me/action_plan/%s".format(
                    ResourceSuffix.GOALS.suffixName
                )
            ).build()

        val stub = createBlockingStub()

        when (val response = stub.safeApiCall { stub.listMemberRelevantGoals(request) }) {
            is GrpcResponseResult.Success -> {
                saveGoalResponse(response.data)
                Logger.networkSuccess(
                    TAG, RemoteLoggerUtils.getSuccessMessage(MEMBER_RELEVANT_GOALS_TITLE, buildRelevantGoalsInfo(response))
                )
                return Status.SUCCESS
            }
            is GrpcResponseResult.Error -> {
                Logger.networkFailure(
                    TAG, RemoteLoggerUtils.getFailureMessage(
                        MEMBER_RELEVANT_GOALS_TITLE, -1, response.exception.message
                    )
                )
                return Status.FAILURE
            }
        }

    }

    /**
     * @param activityId
     *
     * @return Status
     * */

    suspend fun updateMemberActivityStopped(activityId: String): Status {
        // Runs stopActivity on the IO dispatcher and passes back its Status.
        return withContext(Dispatchers.IO) {
            stopActivity(activityId)
        }
    }

    /**
     * @param taskId
     *
     * @return Status
     * */
    suspend fun updateMemberTaskAchieved(taskId: String): Status {
        return withContext(Dispatchers.IO) {
            achieveTask(taskId)
        }
    }

    /**
     * @param taskId
     * @param comment
     *
     * @return UpdateCommentsStatus
     * */
    suspend fun updateMemberTaskComments(taskId: String, comment: String): UpdateCommentsStatus {
        return withContext(Dispatchers.IO) {
            UpdateMemberTaskCommentsTask(taskId, comment).execute()
        }
    }

    /**
     * @param taskId
     *
     * @return Status
     * */
    suspend fun updateMemberTaskSkipped(taskId: String): Status {
        return withContext(Dispatchers.IO) {
            UpdateMemberTaskSkippedTask(taskId).execute()
        }
    }

    /**
     * Only the goal codes of the response are used.
     */
    private suspend fun saveGoalResponse(response: ActionPlan.ListMemberRelevantGoalsResponse) {
        val goalCodes = response.goalCodesList
        saveGoals(goalCodes)
    }

    /**
     * Replaces the stored task metadata with the tasks in the response and rebuilds their CTA and
     * activity links. Tasks are keyed by code, so a repeated code keeps the last entry. Stored
     * tasks missing from the response are removed together with their dependent rows before the
     * metadata is processed.
     */
    suspend fun processTasks(tasks: List<ActionPlan.Task>, activityCodes: List<String>, taskToActivityCrossReference: List<TasksToActivityCrossReference>) {
        val requestTaskMetadataList = mutableMapOf<String, TaskMetadata>()
        for (task in tasks) {
            // The last three positional arguments are filled with null, null and false here, not
            // from the response.
            val taskMetadata = TaskMetadata(
                taskId = task.code,
                selfReported = task.selfReported,
                totalActionCount = task.totalActionCount,
                durationInDays = task.durationInDays.value,
                noOfTimes = task.frequency.noOfTimes,
                noOfDays = task.frequency.noOfDays.value,
                expectUserComment = task.expectsUserComments,
                ctaIdList = task.callToActionCodesList,
                null,
                null,
                false
            )
            requestTaskMetadataList[task.code] = taskMetadata
        }

        val taskMetadataDao = database.taskMetadataDao()
        val savedTasks = taskMetadataDao.loadAllTasks()
        val savedTaskCodes = savedTasks.map { it.taskId }

        // Example: saved tasks A and B, response B and C. New is [C], existing is [B] and delete
        // is [A].
        val newTasks = requestTaskMetadataList.filterKeys { !savedTaskCodes.contains(it) }.values.toList()
        val existingTaskList = requestTaskMetadataList.filterKeys { savedTaskCodes.contains(it) }.values.toList()
        val taskIdsToDelete = savedTasks.associateBy { it.taskId }.filterKeys { !requestTaskMetadataList.containsKey(it) }.keys.toList()

        // deleteTasks runs first, so the links and member tasks of removed tasks are cleared
        // before their metadata is deleted.
        deleteTasks(taskIdsToDelete)

        taskMetadataDao.processTaskMetadata(
            newTasks, // insertion
            existingTaskList, // update
            taskIdsToDelete, // deletion
        )

        // One pair is built for each task and each CTA code it lists.
        val taskToCallToActionCrossReferenceList = mutableListOf<TaskToCTACrossReference>()
        for (task in tasks) {
            for (ctaId in task.callToActionCodesList) {
                taskToCallToActionCrossReferenceList.add(TaskToCTACrossReference(task.code, ctaId))
            }
        }

        database.ctaDao().let {
            // The saved pairs for the response's tasks, minus the new pairs, leaves the saved
            // pairs that the response no longer lists. These go to processTaskCtaMapping together
            // with the full current list. The DAO result must not be null, or the !! throws.
            val savedTaskToCallToActionCrossReference = it.loadTaskCTAByIds(requestTaskMetadataList.keys.toList())
            val insertSaveList = savedTaskToCallToActionCrossReference!!.minus(taskToCallToActionCrossReferenceList)
            it.processTaskCtaMapping(insertSaveList, taskToCallToActionCrossReferenceList)
        }

        // DB Insertion
        database.taskToActivityCrossRefDao().let {
            // The same diff is applied to task-to-activity links, limited to the given activity
            // codes.
            val savedTaskToActivityCrossRef = it.loadTaskActivityMappingByActivityIds(activityCodes)
            val taskToActivityCrossReferenceList = savedTaskToActivityCrossRef.minus(taskToActivityCrossReference)

            it.processActivityTaskMapping(
                taskToActivityCrossReferenceList,
                taskToActivityCrossReference
            )
        }
    }

    /**
     * Each category carries only its code, with an empty second field.
     */
    fun createCategories(categoryCodes: List<String>): List<Category> {
        return categoryCodes.map { Category(it, "") }
    }

    /**
     * Each goal carries only its code and no content.
     */
    fun createGoals(goalCodes: List<String>): List<Goal> {
        return goalCodes.map { Goal(GoalMetadata(it), null) }
    }

    /**
     * filterNotNull drops null emissions, so collectors only see loaded lists.
     */
    fun getAllMemberActivities(): Flow<List<MemberActivityWithTasks>> {
        return database.memberActivityDao().loadAllMemberActivities().filterNotNull().distinctUntilChanged()
    }

    /**
     * DateTime.now() is evaluated once per call, so the cutoff stays fixed for the life of the
     * returned flow.
     */
    fun getAllEligibleActivities(): Flow<List<ActionPlanActivityWithTasks>> {
        return database.activityMetadataDao().loadAllEligibleActivities(DateTime.now())
            .distinctUntilChanged()
    }

    fun loadActivityDetailById(activityId: String): Flow<ActionPlanActivityWithTasks> {
        return database.activityMetadataDao().loadActivityById(activityId)
            .distinctUntilChanged()
    }

    /**
     * Keeps IN_PROGRESS and NOT_STARTED activities, with the most recently updated first.
     */
    fun getActiveActivities(memberActivities: List<MemberActivityWithTasks>): List<MemberActivityWithTasks> {
        return memberActivities.filter {
            it.memberActivity.status in EnumSet.of(IN_PROGRESS, NOT_STARTED)
        }.sortedByDescending { it.memberActivity.lastUpdatedTime }
    }

    fun getUserSelectedGoals(): Flow<List<Goal>> {
        return database.goalDao().loadAllUserSelectedGoals().distinctUntilChanged()
    }

    fun getAllGoals(): Flow<List<Goal>> {
        return database.goalDao().loadAllGoals().distinctUntilChanged()
    }

    /**
     * Example: startDate is midnight on day D. An EXPIRED activity updated on D at 09:00 is kept,
     * an ACHIEVED one updated on D minus 1 is dropped, and an IN_PROGRESS one is dropped whatever
     * its date.
     */
    fun getAttemptedActivitiesToDate(memberActivities: List<MemberActivityWithTasks>, startDate: DateTime): List<MemberActivityWithTasks> {
        return filterAttemptedActivities(
            memberActivities,
            startDate,
            listOf(
                EXPIRED, ACHIEVED, INCOMPLETE, COMPLETE
            )
        ).sortedByDescending { it.memberActivity.lastUpdatedTime }
    }

    /**
     * The comparison is strict, so toDate acts as an exclusive lower bound: an activity updated
     * exactly at toDate is excluded.
     */
    private fun filterAttemptedActivities(memberActivities: List<MemberActivityWithTasks>, toDate: DateTime, statusList: List<ActionPlan.ActivityStatus.Values>): List<MemberActivityWithTasks> {
        return memberActivities.filter {
            it.memberActivity.status in statusList &&
                toDate.compareTo(it.memberActivity.lastUpdatedTime) < 0
        }
    }

    /**
     *  Method to return startDate = endDate - validDays
     * */
    fun getStartDate(validDays: Int): DateTime {
        // validDays 30 at 10:00 on day D gives the start of D plus 1 minus 30 days, which is
        // midnight starting D minus 29. validDays 1 gives midnight today, and 0 gives midnight
        // tomorrow.
        return DateTime.now()
            .plusDays(1)
            .withTimeAtStartOfDay()
            .minusDays(validDays)
    }

    /**
     * filterNotNull means the flow emits nothing while the row is absent.
     */
    fun getMemberActivityDetailById(memberActivityId: String): Flow<MemberActivityWithTasks> {
        return database.memberActivityDao().getMemberActivityById(memberActivityId).filterNotNull()
    }

    fun getMemberTaskById(
        memberTaskId: String, memberActivityId: String
    ): Flow<MemberTaskContents> {
        return database.memberActivityDao().getMemberTaskById(memberTaskId, memberActivityId).filterNotNull().distinctUntilChanged()
    }

    fun loadGoalsByIds(goalIds: List<String>): Flow<List<Goal>> {
        return database.goalDao().loadGoalsByIds(goalIds).distinctUntilChanged()
    }

    /**
     * Counts only IN_PROGRESS and NOT_STARTED member activities.
     */
    fun getNumOfActiveMemberActivities(): Flow<Int> {
        return database.memberActivityDao()
            .loadMemberActivitiesCount(listOf(IN_PROGRESS, NOT_STARTED))
            .distinctUntilChanged()
    }

    fun getActiveMemberActivities():
        Flow<List<MemberActivityWithContents>> {
        return database.memberActivityDao()
            .loadMemberActiveActivities(listOf(IN_PROGRESS, NOT_STARTED))
            .distinctUntilChanged()
    }

    fun getAllCategories(): Flow<List<Category>> {
        return database.categoryDao().loadAllCategories().distinctUntilChanged()
    }

    /**
     * Both mapping functions copy cardDismissed from the stored row, so later refreshes keep this
     * flag.
     */
    suspend fun dismissMemberActivity(memberActivityId: String) {
        database.memberActivityDao().updateDismissedFlagById(memberActivityId, true)
    }

    fun getActiveActivityIds(): Flow<List<String>> {
        return database.memberActivityDao().getActiveActivityIds().filterNotNull().distinctUntilChanged()
    }

    fun getActivityContentById(activityId: String): Flow<ActionPlanActivityWithContent> {
        return database.activityMetadataDao().loadActivityWithContentById(activityId).distinctUntilChanged()
    }

    fun getActivityResources(activityId: String): Flow<ActivityResources> {
        return database.activityContentDao().loadResourcesById(activityId).distinctUntilChanged()
    }

    /**
     * now is captured once per call, as in getAllEligibleActivities.
     */
    fun isActivityActiveOrNotEligible(activityId: String): Flow<Boolean> {
        val statusList = listOf(IN_PROGRESS, NOT_STARTED)
        val now = DateTime.now()
        return database.memberActivityDao().isActiveOrNotEligible(activityId, statusList, now).distinctUntilChanged()
    }

    /**
     *   Activity must be eligible and, when a period is set, pass its eligibility window
     * */
    fun isActivityEligible(activityMetadata: ActivityMetadata): Boolean {
        if (!activityMetadata.eligible) return false

        val periodFrom: AbstractInstant? = activityMetadata.fromPeriod
        val periodTo: AbstractInstant? = activityMetadata.toPeriod
        // With no period set, the eligible flag alone decides the result.
        if (periodFrom == null && periodTo == null) return true
        val now = DateTime.now()
        // denotesDisabled true inverts the period: a time inside it makes the activity ineligible.
        // A null value counts as false.
        val isDenoteDisabled = activityMetadata.denotesDisabled == true
        when {
            // periodTo is non-null here because the both-null case returned above. With only an
            // upper bound and tomorrow as periodTo, the normal case is eligible and the inverted
            // case is not.
            periodFrom == null -> {
                if (isDenoteDisabled && periodTo!! >= now) return false
                if (!isDenoteDisabled && periodTo!! < now) return false
            }
            // With only a lower bound, the normal case is eligible from periodFrom onward
            // (periodFrom equal to now counts), and the inverted case is eligible only before
            // periodFrom.
            periodTo == null -> {
                if (isDenoteDisabled && periodFrom <= now || !isDenoteDisabled && periodFrom > now) return false
            }
            else -> {
                // Both bounds are inclusive. From yesterday to tomorrow, the normal case is
                // eligible and the inverted case is not. From last week to yesterday, the normal
                // case is ineligible and the inverted case is eligible.
                if (isDenoteDisabled && periodFrom <= now && periodTo >= now) return false
                // Not eligible outside the range
                if (!isDenoteDisabled && (periodFrom > now || periodTo < now)) return false
            }
        }
        return true
    }

    /**
     * Splits the response metadata into insert, update and delete sets by activity id.
     * deleteActivities runs before processActivityMetadata, so links and member activities of
     * removed activities go first.
     */
    suspend fun updateActivityMetadata(activityMetadataList: Map<String, ActivityMetadata>, savedActivityMetadataList: Map<String, ActivityMetadata>, activityToCTACrossRef: List<ActivityToCTACrossReference>) {
        val insertMetadataList = activityMetadataList.filterKeys { !savedActivityMetadataList.containsKey(it) }.values.toList()
        val updateMetadataList = activityMetadataList.filterKeys { savedActivityMetadataList.containsKey(it) }.values.toList()
        val deleteActivityIds =
            savedActivityMetadataList.filterKeys { !activityMetadataList.containsKey(it) }.keys.toList()

        deleteActivities(deleteActivityIds)
        database.activityMetadataDao().processActivityMetadata(insertMetadataList, updateMetadataList, deleteActivityIds)

        database.ctaDao().let {
            val savedActivityCtaMapping = it.loadActivityCTAByIds(activityMetadataList.keys.toList())
            // Saved activity-CTA pairs that are no longer in the response are passed with the full
            // current list. The DAO result must not be null, or the !! throws.
            val insertSaveList = savedActivityCtaMapping!!.minus(activityToCTACrossRef)
            it.processActivityCtaMapping(insertSaveList, activityToCTACrossRef)
        }
    }

    /**
     * An empty list returns before any DAO call.
     */
    suspend fun deleteTasks(taskIds: List<String>) {
        if (taskIds.isEmpty()) return
        database.taskToActivityCrossRefDao().deleteTaskToActivitiesByTaskIds(taskIds)
        database.memberActivityDao().deleteMemberTaskByIds(taskIds)
        database.ctaDao().deleteTaskCTAByIds(taskIds)
    }

    /**
     * Same pattern as deleteTasks, keyed by activity id.
     */
    suspend fun deleteActivities(activityIds: List<String>) {
        if (activityIds.isEmpty()) return
        database.taskToActivityCrossRefDao().deleteTaskToActivitiesByActivityIds(activityIds)
        database.memberActivityDao().deleteMemberActivityByIds(activityIds)
        database.ctaDao().deleteActivityCTAByIds(activityIds)
    }

    /**
     * Codes not stored locally are ignored, and stored goals absent from goalCodes are marked
     * unselected. An empty response therefore unselects every stored goal. groupBy yields at most
     * two groups, so markGoalsSelection runs at most twice, and not at all when nothing is stored.
     */
    suspend fun groupByGoalSelection(goalCodes: List<String>) {
        val allGoals = database.goalDao().loadAllGoalMetadata()
        val allGoalIds = allGoals.map { it.goalId }
        val responseGoalsGroupByIsSelected = allGoalIds.groupBy { goalCodes.contains(it) }

        responseGoalsGroupByIsSelected.forEach { (isGoalSelected, goalIds) ->
            database.goalDao().markGoalsSelection(isGoalSelected, goalIds)
        }
    }

    /**
     * Null input gives null. idWhenActive is used as the member activity id, so an archived entry
     * matches the row stored while it was active and keeps its cardDismissed. Archived activities
     * have no current task id and their tasks have no day metrics. A missing signup time becomes
     * now.
     */
    private fun mapArchivedActivities(
        archivedActivitiesList: List<ActionPlan.ArchivedMemberActivityInfo>?,
        savedMemberActivityList: Map<String, MemberActivity>
    ): Map<MemberActivity, List<MemberTask>>? {
        return archivedActivitiesList?.associate {
            val memberActivityId = it.idWhenActive
            val activityCode = it.activityCode
            val status = it.status
            val signupTstz = absoluteTimestampToDateTime(it.signupTstz) ?: DateTime.now()
            val calculateLastUpdatedUtc = it.lastUpdatedUtc.timestampToDateTime()
            val endDate = it.endDate.toDateTime()
            val memberActivity = MemberActivity(memberActivityId, activityCode, null, status, signupTstz, calculateLastUpdatedUtc, endDate, savedMemberActivityList[it.idWhenActive]?.cardDismissed ?: false)

            val memberTaskList = mutableListOf<MemberTask>()
            for (task in it.tasksList) {
                val taskId = task.idWhenActive
                val activityId = it.idWhenActive
                val taskCode = task.taskCode
                // Archived tasks carry the execution order as a wrapper and are unwrapped with
                // value, whereas current tasks carry it directly.
                val executionOrder = task.executionOrder.value
                val taskStatus = task.status
                val achievedOn = task.achievedOn?.toDateTime()
                val userComments = task.comments.value

                memberTaskList.add(MemberTask(taskId, activityId, taskCode, executionOrder, taskStatus, achievedOn, userComments, null))
            }

            memberActivity to memberTaskList
        }
    }

    /**
     * Maps current activities with their current task id and day-wise action counts. A missing
     * signup time becomes now, and cardDismissed is copied from the stored row with the same id,
     * defaulting to false.
     */
    private fun mapMemberActivities(activitiesList: List<ActionPlan.MemberActivityInfo>, savedMemberActivityList: Map<String, MemberActivity>): Map<MemberActivity, List<MemberTask>> {
        return activitiesList.associate {
            val memberActivityId = it.memberActivityId
            val activityCode = it.activityCode
            val currentMemberTaskId = it.currentMemberTaskId.value
            val status = it.status
            val signupTstz = absoluteTimestampToDateTime(it.signupTstz) ?: DateTime.now()
            val calculateLastUpdatedUtc = it.lastUpdatedUtc.timestampToDateTime()
            val endDate = it.endDate.toDateTime()
            val memberActivity = MemberActivity(memberActivityId, activityCode, currentMemberTaskId, status, signupTstz, calculateLastUpdatedUtc, endDate, savedMemberActivityList[it.memberActivityId]?.cardDismissed ?: false)

            val memberTaskList = mutableListOf<MemberTask>()
            for (task in it.tasksList) {
                val taskId = task.memberTaskId
                val activityId = it.memberActivityId
                val taskCode = task.taskCode
                val executionOrder = task.executionOrder
                val taskStatus = task.status
                val achievedOn = task.achievedOn?.toDateTime()
                val userComments = task.comments.value
                val dayMetrics = task.dayWiseActionCountsList.map { dayMetrics ->
                    DayMetrics(
                        date = dayMetrics.date.toDateTime(),
                        actionCount = dayMetrics.actionCount
                    )
                }
                memberTaskList.add(MemberTask(taskId, activityId, taskCode, executionOrder, taskStatus, achievedOn, userComments, dayMetrics))
            }
            memberActivity to memberTaskList
        }
    }

    /**
     * Sends new and saved activities and tasks to one DAO call. A group with no members is null
     * from the map rather than empty, so the DAO can receive nulls.
     */
    private suspend fun processMemberActivities(memberResponse: Map<MemberActivity, List<MemberTask>>, savedMemberActivityList: Map<String, MemberActivity>) {
        // Split activities and tasks into new (false) and already saved (true)
        val insertUpdateMemberActivities = memberResponse.keys.groupBy { savedMemberActivityList.containsKey(it.memberActivityId) }

        // Each response task is matched by memberTaskId against every saved task, so the scan
        // grows with both list sizes.
        val savedMemberTasks = database.memberActivityDao().loadedSavedMemberTasks()

        val taskMap = memberResponse.values.flatten().groupBy { task ->
            savedMemberTasks.any {
                it.memberTaskId == task.memberTaskId
            }
        }

        database.memberActivityDao().let {
            it.processActivityAndTasks(
                insertUpdateMemberActivities[false], insertUpdateMemberActivities[true], taskMap[false], taskMap[true]
            )
        }
    }

    private suspend fun saveContents(response: ActionPlanContent) {
        insertToContentsDB(response)
    }

    /**
     * Missing goal contents are logged but do not stop the other lists, and each other list is
     * inserted only when non-null. CTA contents are merged last with isContentUpdate true, so the
     * actions already stored are kept.
     */
    suspend fun insertToContentsDB(response: ActionPlanContent) {
        if (response.goalContents == null) {
            Logger.e(TAG, "Action Plan DB Insert: Goal Contents Array is Empty")
        } else {
            response.goalContents?.let {
                database.goalDao().insertAllGoalContents(it)
            }
        }

        response.activityContents?.let {
            database.activityContentDao().insertAll(it)
        }

        response.taskContents?.let {
            database.taskContentDao().insertAll(it)
        }

        response.categoryContents?.let {
            database.categoryDao().insertAll(it)
        }

        generateCTAs(response.ctaContents, true)
    }

    /**
     * Null or empty input leaves the table untouched. Saved CTAs absent from the input are neither
     * changed nor removed. The content and activity fetches call this in parallel, so the merge
     * runs under ctaMergeLock: otherwise the later write drops the other's titles or actions.
     */
    suspend fun generateCTAs(ctaContents: List<CallToAction>?, isContentUpdate: Boolean) {
        if (ctaContents.isNullOrEmpty()) return
        val contentCtaList = ctaContents.associateBy { it.ctaId }
        ctaMergeLock.withLock {
            database.ctaDao().let {
                val savedCtaList = it.loadAllCTAs()

                if (savedCtaList.isNullOrEmpty())
                    // On the first save the input is inserted as given. Returning here leaves
                    // generateCTAs from inside withLock, and the lock is still released.
                    return it.insertAll(ctaContents)

                // Only CTAs present in both the stored table and the input are merged.
                val updateCtaList =
                    savedCtaList.filter { savedCta -> contentCtaList.containsKey(savedCta.ctaId) }

                // Content updates keep the saved action; action updates keep the saved content fields
                updateCtaList.forEach { callToAction ->
                    contentCtaList[callToAction.ctaId]?.let { content ->
                        if (isContentUpdate) {
                            // Example: saved CTA A has action X and title T. A content update with
                            // title T2 writes T2 with action X, while an action update with action
                            // Y writes Y with title T. The input objects themselves are modified.
                            content.action = callToAction.action
                        } else {
                            content.imageUrl = callToAction.imageUrl
                            content.title = callToAction.title
                            content.actionUrl = callToAction.actionUrl
                        }
                    }
                }

                // Writes every input CTA, merged or new. Saved CTAs not in the input are not
                // passed.
                it.insertAll(contentCtaList.values.toList())
            }
        }
    }

    /**
     * Saves an eligibility response, with ranks assigned from 1 in response order. The order is
     * CTAs first, then activity metadata with its CTA links, then tasks with their activity links.
     */
    suspend fun generateActivityWithTasks(activityList: ActionPlan.ListActivityEligibilityInfoResponse) {
        var totalEligibleActivities = 1
        val tasksToActivityCrossReferenceList = mutableListOf<TasksToActivityCrossReference>()
        val activityToCallToActionCrossReferenceList = mutableListOf<ActivityToCTACrossReference>()

        val savedListOfActivityMetadata = database.activityMetadataDao().loadSavedActivities().associateBy { it.activityId }

        val requestActivityMetadataList =
            activityList.activityMetadataList.associate { activityMetadata ->
                val activity = activityMetadata.activity
                val taskIds = activity.taskCodesList
                for (taskCode in taskIds) {
                    tasksToActivityCrossReferenceList.add(TasksToActivityCrossReference(activity.code, taskCode))
                }

                val ctaIds = activity.callToActionCodesList
                for (ctaId in ctaIds) {
                    activityToCallToActionCrossReferenceList.add(ActivityToCTACrossReference(activity.code, ctaId))
                }

                val goalMetadataWithCTAs = ActivityMetadata(
                    activityId = activity.code,
                    taskExecutionOrdered = activity.tasksExecutionOrdered,
                    durationInDays = activity.durationInDays,
                    goals = createGoals(activity.goalCodesList),
                    categories = createCategories(activity.categoryCodesList),
                    dismissedAt = savedListOfActivityMetadata[activity.code]?.dismissedAt,
                    rank = totalEligibleActivities++,
                    ctaIdList = activity.callToActionCodesList,
                    fromPeriod = if (activity.period.hasFrom()) activity.period.from.timestampToDateTime() else null,
                    toPeriod = if (activity.period.hasTo()) activity.period.to.timestampToDateTime() else null,
                    denotesDisabled = activity.period?.denotesDisabled,
                    eligible = activityMetadata.eligible
                )
                activity.code to goalMetadataWithCTAs
            }

        constructCTA(activityList.actionsList)

        updateActivityMetadata(requestActivityMetadataList, savedListOfActivityMetadata, activityToCallToActionCrossReferenceList)

        processTasks(activityList.tasksList, requestActivityMetadataList.keys.toList(), tasksToActivityCrossReferenceList)
    }

    /**
     * Maps current and archived activities against one snapshot of the stored member activities,
     * merges them, then sends them on to processMemberActivities.
     */
    suspend fun saveMemberActivities(memberActivities: List<ActionPlan.MemberActivityInfo>, archivedMemberActivities: List<ActionPlan.ArchivedMemberActivityInfo>? = null) {
        val savedActivities = database.memberActivityDao().loadSavedMemberActivities().associateBy { it.memberActivityId }
        val memberResponse = mapMemberActivities(memberActivities, savedActivities).toMutableMap()
        val groupedArchivedMemberActivities = mapArchivedActivities(archivedMemberActivities, savedActivities)
        // Archived entries are added after the current ones. A null or empty archived result adds
        // nothing.
        if (!groupedArchivedMemberActivities.isNullOrEmpty()) {
            memberResponse += groupedArchivedMemberActivities
        }

        processMemberActivities(memberResponse, savedActivities)
    }

    private fun buildSelectedGoalsInfo(response: ActionPlan.ListMemberGoalsResponse): Map<String, String> =
        mapOf("Count" to "${response.goalCodesCount}")

    /**
     * Only the goal count is logged, not the codes themselves.
     */
    private fun buildRelevantGoalsInfo(response: GrpcResponseResult.Success<ActionPlan.ListMemberRelevantGoalsResponse>): Map<String, String> =
        mapOf("Count" to "${response.data.goalCodesCount}")

    fun buildActivityEligibilityCounts(response: ActionPlan.ListActivityEligibilityInfoResponse): Map<String, String> =
        mapOf(
            "Activity Count" to "${response.activityMetadataCount}",
            "Task Count" to "${response.tasksCount}",
            "Action Count" to "${response.actionsCount}"
        )

    /**
     * Builds a log map of both activity lists as JSON text. The inner map calls are used only for
     * their put side effects. fetchSummaryCount is recorded as given.
     */
    fun buildSummaryLogInfo(response: ActionPlan.ListMemberActivitiesSummaryResponse, fetchSummaryCount: Int): Map<String, String> {
        val currentActivitiesArray = response.currentActivitiesList.map {
            JSONObject().put(
                "Current Activity", JSONObject().apply {
                    put("Member Activity ID", it.memberActivityId)
                    put("Activity Code", it.activityCode)
                    put("Current Member Task ID", it.currentMemberTaskId)
                    put("Status", it.status)
                    put("Last Updated UTC", it.lastUpdatedUtc)
                    put("Tasks", JSONArray().apply {
                        it.tasksList.map { task ->
                            put(JSONObject().apply {
                                put("Task ID", task.memberTaskId)
                                put("Current Member Activity ID", it.memberActivityId)
                                put("Task Code", task.taskCode)
                                put("Status", task.status)
                                put("Achieved On", task.achievedOn)
                                put("Day-wise Action Counts", JSONArray().apply {
                                    task.dayWiseActionCountsList.map { actionCount ->
                                        put(JSONObject().apply {
                                            put("Action Date", actionCount.date)
                                            put("Action Count", actionCount.actionCount)
                                        })
                                    }
                                })
                            })
                        }
                    })
                }
            )
        }
        val archivedActivitiesArray = response.archivedActivitiesList.map {
            JSONObject().apply {
                put("ID when Active", it.idWhenActive)
                put("Activity Code", it.activityCode)
                put("Status", it.status)
                put("Last updated UTC", it.lastUpdatedUtc)
                put("Tasks", JSONArray().apply {
                    it.tasksList.map { task ->
                        put(JSONObject().apply {
                            put("ID when Active", task.idWhenActive)
                            put("Task Code", task.taskCode)
                            put("Status", task.status)
                            put("Achieved On", task.achievedOn)
                        })
                    }
                })
            }
        }
        // A blank or missing token is logged as the text null.
        val pageToken = if (response.pageToken.value.isNullOrBlank()) "null" else response.pageToken.value
        return mapOf(
            "Current Activities Count" to "${response.currentActivitiesCount}",
            "Current Activities" to currentActivitiesArray.toString(),
            "Archived Activities Count" to "${response.archivedActivitiesCount}",
            "Archived Activities" to archivedActivitiesArray.toString(),
            "Page Token" to "$pageToken",
            "Fetch Count" to "$fetchSummaryCount"
        )
    }

    /**
     * Each call creates a new stub over the shared channel, with buildCallOptions applied.
     */
    internal fun createBlockingStub(): ActionPlanServiceGrpc.ActionPlanServiceBlockingStub {
        return ActionPlanServiceGrpc.newBlockingStub(VelveviaChannelHandler.get().channel).buildCallOptions
    }

    @VisibleForTesting
    fun setTestEnv(database: LVDatabase) {
        this.database = database
    }

    private suspend fun loadAllGoalMetadata(): List<GoalMetadata> {
        return database.goalDao().loadAllGoalMetadata()
    }

    /**
     * Every response code is written with its selection flag false, and stored goals absent from
     * the response are passed for deletion. Example: stored A and B, response B and C. B and C are
     * written as false and A is deleted.
     */
    suspend fun saveGoals(goalCodes: ProtocolStringList) {
        val requestGoalMetaData = goalCodes.map { GoalMetadata(it, false) }
        val savedGoalMetaData = loadAllGoalMetadata()
        val deleteGoalsIds = savedGoalMetaData.filter { it.goalId !in goalCodes }
        database.goalDao().processGoalMetadata(requestGoalMetaData, deleteGoalsIds)
    }

    /**
     * Suffixes formatted into the request resource names.
     */
    enum class ResourceSuffix(val suffixName: String) {
        GOALS("goals"),
        ACTIVITIES("activities"),
        TASKS("tasks"),
        SUGGESTION("activities/suggestion"),
        SUGGESTION_DISMISS("activities/suggestion/dismiss")
    }

    enum class Status {
        IN_PROGRESS, SUCCESS, FAILURE
    }
}
