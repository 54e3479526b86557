/*
 * Keeps blood pressure readings, averaged stats and challenge reveals in the local database in
 * step with the server. Readers get Flow or LiveData views straight from the DAOs. The upload
 * methods send cached readings, store the readings the server returns along with their messages,
 * then call syncBPRelatedData, which runs getBPReadingStats to pull fresh readings, stats and
 * challenge reveals. Network calls go through safeApiCall and yield a ResponseResult; non-success
 * results are tracked in analytics or reported as exceptions. The database, the challenge
 * repository and the variant controller are each created lazily on first use.
 */
package com.velvevia.ccm.repository

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.BPReading
import com.velvevia.ccm.db.entity.BPStats
import com.velvevia.ccm.db.entity.HTNChallengeReveal
import com.velvevia.ccm.db.entity.custombean.BPAverageData
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.hypertension.BPStatsTimeSpan
import com.velvevia.ccm.model.BPReadingStats
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.PostBPRequest
import com.velvevia.ccm.model.PostBPResponse
import com.velvevia.ccm.model.PostMultiBPResponse
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.BPResource
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Every network call made here goes through resource, so passing another BPResource to the
 * internal constructor redirects all uploads and stats fetches.
 */
class BPRepository internal constructor(internal val resource: BPResource = ApiResources.getVelveviaBPClient(false)): BaseRepository() {

    /**
     * Only takeAction goes through this field; syncBPRelatedData calls getAlertStatus on the
     * HFRepository object directly.
     */
    private val hfRepository: HFRepository by lazy { HFRepository }
    private val database by lazy { LVDatabase.getInstance() }
    private val challengeRepository: ChallengeRepository by lazy { ChallengeRepository()}
    private val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }

    suspend fun insertBPReading(reading: BPReading) {
        database.bpReadingDao().insert(reading)
    }

    /**
     * Every read of this property builds a new LiveData with pages of NUM_OF_DATA_PER_PAGE items,
     * so observers of separate reads do not share one paged list.
     */
    val allBPReadings: LiveData<PagedList<BPReadingForDisplay>>
        get() = database.bpReadingDao().loadAllSimpleReadings().toLiveData(NUM_OF_DATA_PER_PAGE)

    /**
     * distinctUntilChanged drops an emission equal to the one before it, so collectors only see
     * changed values; the other Flow getters below follow the same rule.
     */
    fun getBPReadingById(localId: Long): Flow<BPReading?> {
        return database.bpReadingDao().loadReadingById(localId).distinctUntilChanged()
    }

    fun getBPReadingsByCount(count: Int): Flow<List<BPReadingForDisplay>> {
        return database.bpReadingDao().loadSimpleReadingsByCount(count).distinctUntilChanged()
    }

    fun getBPStats(timeSpan: String): Flow<BPAverageData?> {
        return database.bpStatsDao().loadLatestStatsAverageValue(timeSpan).distinctUntilChanged()
    }

    fun getBaselineBPReadings(): LiveData<List<BPReadingForDisplay>>{
        return database.bpReadingDao().loadBaselineSimpleReadings()
    }

    fun getFirstSimpleBPReading(): Flow<BPReadingForDisplay?> {
        return database.bpReadingDao().loadFirstSimpleReading().distinctUntilChanged()
    }

    fun getLatestBPReadingTimeFlow(): Flow<DateTime?> {
        return database.bpReadingDao().loadLatestReadingTimeFlow().distinctUntilChanged()
    }

    fun getLatestFullBPReading(): Flow<BPReading?> {
        return database.bpReadingDao().loadLatestFullReading().distinctUntilChanged()
    }

    fun getLatestSimpleBPReading(): Flow<BPReadingForDisplay?> {
        return database.bpReadingDao().loadLatestSimpleReading().distinctUntilChanged()
    }

    companion object {
        const val NUM_OF_DATA_PER_PAGE = 50
    }

    /**
     * Changes each item in place and returns the same list, so the response object's stats also
     * carry the span afterwards.
     */
    private fun applyTimeSpan(stats: List<BPStats>, timeSpan: String): List<BPStats> {
        stats.forEach { it.timeSpan = timeSpan }
        return stats
    }

    @VisibleForTesting
    suspend fun addTestBPReading(
        systolic: Int, diastolic: Int, heartRate: Int, readingTime: DateTime
    ): Boolean {
        // The reading is only uploaded and is never written to the local database; the result is
        // true only for ResponseResult.Success.
        val reading: BPReading = BPReading().apply {
            this.systolic = systolic
            this.diastolic = diastolic
            this.heartRate = heartRate
            this.readingTime = readingTime
            this.deviceMacAddr = ""
        }

        val responseResult = callUploadSingleBPReadingApi(reading)

        return responseResult is ResponseResult.Success
    }

    /**
     * readingTime is sent as its toString form, and ChronicCare.wasInBackground is read at the
     * moment of conversion, not at upload time.
     */
    private fun BPReading.toPostBPRequest(): PostBPRequest {
        return PostBPRequest(
            this.systolic,
            this.diastolic,
            this.heartRate,
            this.readingTime.toString(),
            this.deviceMacAddr,
            this.measurementStatus,
            ChronicCare.wasInBackground
        )
    }


    suspend fun callBPReadingStatsApi(): ResponseResult<BPReadingStats> {
        return safeApiCall(
            apiCall = {
                resource.getBPReadingStats()
            }
        )
    }


    /**
     * Flattens the three periods into one list in the order week, month, ninety days, tagging each
     * entry with its span so they can share one table; for example, 2 weekly, 1 monthly and 0
     * ninety-day entries give a list of 3.
     */
    private fun BPReadingStats.toStatsList(): List<BPStats> {
        return mutableListOf<BPStats>().apply {
            addAll(this@BPRepository.applyTimeSpan(weeklyStats, BPStatsTimeSpan.WEEK.span))
            addAll(this@BPRepository.applyTimeSpan(monthlyStats, BPStatsTimeSpan.MONTH.span))
            addAll(this@BPRepository.applyTimeSpan(ninetyDayStats,BPStatsTimeSpan.NINETY_DAY.span))
        }
    }

    suspend fun callUploadMultiBPReadingsApi(readings: List<BPReading>)
            : ResponseResult<PostMultiBPResponse> {
        // All request bodies are built before the call, so every reading in a batch carries the
        // same background flag.
        val requestBodies = readings.map { it.toPostBPRequest() }
        return safeApiCall(
            apiCall = {
                resource.postMultiReadings(requestBodies)
            }
        )
    }

    suspend fun callUploadSingleBPReadingApi(reading: BPReading): ResponseResult<PostBPResponse> {
        return safeApiCall(
            apiCall = {
                resource.postSingleReading(reading.toPostBPRequest())
            }
        ).also { result ->
            if (result is ResponseResult.Success) {
                // Copies the server's message onto the returned reading; uploadSingleReading
                // stores this returned reading, not the one passed in.
                result.data.run {
                    bpReading.message = response
                }
            }
        }
    }


    suspend fun getBpVariant(): Variant? {
        // Takes only the first emission of the variant flow; the result is null if the flow ends
        // without one or that emission has no variant.
        val bpVariant = metricVariantDataController.getMetricVariant(MetricName.BLOOD_PRESSURE).firstOrNull()
        return bpVariant?.variant
    }

    suspend fun getBPReadingStats() {
        Logger.d("ldd-debug","sync bp stats..")
        when (val response = callBPReadingStatsApi()) {
            is ResponseResult.Success -> {
                response.data.apply {
                    // Messages are keyed by readingId and matched to readings by bpId; when two
                    // messages share an id the later one wins, and a reading without a match gets
                    // a null message.
                    val msgMap = messages.associateBy({ it.readingId }, { it })

                    readings.forEach {
                        it.message = msgMap[it.bpId]
                    }

                    // Empty lists skip the insert for readings and stats; challengeStats below is
                    // inserted even when empty.
                    if (readings.isNotEmpty()) {
                        database.bpReadingDao().insertOrUpdate(readings)
                    }

                    toStatsList().also {
                        if (it.isNotEmpty()) {
                            database.bpStatsDao().insertAll(it)
                        }
                    }

                    database.htnChallengeRevealDao().insertAll(challengeStats)
                    // Each reveal's baseline readings are upserted into the readings table
                    // alongside the regular readings.
                    challengeStats.forEach { reveal ->
                        database.bpReadingDao().insertOrUpdate(reveal.baselineReadings)
                    }
                }
            }
            is ResponseResult.HttpError -> {
                // Only HttpError is reported, with a message of the form "<response code
                // attribute> <code>--<event name>"; any other non-success result is ignored.
                EventsHelper.NonFatalEventNames.getBPStatsFailed.nonFatalEventName.run {
                    val errorDetail = "${EventsHelper.EventAttributeValues.responseCode.attributeName} ${response.code}--$this"
                    Exception(errorDetail).report()
                }
            }
            else -> {}
        }
    }

    fun getChallengeReveal(): Flow<HTNChallengeReveal?> {
        // Watches the reveal stored under the fixed challenge id 9.
        return database.htnChallengeRevealDao().loadChallengeRevealByChallengeId(9L)
            .distinctUntilChanged()
    }

    /**
     * Matches on readingTime, systolic and diastolic only, ignoring heart rate, and returns the
     * first match's id. For example, with local readings 08:00 120/80 and 09:00 130/85, a
     * suggestion of 09:00 130/85 gives the second reading's id. Returns null when there is no
     * suggestion or no match.
     */
    fun findMatchingReadingId(readings: List<BPReading>, suggestedReadingResponse: BPReading?): Long? {
        return suggestedReadingResponse?.let { reading ->
            readings.find { reading.readingTime == it.readingTime
                    && reading.systolic == it.systolic
                    && reading.diastolic == it.diastolic
            }?.id
        }
    }

    fun trackUploadCompleted() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpUploadCompleted.eventName, JSONObject().put(EventsHelper.EventAttributesNames.mode.attributeName,
            if (ChronicCare.wasInBackground) {
                EventsHelper.EventAttributeValues.background.attributeName
            } else EventsHelper.EventAttributeValues.foreground.attributeName))
    }

    suspend fun uploadBPReadings(readings: List<BPReading>): BPUploadResult {
        // An empty list returns Cancelled without making a network call.
        if (readings.isEmpty()) {
            return BPUploadResult.Cancelled
        }

        val responseResult = callUploadMultiBPReadingsApi(readings)
        if (responseResult !is ResponseResult.Success) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpUploadFailed.eventName, null)
            // A failed batch has no single reading to blame, so the error carries a null id.
            return BPUploadResult.Error(null)
        }

        // Stores the server's copies of the readings, each with its response message attached.
        val bpReadings = responseResult.data.responses.map {
            it.bpReading.apply { message = it.response }
        }
        database.bpReadingDao().insertOrUpdate(bpReadings)

        trackUploadCompleted()

        // Passing false fetches stats without looking at cached readings again, so this cannot
        // loop back into uploadBPReading.
        syncBPRelatedData(false)

        return BPUploadResult.Success(
            findMatchingReadingId(readings, responseResult.data.suggestedResponse?.bpReading)
        )
    }

    suspend fun uploadSingleReading(reading: BPReading): BPUploadResult {
        val response = callUploadSingleBPReadingApi(reading)
        // Every failure is tracked, but only HttpError is also reported as an exception; the error
        // carries the local id of the reading.
        if (response !is ResponseResult.Success) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpUploadFailed.eventName, null)

            if(response is ResponseResult.HttpError) {
                val errorDetail = "${EventsHelper.EventAttributeValues.responseCode.attributeName} ${response.code}--${EventsHelper.NonFatalEventNames.bpUploadFailed.nonFatalEventName}"
                java.lang.Exception(errorDetail).report()
            }
            return BPUploadResult.Error(reading.id)
        }

        database.bpReadingDao().insertOrUpdate(response.data.bpReading)
        trackUploadCompleted()
        syncBPRelatedData(false)

        return BPUploadResult.Success(reading.id)
    }

    /**
     * When isFullReading is true, cached readings are uploaded first, and a successful upload
     * already refreshes the stats itself; getBPReadingStats runs directly only when nothing is
     * cached (null). An upload error returns a non-null result, so no stats fetch follows.
     */
    suspend fun syncBPRelatedData(isFullReading: Boolean, isSync:Boolean = true, waitForAlerts:Boolean = false) {
        if (!isFullReading) {
            getBPReadingStats()
        } else {
            uploadBPReading() ?: getBPReadingStats()
        }
        val bpVariant = getBpVariant()
        if(bpVariant == Variant.BP_HF && waitForAlerts){
            // The alert check runs in a new IO scope and is not awaited, so this method may return
            // before getAlertStatus or takeAction has run.
            CoroutineScope(Dispatchers.IO).launch {
                HFRepository.getAlertStatus {
                    hfRepository.takeAction()
                }
            }
        }
        // With isSync false, the challenge list is not refreshed.
        if(!isSync) return
        challengeRepository.getChallenges("BP")
    }

    suspend fun uploadBPReading(): BPUploadResult? {
        // Returns null when nothing is cached.
        val readings = database.bpReadingDao().loadCachedReadings()

        if (readings.isNullOrEmpty()) {
            return null
        }

        // A single cached reading goes to the single-reading endpoint, so any error carries that
        // reading's id; two or more readings are sent as one batch.
        return if (readings.size == 1) {
            uploadSingleReading(readings[0])
        } else {
            uploadBPReadings(readings)
        }
    }
}
