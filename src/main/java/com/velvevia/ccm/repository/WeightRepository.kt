/*
 * Keeps weight readings and weight targets in step between the remote weight resource and the
 * local database, and exposes the stored data as Flow and LiveData streams. syncWeights drives a
 * full sync: it pushes locally edited irregular flags, starts a stats download in the background,
 * pulls readings while keeping dirty ones, and then pulls the target. Every network call goes
 * through safeApiCall, and its ResponseResult is turned into a WeightSyncResult. That result
 * reports SUCCESS, or on failure OFFLINE or ERROR depending on Runtime.INSTANCE.isOnline.
 */
package com.velvevia.ccm.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.model.PostWeightTargetRequest
import com.velvevia.ccm.model.UpdateWeightRequest
import com.velvevia.ccm.model.WeightStatsResponse
import com.velvevia.ccm.model.WeightUploadRequest
import com.velvevia.ccm.model.Weights
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.WeightResource
import com.velvevia.ccm.utils.stringLiveData
import com.velvevia.ccm.weightmanagement.WeightSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * The internal constructor lets callers inside the module pass in a different WeightResource;
 * otherwise the default client from ApiResources is used.
 */
class WeightRepository internal constructor(
    internal val resource: WeightResource = ApiResources.getVelveviaWeightClient(false)
) : BaseRepository() {

    /**
     * The database instance is fetched on first access, not when the repository is built.
     */
    private val database: LVDatabase by lazy { LVDatabase.getInstance() }

    /**
     * Yields true only for ResponseResult.Success; HTTP errors and every other result give false.
     */
    suspend fun uploadTestWeight(request: WeightUploadRequest) =
        callUploadTestWeightApi(request) is ResponseResult.Success


    /**
     * Each call builds a new IO scope, so the async job is not tied to the caller's scope; the
     * caller gets the Boolean by awaiting the Deferred.
     */
    fun uploadTestWeightWrapper(weight: WeightUploadRequest): Deferred<Boolean> =
        CoroutineScope(Dispatchers.IO).async {
            uploadTestWeight(weight)
        }

    suspend fun insertWeightReadings(readings: List<WeightReading>) =
        database.weightReadingDao().insert(readings)

    suspend fun updateWeightReading(reading: WeightReading) =
        database.weightReadingDao().update(reading)

    /**
     * downloadWeights treats every answer other than true as not dirty, including null.
     */
    suspend fun isWeightReadingDirty(id: Long) =
        database.weightReadingDao().isWeightReadingDirty(id)

    suspend fun getWeightReadingById(id: Long) =
        database.weightReadingDao().loadReadingById(id)

    val latestWeightReading
        get() = database.weightReadingDao().loadLatestWeightReading()

    /**
     * distinctUntilChanged drops emissions equal to the previous reading, so collectors are not
     * woken when a re-query returns the same row.
     */
    val latestWeightReadingFlow: Flow<WeightReading?>
        get() = database.weightReadingDao().loadLatestWeightReadingFlow()
            .distinctUntilChanged()

    val latestWeightReadingIncludingIrregular
        get() = database.weightReadingDao().loadLatestWeightReadingIncludingIrregular()

    /**
     * A Success with null data still reports SUCCESS but stores nothing. Every WeightSyncResult
     * built here has a null latestWeight.
     */
    suspend fun downloadWeightTarget(): WeightSyncResult {
        val result = callWeightTargetApi()
        return when (result) {
            is ResponseResult.Success -> {
                result.data?.let { insertWeightTarget(it) }
                WeightSyncResult(null, Status.SUCCESS)
            }
            else -> WeightSyncResult(
                null,
                if (Runtime.INSTANCE.isOnline) Status.ERROR else Status.OFFLINE
            )
        }
    }

    /**
     * There are four cases. No latest reading gives ERROR, and so does a reading that
     * WeightSettings rejects; both drop the reading. An irregular reading gives ERROR but keeps
     * the reading. Otherwise the target download result is returned, whose latestWeight is always
     * null.
     */
    private suspend fun downloadTargetForLatestWeight(weightSyncResult: WeightSyncResult): WeightSyncResult {
        return weightSyncResult.latestWeight?.let { latestReading ->
            when {
                !WeightSettings.isValidReading(latestReading) -> WeightSyncResult(null, Status.ERROR)
                latestReading.isIrregular -> WeightSyncResult(
                    weightSyncResult.latestWeight,
                    Status.ERROR
                )
                else -> downloadWeightTarget()
            }
        } ?: WeightSyncResult(null, Status.ERROR)

    }

    /**
     * On success, readings still dirty locally are dropped before the insert. The newest remaining
     * reading, ordered by UTC timestamp, becomes latestWeight. For example, 10:00, 12:00 and a
     * null timestamp pick 12:00, because nulls sort last when descending. If every reading is
     * filtered out, latestWeight is null.
     */
    private suspend fun downloadWeights(): WeightSyncResult {
        val result = callWeightsApi()
        return when (result) {
            is ResponseResult.Success -> {
                // Locally edited readings are not overwritten by the server copy
                val readings = result.data.weightReadings.filter { isWeightReadingDirty(it.id) != true }
                insertWeightReadings(readings)
                WeightSyncResult(
                    readings.sortedByDescending { it.timestamp?.toDateTime(DateTimeZone.UTC) }.firstOrNull(),
                    Status.SUCCESS
                )
            }
            is ResponseResult.HttpError -> {
                // The reported message joins the response code label, the HTTP code, "--" and the
                // event name. For example, a 500 gives the label, then " 500--", then the event
                // name.
                Exception(
                        "${EventsHelper.EventAttributeValues.responseCode.attributeName} ${result.code}--" +
                                EventsHelper.NonFatalEventNames.getWeightReadingsFailed.nonFatalEventName
                    ).report()
                WeightSyncResult(
                    null,
                    Status.ERROR
                )
            }
            else -> {
                WeightSyncResult(
                    null,
                    Status.ERROR
                )
            }
        }
    }

    /**
     * Successful stats are saved through WeightSettings. HTTP errors are reported, and any other
     * failure is ignored silently.
     */
    suspend fun downloadWeightStats() {
        when (val result = callWeightStatsApi()) {
            is ResponseResult.Success -> {
                WeightSettings.saveWeightStats(result.data.stats.toMutableList())
            }
            is ResponseResult.HttpError -> {
                Exception(
                        "${EventsHelper.EventAttributeValues.responseCode.attributeName} ${result.code}--" +
                                EventsHelper.NonFatalEventNames.getWeightStatsFailed.nonFatalEventName
                    ).report()
            }
            else -> {}
        }
    }

    /**
     * Only a Success whose body also reports isSuccessful counts. In that case the goal-reached
     * flag is cleared, and the returned result comes from re-downloading the target.
     */
    suspend fun postWeightTarget(target: Int): WeightSyncResult {
        val result = callPostWeightTargetApi(target)
        return if (result is ResponseResult.Success && result.data.isSuccessful()) {
            WeightSettings.setGoalReachedDialogFlag(false)
            downloadWeightTarget()
        } else {
            WeightSyncResult(
                null,
                if (Runtime.INSTANCE.isOnline) Status.ERROR else Status.OFFLINE
            )
        }
    }

    /**
     * The order matters. Dirty readings are pushed first, so those whose upload succeeds are no
     * longer dirty when downloadWeights filters and can be replaced by the server copy, while
     * failed ones stay protected. The stats job runs in coroutineScope and is not awaited; by
     * default that is a new IO scope on each call.
     */
    suspend fun syncWeights(syncTargetForLatestReading: Boolean = false, coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)): WeightSyncResult {

        // Fake readings are never sent. The Boolean from each updateIrregular call is discarded,
        // so a failed push leaves the reading dirty for the next sync.
        getDirtyReadings().filter { !it.isFake  }.forEach { updateIrregular(it) }

        coroutineScope.launch {
            downloadWeightStats()
        }

        val weightSyncResult = downloadWeights()
        // The target is fetched only after readings downloaded successfully. With the flag set, it
        // also depends on the latest reading's checks.
        return if (weightSyncResult.status == Status.SUCCESS) {
            if (syncTargetForLatestReading) {
                downloadTargetForLatestWeight(weightSyncResult)
            } else {
                downloadWeightTarget()
            }
        } else
            WeightSyncResult(
                null,
                if (Runtime.INSTANCE.isOnline) Status.ERROR else Status.OFFLINE
            )
    }

    /**
     * The reading passed in is changed in place: isDirty is cleared and saved only after the
     * server accepts the update. A failed call leaves both the object and the row untouched.
     */
    suspend fun updateIrregular(reading: WeightReading): Boolean {
        val result = callUpdateWeightApi(reading.id, reading.isIrregular)

        return if (result is ResponseResult.Success) {
            reading.isDirty = false
            updateWeightReading(reading)
            true
        } else {
            false
        }
    }

    suspend fun getDirtyReadings() = database.weightReadingDao().loadDirtyReadings()

    private suspend fun callUploadTestWeightApi(request: WeightUploadRequest) = safeApiCall {
        resource.uploadTestWeight(request)
    }

    suspend fun callPostWeightTargetApi(target: Int) = safeApiCall {
        resource.postWeightTarget(PostWeightTargetRequest(com.velvevia.ccm.model.WeightTarget(target)))
    }

    suspend fun callWeightStatsApi(): ResponseResult<WeightStatsResponse> = safeApiCall {
        resource.getWeightStats()
    }

    suspend fun callWeightTargetApi() = safeApiCall {
        resource.getWeightTarget()
    }

    /**
     * Asks for up to 200 readings from offset 0. The start is epoch millisecond 0, built as a
     * LocalDateTime and sent as its ISO text.
     */
    suspend fun callWeightsApi(): ResponseResult<Weights> = safeApiCall {
        val params = HashMap<String, String>()
        params["count"] = "200"
        params["offset"] = "0"
        params["start"] = LocalDateTime(0L).toString()
        resource.getWeights(params)
    }

    private suspend fun callUpdateWeightApi(
        id: Long,
        isIrregular: Boolean
    ): ResponseResult<Unit> {
        return safeApiCall {
            resource.updateWeight(
                id,
                UpdateWeightRequest(isIrregular)
            )
        }
    }

    /**
     * Emits only when the latest reading time changes.
     */
    val latestWeightReadingTime get() = database.weightReadingDao().loadLatestWeightReadingTime().distinctUntilChanged()

    val firstWeightReadingFlow: Flow<WeightReading>
        get() = database.weightReadingDao().loadFirstReadingFlow().distinctUntilChanged()

    /**
     * Built once and shared. distinctUntilChanged works on the raw count before mapping, so counts
     * 3 then 4 both emit true.
     */
    val hasWeightReading: Flow<Boolean> by lazy {
        database.weightReadingDao().loadWeightsCount()
            .distinctUntilChanged()
            .transform {
                emit(it.toInt() > 0)
            }
    }

    /**
     * The DAO result is cast to a LiveData whose value may be null.
     */
    fun getLatestWeightReadingBefore(time: DateTime): LiveData<WeightReading?> =
        database.weightReadingDao().getLatestWeightReadingBeforeTimestamp(time) as LiveData<WeightReading?>

    fun getIrregularReadingsAfter(startTime: DateTime) =
        database.weightReadingDao().loadIrregularReadingsAfterTimestamp(startTime)

    fun getWeightReadingsBetween(startTime: DateTime, endTime: DateTime) = database.weightReadingDao().loadRegularReadingsBetweenTimestamps(startTime, endTime)

    val allRegularWeightReadings: LiveData<List<WeightReading>>
        get() = database.weightReadingDao().loadAllRegularReadings()

    fun getRegularReadingsByCount(readingCount: Int): Flow<List<WeightReading>> = database.weightReadingDao().loadReadingsByCountAsFlow(readingCount).distinctUntilChanged()

    suspend fun insertWeightTarget(weightTarget: WeightTarget) =
        database.weightTargetDao().insert(weightTarget)

    val weightTarget: LiveData<WeightTarget?> get() = database.weightTargetDao().loadTarget()

    val weightTargetFlow get() = database.weightTargetDao().loadTargetFlow().distinctUntilChanged()

    /**
     * This is not a suspend function, so the DAO query runs on the calling thread.
     */
    fun isTargetAvailable(target: WeightTarget.WeightTargetType): Boolean {
        return (database.weightTargetDao().isTargetAvailable(target))
    }

    /**
     * Lazy holds a Flow of the "weight_stats" preference string, with "" as its default.
     * distinctUntilChanged skips unchanged values.
     */
    private val weightStatsPref: Lazy<Flow<String?>> = lazy {
        WeightSettings.getWeightSettings()
            .stringLiveData("weight_stats", "", true)
            .asFlow()
            .distinctUntilChanged()
    }

    /**
     * Every access returns the same Flow instance, created on first access.
     */
    val weightStatsPrefFlow get() = weightStatsPref.value
}
