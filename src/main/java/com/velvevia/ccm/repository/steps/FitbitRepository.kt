/*
 * Syncs a user's Fitbit data in a few steps. It exchanges an authorization code or a refresh token
 * for credentials kept on User.INSTANCE, and it requests daily steps with a date string thirty
 * days before now. It stores the nonzero days locally, then downloads fairly, lightly and very
 * active minutes for the same date string and uploads them through the Velvevia step client.
 * requestSteps drives the sync path: fetchSteps, handleStepsResponse, storeSteps,
 * updateLastSyncTime, then fetchActiveMinutes, which merges the three lists and passes them
 * through filterActiveMinutes to uploadActiveMinutes. The cached resource field is shared state:
 * getFitbitResource returns whichever client initResource last stored. Background work runs in new
 * IO coroutine scopes that callers do not wait on.
 */
package com.velvevia.ccm.repository.steps

import androidx.annotation.VisibleForTesting
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.db.LVDataRepository
import com.velvevia.ccm.db.entity.StepRecordDay
import com.velvevia.ccm.model.DailySteps
import com.velvevia.ccm.model.StepsActivity
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.succeeded
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.FitbitResource
import com.velvevia.ccm.network.rest.FitbitResourceClient
import com.velvevia.ccm.repository.BaseRepository
import com.velvevia.ccm.step.fitbit.activeminutes.ActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.FairlyActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.FitbitActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.LightlyActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.VeryActiveMinute
import com.velvevia.ccm.user.FitbitData
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.DateTimeFormatTemplate
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.parseDateFormatByUTC
import java.net.HttpURLConnection
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class FitbitRepository(private val baseUrl: String = VelveviaUrls.Fitbit.getUrl()) :
    BaseRepository() {
    /**
     * Internal and visible for tests, so a test can place a resource here directly.
     */
    @VisibleForTesting
    internal var resource: FitbitResource? = null

    /**
     * When resource is null, this builds a non-basic-auth client with no date format on every call
     * and does not cache it. The cached value comes only from initResource or from direct
     * assignment.
     */
    @VisibleForTesting
    internal fun getFitbitResource(): FitbitResource {
        return resource ?: FitbitResourceClient.getResource(useBasicAuth = false, url = baseUrl, dateFormat = null)
    }

    suspend fun authToken(
        redirectUri: String,
        state: String,
        code: String,
        codeVerifier: String
    ): FitbitLoginStatus {
        // LinkedHashMap keeps the fields in the order they are added below.
        val params: LinkedHashMap<String, String> = LinkedHashMap()
        params[GRANT_TYPE] = AUTH_CODE
        params[REDIRECT_URI] = redirectUri
        params[STATE] = state
        params[CODE] = code
        params[CODE_VERIFIER] = codeVerifier

        // Must run before the call below, so that getFitbitResource returns the basic-auth client
        // rather than a client left behind by fetchSteps.
        initResource(true /* isBasicAuth */)

        val responseResult = safeApiCall { getFitbitResource().authToken(params) }

        // A Success counts only when it carries an access token. A Success without one clears
        // stored auth, while HTTP and other errors only log and leave the stored credentials
        // untouched. Any other ResponseResult variant falls through to AUTH_IN_PROGRESS.
        when (responseResult) {
            is ResponseResult.Success -> {
                if (responseResult.data?.accessToken != null) {
                    // The whole token response replaces the user's Fitbit data object.
                    User.INSTANCE.fitbitData = responseResult.data
                    trackEvent(EventsHelper.EventNames.fitbitConnectPermissionGranted)
                    return FitbitLoginStatus.AUTH_SUCCESS
                }
                clearAuth()
                return FitbitLoginStatus.AUTH_FAILURE
            }
            is ResponseResult.HttpError -> {
                val errorResponse = responseResult.exception.message
                Logger.networkFailure(LOG_TAG, errorResponse)
                return FitbitLoginStatus.AUTH_FAILURE
            }
            is ResponseResult.Error -> {
                Logger.e(LOG_TAG, "Fitbit auth redirect failed.")
                return FitbitLoginStatus.AUTH_FAILURE
            }
            else -> {}
        }
        return FitbitLoginStatus.AUTH_IN_PROGRESS
    }

    /**
     * Order matters here: the records are written first, then the sync time is stamped, and only
     * then does the active-minutes download start with the date string used for steps.
     * fetchActiveMinutes launches its own coroutine, so this returns before any minutes are
     * uploaded.
     */
    private fun storeSteps(stepRecords: List<StepRecordDay>, date: String) {
        LVDataRepository.getInstance().insertSteps(stepRecords, null)
        updateLastSyncTime()
        fetchActiveMinutes(date)
    }

    private suspend fun uploadActiveMinutes(activeMinutes: MutableList<ActiveMinute>) {
        // Skips the network call when filtering left no days, so in that case neither a success
        // nor a failure event is tracked.
        if (activeMinutes.isEmpty()) return

        val responseResult = safeApiCall { ApiResources.getVelveviaStepClient(false).putActiveMinutes(activeMinutes) }
        if (responseResult.succeeded) {
            trackEvent(EventsHelper.EventNames.activeMinuteUploadSuccess)
        } else {
            trackEvent(EventsHelper.EventNames.activeMinuteUploadFail)
        }
    }

    fun clearAuth() {
        Logger.d(LOG_TAG, "Clearing auth")
        // Replaces the credentials with a fresh FitbitData and carries over only lastSyncTime,
        // which becomes 0 when there was no prior Fitbit data.
        User.INSTANCE.fitbitData = FitbitData().apply {
            lastSyncTime = User.INSTANCE.data.fitbitData?.lastSyncTime ?: 0
        }
    }

    private fun fetchActiveMinutes(date: String) {

        // Does nothing without a stored Fitbit user id. The resource is captured before launch, so
        // all three requests use the client present at this moment; after requestSteps, that is
        // the one fetchSteps built.
        User.INSTANCE.data.fitbitData?.userId?.let { userId ->
            val fitbitResource = getFitbitResource()
            CoroutineScope(Dispatchers.IO).launch {
                // The three downloads start concurrently. Awaiting them one by one below orders
                // only the event tracking, not the requests.
                val fairlyActiveMinute = async { safeApiCall { fitbitResource.getFairlyActiveMinute(userId, date) } }
                val lightlyActiveMinute = async { safeApiCall { fitbitResource.getLightlyActiveMinute(userId, date) } }
                val veryActiveMinute = async { safeApiCall { fitbitResource.getVeryActiveMinute(userId, date) } }

                val minutesResults: FairlyActiveMinute? = when (val result = fairlyActiveMinute.await()) {
                    is ResponseResult.Success -> {
                        trackEvent(EventsHelper.EventNames.fitbitFairlyMinuteDownloadSuccess)
                        result.data
                    }
                    else -> {
                        trackEvent(EventsHelper.EventNames.fitbitFairlyMinuteDownloadFail)
                        null
                    }
                }

                val minutesLightly: LightlyActiveMinute? = when (val result = lightlyActiveMinute.await()) {
                    is ResponseResult.Success -> {
                        trackEvent(EventsHelper.EventNames.fitbitLightlyMinuteDownloadSuccess)
                        result.data
                    }
                    else -> {
                        trackEvent(EventsHelper.EventNames.fitbitLightlyMinuteDownloadFail)
                        null
                    }
                }

                val minutesVery: VeryActiveMinute? = when (val result = veryActiveMinute.await()) {
                    is ResponseResult.Success -> {
                        trackEvent(EventsHelper.EventNames.fitbitVeryMinuteDownloadSuccess)
                        result.data
                    }
                    else -> {
                        trackEvent(EventsHelper.EventNames.fitbitVeryMinuteDownloadFail)
                        null
                    }
                }

                // Uploads only when all three downloads succeeded with non-null lists; if any one
                // failed, nothing is uploaded for this run. filterActiveMinutes relies on the
                // merge order fairly, lightly, very for its indexes.
                if (minutesResults?.activeMinutes != null && minutesLightly?.activeMinutes != null && minutesVery?.activeMinutes != null) {
                    val mergedActivities =
                        minutesResults.activeMinutes!!.plus(minutesLightly.activeMinutes!!).plus(minutesVery.activeMinutes!!)

                    val processedActivities = filterActiveMinutes(mergedActivities)
                    uploadActiveMinutes(processedActivities)
                }
            }
        }
    }

    /**
     * Rebuilds the resource on every call with DATE_FORMAT_TO_PARSE as its date format and without
     * basic auth, replacing any client set by authToken or refreshToken.
     */
    suspend fun fetchSteps(userId: String, date: String): ResponseResult<Response<StepsActivity>> {
        initResource(skeleton = DATE_FORMAT_TO_PARSE)
        return safeApiCall { getFitbitResource().getSteps(userId, date) }
    }

    // Groups the fairly, lightly and very active entries by date and drops days without any activity.
    @VisibleForTesting
    internal fun filterActiveMinutes(data: List<DailySteps>): MutableList<ActiveMinute> {
        // groupBy keeps each date's entries in the order of the merged input, so for input built
        // in fetchActiveMinutes, index 0 is the fairly entry, 1 the lightly entry and 2 the very
        // entry. Each date must appear in all three lists, because a group with fewer than three
        // entries makes the indexing below throw.
        val groupedData = data.groupBy { step ->
            step.dateTime
        }

        val filteredData = groupedData.filterNot {
            // A day is kept if any of the three values is positive. For example, fairly 0, lightly
            // 12, very 0 is kept, while 0, 0, 0 is dropped.
            it.value[0].value <= 0 && it.value[1].value <= 0 && it.value[2].value <= 0
        }

        return filteredData.map { items ->
            val fourHrActivity = items.value[0]
            val oneHrActivity = items.value[1]
            val rawResponse = items.value[2]

            // The first argument is passed as null. provider is the string form of
            // DataSource.FITBIT, and activeDate is the grouping date reformatted with
            // DATE_YYYY_MM_DD_FORMAT.
            ActiveMinute(
                    null,
                    fitBitActiveMinutes = FitbitActiveMinute(
                            fairlyActiveMinutes = fourHrActivity.value,
                            lightlyActiveMinutes = oneHrActivity.value,
                            veryActiveMinutes = rawResponse.value
                    ),
                    provider = StepRecordDay.DataSource.FITBIT.toString(),
                    activeDate = DateUtils.getFormattedDateByDateFormat(items.key, DateUtils.DATE_YYYY_MM_DD_FORMAT)
            )
        }.toMutableList()
    }

    @VisibleForTesting
    internal fun toStepRecord(step: DailySteps): StepRecordDay {
        return StepRecordDay().apply {
            // New records start unsynced and tagged with the Fitbit source.
            isSycned = false
            source = StepRecordDay.DataSource.FITBIT
            value = step.value
            // getTime is in milliseconds, so it is divided by 1000 for the seconds-based helper.
            // For example, 1700000000000 ms becomes 1700000000 s before conversion to a
            // year-month-day id.
            yearMonthDayId = DateUtils.secondsSince1970ToYearMonthDay(step.dateTime.getTime() / 1000)
        }
    }

    fun handleStepsResponse(dailyStepsResponse: StepsActivity): MutableList<StepRecordDay> {
        val stepRecordsForDate: MutableList<StepRecordDay> = ArrayList()
        val steps = dailyStepsResponse.dailySteps
        // Only days whose value is exactly 0 are skipped; any nonzero value, including a negative
        // one, becomes a record. An all-zero response yields an empty list, which storeSteps still
        // inserts before stamping the sync time.
        steps.filter { dailyStep -> dailyStep.value != 0 }.forEach { step ->
            stepRecordsForDate.add(toStepRecord(step))
        }
        return stepRecordsForDate
    }

    fun updateLastSyncTime() {
        val now = Instant.now()
        // toEpochMilli returns milliseconds since the epoch, so lastSyncTime is stored in
        // milliseconds.
        val nowSeconds = now.toEpochMilli()
        User.INSTANCE.data.fitbitData.lastSyncTime = nowSeconds
    }

    fun requestSteps(canRefresh: Boolean = true) {
        val now = Instant.now()
        // With NUM_DAYS_TO_FETCH at 30, this is the current instant minus 30 days, formatted in
        // UTC as a dashed year-month-day string. The same string is later handed to
        // fetchActiveMinutes.
        val thirtyDaysAgo = now.minus(NUM_DAYS_TO_FETCH.toLong(), ChronoUnit.DAYS)
        val dateStringType = DateTimeFormatTemplate.DashedYearMonthDay.skeleton
        val dateString = thirtyDaysAgo.parseDateFormatByUTC(dateStringType)
        val currentFitbitData = User.INSTANCE.data.fitbitData

        // Without a stored user id, no request is made. Otherwise the work runs in a fresh IO
        // coroutine and this method returns immediately.
        currentFitbitData?.userId?.let { userId ->
            CoroutineScope(Dispatchers.IO).launch {
                val result = fetchSteps(userId, dateString)
                // Success here only means a Response arrived; its HTTP status is checked
                // separately below. Non-Success results are dropped without logging.
                if (result is ResponseResult.Success) {
                    val response = result.data

                    // A successful status with a null body stores nothing and does not update the
                    // sync time.
                    if (response.isSuccessful) {
                        response.body()?.let { dailyStepsResponse ->
                            val stepRecordsForDate =
                                handleStepsResponse(dailyStepsResponse)
                            storeSteps(stepRecordsForDate, dateString)
                        }
                    } else if ((response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                        response.code() == HttpURLConnection.HTTP_BAD_REQUEST) && canRefresh
                    ) {
                        // A missing error body ends the coroutine without attempting a refresh.
                        val body = response.errorBody()?.string() ?: return@launch

                        // These literals match EXPIRED_TOKEN and INVALID_TOKEN. A refresh happens
                        // only for a 400 or 401 response whose body contains one of them.
                        if (body.contains("expired_token") || body.contains("invalid_token")) {
                            if (refreshToken() == FitbitLoginStatus.AUTH_SUCCESS) {
                                // Retrying with canRefresh false allows one refresh per call. If
                                // the retried request fails the same way, it stops instead of
                                // refreshing again.
                                requestSteps(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the shared cached resource, so every later getFitbitResource call uses this client
     * until another initResource call or direct assignment.
     */
    private fun initResource(isBasicAuth: Boolean = false, skeleton: String? = null) {
        resource = FitbitResourceClient.getResource(
            useBasicAuth = isBasicAuth,
            url = baseUrl,
            dateFormat = skeleton
        )
    }

    /**
     * Sends only the event's eventName string to analytics.
     */
    fun trackEvent(eventName: EventsHelper.EventNames) {
        AnalyticsHelper.trackEvent(eventName.eventName)
    }

    suspend fun refreshToken(): FitbitLoginStatus {
        // Runs on the IO dispatcher regardless of the caller's context.
        return withContext(Dispatchers.IO) {
            val params: LinkedHashMap<String, String> = LinkedHashMap()
            // REFRESH_TOKEN serves as both the grant type value and the field name holding the
            // stored refresh token.
            params[GRANT_TYPE] = REFRESH_TOKEN
            params[REFRESH_TOKEN] = User.INSTANCE.data.fitbitData.refreshToken

            initResource(isBasicAuth = true)

            val responseResult = safeApiCall { getFitbitResource().authToken(params) }

            // Unlike authToken, an HTTP 400 or 401 here clears the stored credentials. Other HTTP
            // codes return failure but keep the credentials.
            when (responseResult) {
                is ResponseResult.Success -> {
                    if (responseResult.data?.accessToken != null) {
                        User.INSTANCE.fitbitData = responseResult.data
                        return@withContext FitbitLoginStatus.AUTH_SUCCESS
                    }
                    clearAuth()
                    Logger.e(
                        LOG_TAG,
                        "Unable to make fitbit request with expired token. Refresh failed with empty response"
                    )
                    return@withContext FitbitLoginStatus.AUTH_FAILURE
                }
                is ResponseResult.HttpError -> {
                    when (responseResult.code) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            Logger.e(
                                LOG_TAG,
                                "Unable to make fitbit request with expired token. Refresh failed with an error. "
                            )
                            clearAuth()
                        }
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            Logger.e(
                                LOG_TAG,
                                "Unable to make fitbit request with expired token. Refresh failed with an error. "
                            )
                            clearAuth()
                        }
                    }
                    return@withContext FitbitLoginStatus.AUTH_FAILURE
                }
                is ResponseResult.Error -> {
                    Logger.e(
                        LOG_TAG,
                        responseResult.exception.message ?: "Fail to refresh token"
                    )
                    return@withContext FitbitLoginStatus.AUTH_FAILURE
                }
                else -> {}
            }
            // Reached only for a ResponseResult variant other than the three handled above.
            return@withContext FitbitLoginStatus.AUTH_IN_PROGRESS
        }
    }

    /**
     * Returned by authToken and refreshToken. requestSteps retries its request only on
     * AUTH_SUCCESS.
     */
    enum class FitbitLoginStatus {
        AUTH_IN_PROGRESS,
        AUTH_SUCCESS,
        AUTH_FAILURE
    }

    companion object {
        const val LOG_TAG = "FitbitRepository"
        const val GRANT_TYPE = "grant_type"
        const val AUTH_CODE = "authorization_code"
        const val CODE = "code"
        const val CODE_VERIFIER = "code_verifier"
        const val REDIRECT_URI = "redirect_uri"
        const val STATE = "state"
        const val INVALID_TOKEN = "invalid_token"
        /**
         * Number of days subtracted from now to build the date string in requestSteps.
         */
        const val NUM_DAYS_TO_FETCH = 30
        /**
         * Passed as the resource's date format by fetchSteps.
         */
        const val DATE_FORMAT_TO_PARSE = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val EXPIRED_TOKEN = "expired_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val MILLIS = 1000
    }
}
