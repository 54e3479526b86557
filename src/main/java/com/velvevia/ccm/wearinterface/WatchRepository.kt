/*
 * Pushes the phone app's login state, user details, enabled programs and recent blood pressure,
 * blood glucose and food logs to paired wearables as Wearable Data Layer items, and uploads food
 * logs that the watch recorded offline to the backend. Each update method starts its own coroutine
 * on Dispatchers.IO. When it writes, it builds a PutDataMapRequest at a fixed path and passes it
 * to the DataClient without awaiting the returned Task, so the Job ends once the write is queued.
 * Logging out deletes all of these paths, plus everything under the offline food log prefix, and
 * cancels the upload job that checkOfflineFoodLogs keeps in offlineFoodLogJob. Phone and watch
 * share a user identity through the SHA-256 hex digest of the user's email. That digest is written
 * with the user info and compared against each offline food log before it is uploaded.
 */
package com.velvevia.ccm.wearinterface

import android.net.Uri
import android.util.ArrayMap
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGUtils
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.LVDataRepository
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.NodesUtils
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.json.JSONObject

/**
 * Holds no per-call state apart from the lazily built food log repository and the single offline
 * upload job, so every caller shares those two.
 */
internal object WatchRepository {

    const val TAG = "WatchRepository"
    /**
     * Sent as the context attribute of every event built by buildEventProperties.
     */
    const val WATCH_CONTEXT = "watch"

    /**
     * Created on first use by the offline upload, which is the only code that reads it.
     */
    private val foodLogRepository by lazy { FoodLogRepository() }

    /**
     * The latest offline upload coroutine, null until the first check. checkOfflineFoodLogs reads
     * it so it does not start a second run while one is active, and logging out cancels it.
     */
    private var offlineFoodLogJob: Job? = null

    /**
     * When logged on, only writes KEY_LOGIN_STATUS true. When logged off, it writes nothing and
     * instead deletes every path this object writes, plus the offline food log items, so the watch
     * keeps none of the previous user's data.
     */
    fun updateLoginInfoAsync(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            Logger.i(TAG, "Sending Login info to node...")

            val isLoggedOn = User.INSTANCE.isLoggedOn

            if (isLoggedOn) {

                val putDataMapRequest =
                    PutDataMapRequest.create("/velvevia_login_info").apply {
                        dataMap.putBoolean("KEY_LOGIN_STATUS", true)
                    }

                val request = putDataMapRequest.asPutDataRequest().apply {
                    // setUrgent asks the Data Layer to sync the item right away instead of
                    // batching it; every request in this object does the same.
                    setUrgent()
                }

                // The Task is not awaited, so a failed write is not reported here.
                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
            else {
                // Stopped before the deletes below so that an upload run does not go on reading or
                // deleting offline items while they are being cleared. The reference stays set,
                // and checkOfflineFoodLogs replaces it once it is inactive.
                offlineFoodLogJob?.let {
                    if (it.isActive) {
                        it.cancel()
                    }
                }

                val paths = arrayOf(
                    "/velvevia_login_info",
                    "/velvevia_user_info",
                    "/velvevia_program_info",
                    "/velvevia_food_logs",
                    "/velvevia_bg_log",
                    "/velvevia_bp_log"
                )

                paths.forEach { path ->
                    // Delete all items for a given path
                    val uri = NodesUtils.getUriForDataItem("*", path)
                    // FILTER_LITERAL removes only the item at exactly this path. Each delete
                    // blocks this IO thread until it finishes, because deleteDataItemsForUri
                    // awaits its Task.
                    deleteDataItemsForUri(uri, DataClient.FILTER_LITERAL)
                }

                val uri = NodesUtils.getUriForDataItem("*", "/velvevia_watch_offline_food_logs")
                // FILTER_PREFIX also removes every item whose path starts with this one, so
                // offline items stored at any deeper path are cleared as well.
                deleteDataItemsForUri(uri, DataClient.FILTER_PREFIX)
            }
        }
    }

    /**
     * Writes only while logged on; when logged off it does nothing, and the logged-out branch of
     * updateLoginInfoAsync deletes this path.
     */
    fun updateUserInfoAsync(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (User.INSTANCE.isLoggedOn) {
                Logger.i(TAG, "Sending User info to node...")

                val putDataMapRequest = PutDataMapRequest.create("/velvevia_user_info").apply {
                    dataMap.putString(
                        "KEY_USER_FIRST_NAME",
                        User.INSTANCE.firstName
                    )
                    // The email is sent only as its SHA-256 digest. launchOfflineFoodLogUpload
                    // computes the same digest to match offline entries against the current user.
                    dataMap.putString(
                        "KEY_USER_ID",
                        hashWithSha256(User.INSTANCE.email)
                    )
                }

                val request = putDataMapRequest.asPutDataRequest().apply {
                    setUrgent()
                }

                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
        }
    }

    /**
     * Given a map of metrics information, it gets prepared, along with other active metrics
     * information, and sends the data to the watch.
     * Specifically, this will handle metrics within the 3 metrics that the watch may currently handle:
     * Blood Glucose, Blood Pressure and Food
     *
     * @param metrics An ArrayMap with all existing Metrics Names and their matching Variant objects (for reference)
     */
    fun updateMetricInfoAsync(metrics: ArrayMap<MetricName, MetricVariant>): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            Logger.i(TAG, "Sending Metric info to node...")

            val putDataMapRequest = PutDataMapRequest.create("/velvevia_program_info").apply {
                // Each flag is true only when the metric is present and ENABLED. A missing key
                // gives a null status, which compares unequal and yields false.
                dataMap.putBoolean(
                    "KEY_DIABETES_PROGRAM",
                    metrics[MetricName.BLOOD_GLUCOSE]?.status == MetricStatus.ENABLED
                )
                dataMap.putBoolean(
                    "KEY_FOOD_PROGRAM",
                    metrics[MetricName.FOOD]?.status == MetricStatus.ENABLED
                )
                dataMap.putBoolean(
                    "KEY_BP_METRICS",
                    metrics[MetricName.BLOOD_PRESSURE]?.status == MetricStatus.ENABLED
                )
            }

            val request = putDataMapRequest.asPutDataRequest().apply {
                setUrgent()
            }

            Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
        }
    }

    /**
     * Replaces the watch's whole BP list at /velvevia_bp_log with the given readings in their
     * given order; nothing is merged with items the watch already holds.
     */
    fun updateBPLogsInfoAsync(bpReadings: List<BPReadingForDisplay> ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            Logger.i(TAG, "Sending BP Logs info to node...")

            if (bpReadings.isNotEmpty()) {

                val bpLogs = mutableListOf<DataMap>()

                for (bpReading in bpReadings) {

                    val bpReadingDataMap = DataMap().apply {
                        putLong("KEY_BP_LOG_ID", bpReading.id)
                        putString("KEY_BP_LOG_DATE", bpReading.readingTime.abbrMonthDayTime())
                        // The display date string is always put, but the epoch timestamp is put
                        // only when readingTime is non-null, so the watch can receive a date text
                        // without KEY_BP_LOG_DATE_TIMESTAMP.
                        bpReading.readingTime?.apply {
                            putLong("KEY_BP_LOG_DATE_TIMESTAMP", millis)
                        }
                        putInt("KEY_BP_SYSTOLIC_VALUE", bpReading.systolic)
                        putInt("KEY_BP_DIASTOLIC_VALUE", bpReading.diastolic)
                    }

                    bpLogs.add(bpReadingDataMap)
                }

                val putDataMapRequest = PutDataMapRequest.create("/velvevia_bp_log").apply {
                    dataMap.putDataMapArrayList("KEY_BP_LOG", ArrayList(bpLogs))
                }

                val request = putDataMapRequest.asPutDataRequest().apply {
                    setUrgent()
                }

                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
            else {
                // An empty list still writes the path, with an empty data map, so the watch's old
                // readings are replaced rather than left in place.
                val request = PutDataMapRequest.create("/velvevia_bp_log")
                        .asPutDataRequest()
                        .apply {
                            setUrgent()
                        }

                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
        }
    }

    /**
     * Sends the BG list together with three bucket counts and the rounded mean of all readings,
     * all gathered in a single pass.
     */
    fun updateBGLogsInfoAsync(bgReadings: List<BGReading>): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            Logger.i(TAG, "Sending BG Logs info to node...")

            if (bgReadings.isNotEmpty()) {

                var bgSum = 0
                var totalLogsInRange = 0
                var totalLogsInHyper = 0
                var totalLogsInHypo = 0

                val bgLogs = mutableListOf<DataMap>()

                for (bgReading in bgReadings) {
                    // Every reading adds to the sum used for the average, whichever bucket it
                    // falls into.
                    bgSum += bgReading.value

                    // Buckets are checked in this order, so a reading that passes both the hypo
                    // and hyper checks counts only as low. A reading that matches neither range
                    // check but is flagged by isHyperOutOfRange or isHypoOutOfRange lands in no
                    // bucket, so the three counts can add up to less than the list size.
                    if (BGUtils.isHypoRange(bgReading)) {
                        totalLogsInHypo++
                    } else if (BGUtils.isHyperRange(bgReading)) {
                        totalLogsInHyper++
                    } else if (!(BGUtils.isHyperOutOfRange(bgReading) || BGUtils.isHypoOutOfRange(bgReading))) {
                        totalLogsInRange++
                    }

                    val bgReadingDataMap = DataMap().apply {
                        putLong("KEY_BG_LOG_ID", bgReading.id)
                        putString("KEY_BG_LOG_DATE", bgReading.dateTime.abbrMonthDayTime())
                        putLong("KEY_BG_LOG_DATE_TIMESTAMP", bgReading.timestamp.toDateTime().millis)
                        putString("KEY_BG_LOG_VALUE", BGUtils.getBGValueForDisplay(bgReading))
                        putString("KEY_BG_LOG_TAG_TEXT", BGUtils.getBGTagText(bgReading))
                        putInt("KEY_BG_LOG_TAG_ID", BGUtils.getBGTagID(bgReading))
                        putString("KEY_BG_LOG_TAG_COLOR", BGUtils.getBGTagColor(bgReading))
                    }

                    bgLogs.add(bgReadingDataMap)
                }

                val putDataMapRequest = PutDataMapRequest.create("/velvevia_bg_log").apply {
                    dataMap.putDataMapArrayList("KEY_BG_LOG", ArrayList(bgLogs))
                    dataMap.putInt("KEY_BG_LOG_LOW_COUNT", totalLogsInHypo)
                    dataMap.putInt("KEY_BG_LOG_HIGH_COUNT", totalLogsInHyper)
                    dataMap.putInt("KEY_BG_LOG_INRANGE_COUNT", totalLogsInRange)

                    // Float division, then rounding: readings of 100, 150 and 181 sum to 431, and
                    // 431 / 3 is 143.67, sent as 144. bgReadings is non-empty in this branch, so
                    // size is never zero.
                    val bgAvg = (bgSum.toFloat() / bgReadings.size).roundToInt()
                    dataMap.putInt("KEY_BG_LOG_AVG", bgAvg)
                }

                val request = putDataMapRequest.asPutDataRequest().apply {
                    setUrgent()
                }

                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
            else {
                // Same empty write as for BP, clearing both the list and the summary counts on the
                // watch.
                val request = PutDataMapRequest.create("/velvevia_bg_log")
                    .asPutDataRequest()
                    .apply {
                        setUrgent()
                    }

                Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
            }
        }
    }

    /**
     * Sends the Food Log info to the wearable.
     *
     * @param foodLogs (optional) Food Entries to be sent to the wearable.
     *                             If none is passed, all recent Food Entries will be sent instead (default behavior).
     * @param startDate (optional) Start Date to load all recent Food Entries (default behavior).
     * @param endDate (optional) End Date to load all recent Food Entries (default behavior).
     */
    fun updateFoodLogInfoAsync(
            foodLogs: List<FoodEntry>? = null,
            startDate: DateTime = WatchInterfaceManager.foodStartDate,
            endDate: DateTime? = WatchInterfaceManager.endOfTodayLiveData.value) : Job {

        // The default arguments are evaluated at each call, so a call with no arguments uses the
        // current foodStartDate and end-of-today value. endDate may be null if that LiveData holds
        // no value yet.
        return CoroutineScope(Dispatchers.IO).launch {
            Logger.i(TAG, "Sending Food Logs info to node...")

            // Load all recent Food Logs, if none is passed
            val foodLogsToSend =
                    foodLogs ?: LVDataRepository.getInstance().getAllFoodEntriesForWatch(startDate, endDate).firstOrNull()

            // If no list is passed and the flow completes without emitting, firstOrNull gives null
            // and nothing is sent, which leaves the watch's previous food logs untouched. An
            // emitted empty list instead clears them through sendFoodLogs.
            foodLogsToSend?.let {
                sendFoodLogs(it)
            }
        }
    }

    /**
     * Runs on the caller's coroutine thread. Like the BP and BG senders, it replaces
     * /velvevia_food_logs as a whole and writes an empty item when the list is empty.
     */
    private fun sendFoodLogs(foodLogs: List<FoodEntry>) {
        if (foodLogs.isNotEmpty()) {
            val foodLogsList = convertFoodLogsToDataMaps(foodLogs)

            val putDataMapRequest = PutDataMapRequest.create("/velvevia_food_logs").apply {
                dataMap.putDataMapArrayList("KEY_FOOD_LOG", ArrayList(foodLogsList))
            }

            val request = putDataMapRequest.asPutDataRequest().apply {
                setUrgent()
            }

            Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)

        } else {
            val request = PutDataMapRequest.create("/velvevia_food_logs")
                .asPutDataRequest()
                .apply {
                    setUrgent()
                }

            Wearable.getDataClient(ChronicCare.appContext).putDataItem(request)
        }
    }

    /**
     * Maps each entry to a DataMap in list order. A null note becomes an empty string so
     * KEY_FOOD_LOG_NOTE is always present, and the meal tag is sent as its numeric id.
     */
    private fun convertFoodLogsToDataMaps(foodLogs: List<FoodEntry>): ArrayList<DataMap> {
        val foodLogsList = mutableListOf<DataMap>()

        foodLogs.forEach { foodLog ->
            val foodLogDataMap = DataMap().apply {
                putInt("KEY_FOOD_LOG_ID", foodLog.id)
                putLong("KEY_FOOD_LOG_DATE", foodLog.displayTime.millis)
                putString("KEY_FOOD_LOG_NOTE", foodLog.note ?: "")
                putInt("KEY_FOOD_LOG_MEALTAG", foodLog.getSelectedMealTag().id)
            }

            foodLogsList.add(foodLogDataMap)
        }

        return ArrayList(foodLogsList)
    }

    /**
     * Starts a new upload only when no job exists yet or the previous one has finished or been
     * cancelled, so calls made while a run is active are ignored. The new Job is stored for the
     * next check and for cancellation on logout.
     */
    fun checkOfflineFoodLogs() {
        offlineFoodLogJob?.let {
            if (it.isActive) {
                return
            }
        }

        offlineFoodLogJob = launchOfflineFoodLogUpload()
    }

    /**
     * Checks for DataItems within the /velvevia_watch_offline_food_logs node.
     * If it finds any, it immediately initiates the upload to the backend server
     */
    private fun launchOfflineFoodLogUpload() : Job {
        // Both guards run before any Data Layer access. If either one returns early, the offline
        // items stay on the node and a later checkOfflineFoodLogs call tries again.
        return CoroutineScope(Dispatchers.IO).launch {
            val isExtendedRefreshTokenIntervalExpired = Runtime.INSTANCE.isExtendedRefreshTokenIntervalExpired
            if (isExtendedRefreshTokenIntervalExpired) {
                Logger.i(TAG, "Extended refresh token interval had expired. Do not start uploading offline Food Logs yet.")
                return@launch
            }

            val isLoggedOn = User.INSTANCE.isLoggedOn
            if (!isLoggedOn) {
                return@launch
            }

            Logger.i(TAG, "Checking offline Food Logs...")

            val dataClient = Wearable.getDataClient(ChronicCare.appContext)
            val uri = NodesUtils.getUriForDataItem("*", "/velvevia_watch_offline_food_logs")

            try {
                val deleteDataItemsTask = dataClient.getDataItems(uri, DataClient.FILTER_PREFIX)
                // Tasks.await blocks this IO thread until the items are fetched. A failed fetch
                // surfaces as ExecutionException and is only logged below.
                val dataItemBuffer = Tasks.await(deleteDataItemsTask)

                try {
                // Items are handled one at a time, and each upload is collected until its flow
                // completes before the next item starts. Items without a KEY_FOOD_LOG_CREATE map
                // are skipped and kept.
                dataItemBuffer?.forEach { item ->
                    val dataMap = DataMapItem.fromDataItem(item).dataMap

                    val offlineDataMap = dataMap.getDataMap("KEY_FOOD_LOG_CREATE")
                    if (offlineDataMap != null) {
                        Logger.i(TAG, "Offline FoodLog – nodeId: ${item.uri.host} – DataMap: $dataMap")

                        val userIdFromFoodLog = offlineDataMap.getString("KEY_FOOD_LOG_USER_ID", "")
                        // Rebuilt with the same hashWithSha256 used when writing
                        // /velvevia_user_info, so only the digests are compared, never raw emails.
                        val currentUserID = hashWithSha256(User.INSTANCE.email)

                        // Checks if the current DataItem matches current user
                        if (userIdFromFoodLog != currentUserID) {
                            // It does not match => Delete DataItem
                            dataClient.deleteDataItems(item.uri, DataClient.FILTER_LITERAL)
                            // Leaves only this item; return@forEach moves on to the next one.
                            return@forEach
                        }

                        val timestamp = offlineDataMap.getLong("KEY_FOOD_LOG_DATE")

                        // Only the creation time, meal tag and note are restored from the offline
                        // map.
                        val foodEntry = FoodEntry().apply {
                            createTime = DateTime(timestamp)
                            mealTag = FoodEntry.MealTag.fromInt(offlineDataMap.getInt("KEY_FOOD_LOG_MEALTAG"))
                            note = offlineDataMap.getString("KEY_FOOD_LOG_NOTE")
                        }

                        foodEntry.apply {
                            createTime?.let {
                                // The cutoff is the start of the day seven days ago in the default
                                // time zone. If today is day 10, an entry from 23:00 on day 2 is
                                // deleted, while one from 00:30 on day 3 is uploaded.
                                if (it.isBefore(LocalDate().minusDays(7).toDateTimeAtStartOfDay())) {
                                    // FoodEntry is older than 1 week => Delete DataItem
                                    dataClient.deleteDataItems(item.uri, DataClient.FILTER_LITERAL)
                                    return@forEach
                                }
                            }
                        }

                        // collectLatest suspends until the upload flow completes, and Loading
                        // states are ignored. The item is deleted only on Success, so after an
                        // Error it stays on the node and is retried on a later check.
                        foodLogRepository.uploadFoodLog(foodEntry, null).collectLatest { uiState ->
                            when (uiState) {
                                is UIState.Loading -> {}

                                is UIState.Error -> {
                                    // The event time is the entry's own timestamp from the watch,
                                    // not the upload time.
                                    trackWatchEvent(EventNames.watchAppFoodLogCreateFailed.eventName, timestamp)
                                }

                                is UIState.Success -> {
                                    Logger.d(TAG, "onCompleted()")

                                    // Removes DataItem since its data was uploaded successfully
                                    dataClient.deleteDataItems(item.uri, DataClient.FILTER_LITERAL)

                                    // Do not update FoodLog data on Watch app, if User App is running
                                    if (ChronicCare.wasInBackground) {
                                        // Sends a message to the wearable
                                        updateFoodLogInfoAsync()
                                    }

                                    trackWatchEvent(EventNames.watchAppFoodLogCreateSuccess.eventName, timestamp)
                                }
                            }
                        }
                    }
                }
                } finally {
                    // Released in finally so the buffer is freed even when an upload or delete
                    // throws, or the coroutine is cancelled partway through the loop.
                    dataItemBuffer?.release()
                }

            } catch (exception: ExecutionException) {
                // Only these two exceptions are caught. The run then ends, and any remaining items
                // are left for the next check.
                Logger.e(TAG, "ExecutionException: ${exception.message}")

            } catch (exception: InterruptedException) {
                Logger.e(TAG, "InterruptedException: ${exception.message}")
            }
        }
    }

    /**
     * Sends one analytics event whose properties come from buildEventProperties.
     */
    fun trackWatchEvent(eventName: String, timestamp: Long, errorMessage: String? = null) {
        AnalyticsHelper.trackEvent(eventName, buildEventProperties(timestamp, errorMessage = errorMessage))
    }

    /**
     * Always sets the context to WATCH_CONTEXT and the time to the given timestamp. The error
     * message and the state from VelveviaChannelHandler.get() are added together, and only when
     * errorMessage is non-null.
     */
    fun buildEventProperties(timestamp: Long, errorMessage: String? = null): JSONObject {
        return JSONObject().apply {
            put(EventAttributesNames.context.attributeName, WATCH_CONTEXT)
            put(EventAttributesNames.time.attributeName, timestamp)
            errorMessage?.let {
                put(EventAttributesNames.errorMessage.attributeName, it)
                put(EventAttributesNames.channelState.attributeName, VelveviaChannelHandler.get().state)
            }
        }
    }


    /**
     * Blocks the calling thread until the delete finishes, so it must not run on the main thread,
     * where Tasks.await throws IllegalStateException. Here it is called only from IO coroutines.
     */
    fun deleteDataItemsForUri(uri: Uri, filter: Int) {
        try {
            val deleteDataItemsTask = Wearable.getDataClient(ChronicCare.appContext).deleteDataItems(uri, filter)
            val deleteDataItemsCount = Tasks.await(deleteDataItemsTask)

            // A null count from the Task is logged as 0.
            val count = deleteDataItemsCount ?: 0
            Logger.i(TAG, "$count items have been deleted from $uri path.")

        } catch (exception: ExecutionException) {
            // Failures are logged and swallowed, so a caller deleting several paths carries on
            // with the next one.
            Logger.e(TAG, "ExecutionException: ${exception.message}")
        } catch (exception: InterruptedException) {
            Logger.e(TAG, "InterruptedException: ${exception.message}")
        }
    }

    /**
     * BigInteger(1, bytes) reads the digest as a positive number, so no minus sign appears. The
     * %064x padding restores leading zeros: a digest whose first byte is 0x00 would otherwise
     * print as only 62 digits. The same input always yields the same 64-character lowercase
     * string.
     */
    fun hashWithSha256(toBeHashed: String): String {
        // A NoSuchAlgorithmException yields an empty string instead of throwing.
        return try {
            // Create MessageDigest instance for SHA-256
            val digest = MessageDigest.getInstance("SHA-256")

            // Add input bytes to digest
            digest.update(toBeHashed.toByteArray(StandardCharsets.UTF_8))

            // Get the hash's bytes
            val bytes = digest.digest()

            // Convert the hash to a zero-padded 64-digit hexadecimal string
            String.format("%064x", BigInteger(1, bytes))

        } catch (exception: NoSuchAlgorithmException) {
            ""
        }
    }
}
