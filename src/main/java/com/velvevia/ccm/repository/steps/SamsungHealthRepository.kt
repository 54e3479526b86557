/*
 * Syncs step counts from the Samsung Health SDK into LVDataRepository and forwards unsent
 * per-minute records to StepRepository. Connecting the HealthDataStore fires onConnected, which,
 * once read permissions are granted, launches a single IO coroutine that walks day by day over a
 * 30- or 7-day window. For each day it reads the daily step total and stores it. If that total
 * exceeds 2000, it also reads per-minute sums from phone and wearable devices, stores the bins not
 * already uploaded, keeps one record per minute and posts the dirty ones. The resolver and device
 * manager are created together with the data store, so the store must be obtained before any fetch
 * runs.
 */
package com.velvevia.ccm.repository.steps

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.LVDataRepository
import com.velvevia.ccm.db.entity.StepRawData
import com.velvevia.ccm.db.entity.StepRecordDay
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthDevice
import com.samsung.android.sdk.healthdata.HealthDeviceManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

object SamsungHealthRepository {
    private const val LOG_TAG = "SamsungHealthRepository"

    //keys to read HealthData
    private const val COUNT_KEY = "count"
    /**
     * Alias under which the minutely aggregate returns each bin's time string; generateStepRawData
     * reads it back with getString.
     */
    private const val BINNING_TIME_KEY = "binning_time"

    private const val STEPS_PREFS_NAME = "SETTINGS_SHEALTH_STEPS_PREF_KEY"
    private const val LAST_SYNC_TIME_KEY = "SETTINGS_SHEALTH_LAST_SYNC_TIME"

    private const val INITIAL_SYNC_DAYS = 30
    private const val INCREMENTAL_SYNC_DAYS = 7
    /**
     * Per-minute data is fetched only when a day's total is strictly above this, so 2000 steps
     * skips it and 2001 triggers it.
     */
    private const val ACTIVE_MINUTE_FETCH_THRESHOLD = 2000
    const val MILLIS_PER_SECOND = 1000
    /**
     * Minute bins below this are dropped, so a bin of 39 steps yields no raw record and a bin of
     * 40 is kept.
     */
    private const val MIN_STEP_COUNT = 40

    /**
     * Assigned only inside healthDataStoreLazy, so reading it before getHealthDataStore has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var healthDataResolver: HealthDataResolver
    private lateinit var healthDeviceManager: HealthDeviceManager
    internal var lvDataRepository = LVDataRepository.getInstance()

    /**
     * First element is whether the store is connected, second the failure result if one was
     * reported; it starts as disconnected with no error.
     */
    private val connectionStatusData =
        MutableLiveData<Pair<Boolean, HealthConnectionErrorResult?>>(Pair(false,null))
    val healthDataConnectionStatus: LiveData<Pair<Boolean, HealthConnectionErrorResult?>> =
        connectionStatusData

    /**
     * Callbacks post rather than set the value, so healthDataConnectionStatus.value may still show
     * the old state right after a callback.
     */
    private val dataStoreConnectionListener = object : HealthDataStore.ConnectionListener {
        override fun onConnected() {
            connectionStatusData.postValue(Pair(true,null))
            // A successful connection is what starts a sync when syncSamsungHealthData had to call
            // connectService first.
            startSyncIfPermitted()
        }

        override fun onConnectionFailed(error: HealthConnectionErrorResult?) {
            connectionStatusData.postValue(Pair(false,error))
        }

        override fun onDisconnected() {
            connectionStatusData.postValue(Pair(false,null))
        }
    }

    /**
     * Built on first access to getHealthDataStore, which happens in isUserPermissionAcquired
     * before any fetch, so the two lateinit fields are ready by then.
     */
    private val healthDataStoreLazy = lazy {
        HealthDataStore(
            ChronicCare.appContext, dataStoreConnectionListener
        ).also {
            // The resolver is given a main-looper Handler, while the fetches block on await()
            // inside the IO coroutine.
            healthDataResolver = HealthDataResolver(it, Handler(Looper.getMainLooper()))
            healthDeviceManager = HealthDeviceManager(it)
        }
    }

    private val stepRepositoryLazy = lazy {
        StepRepository()
    }

    /**
     * Holds only the last sync time in milliseconds, with 0 meaning none recorded.
     */
    private val syncPrefs = ChronicCare.appContext.getSharedPreferences(
        STEPS_PREFS_NAME, Context.MODE_PRIVATE
    )

    /**
     * Works on the 24 hours starting at lastSyncTime. Stored raw records are grouped by start
     * time, keeping the highest value per minute. For example, two records at the same minute with
     * 55 and 80 steps leave only the 80. The day's dirty Samsung Health rows are then deleted, the
     * survivors re-inserted, and the dirty ones posted.
     */
    private fun syncRawStepsForDay(lastSyncTime: Long) {
        val startDay = DateTime(lastSyncTime)
        val endDay = startDay.plusDays(1)
        val rawDataList = lvDataRepository.getAllRawDataRecordsBetweenTimes(startDay,
            endDay, StepRecordDay.DataSource.SAMSUNG_HEALTH.toString())

        val groupedRecords = hashMapOf<DateTime, StepRawData>()
        for (record in rawDataList) {
            val startTime = record.startTime
            val existingRecord = groupedRecords[startTime]?.value
            if(existingRecord != null) {
                // Replace the record if the value is higher
                if (record.value > existingRecord) {
                    groupedRecords[startTime] = record
                }
            } else if(record.value > 0){
                groupedRecords[startTime] = record
            }
        }

        val preparedRecords = groupedRecords.values.toList()
        // Deleting before inserting keeps only the grouped records for this day.
        lvDataRepository.deleteSHealthDirtyDatabetweenTimeInterval(startDay, endDay,
            StepRecordDay.DataSource.SAMSUNG_HEALTH.toString())
        lvDataRepository.insertOrUpdateStepRawDataFromShealth(preparedRecords)
        postDirtyStepRecords(startDay, endDay)
    }

    private fun syncDeviceStepData(startTime: Long, lastSyncTime: Long) {
        val devicesList = healthDeviceManager.allDevices
        // Removes every device outside the two groups from the list returned by allDevices; the
        // group check inside the loop repeats the same test.
        filterMobileAndWearDevices(devicesList)

        for (device in devicesList) {
            // 360001: the phone itself, 360003: a paired wearable
            if (device.group == 360001 || device.group == 360003) {
                fetchStepBinning(device, startTime, lastSyncTime)
            }
        }
        // Runs once after all devices are fetched, so records from the phone and a wearable for
        // the same minute are reduced together.
        syncRawStepsForDay(lastSyncTime)
    }

    /**
     * Requests the step sum per one-minute bin for a single device over 24 hours, sorted by bin
     * time, and hands the result to saveBinnedStepData.
     */
    private fun fetchStepBinning(deviceInfo: HealthDevice, startTime: Long, lastSyncTime: Long) {
        val zonedStartTime = startTime
        // 86,400,000 ms is 24 h, so the window covers exactly one day from startTime.
        val zonedEndTime = startTime + 86_400_000L
        val filter =
            HealthDataResolver.Filter.eq("deviceuuid", deviceInfo.uuid)
        val request = HealthDataResolver.AggregateRequest.Builder()
            .setDataType("com.samsung.health.step_count")
            .addFunction(
                HealthDataResolver.AggregateRequest.AggregateFunction.SUM,
                "count",
                COUNT_KEY
            )
            .setTimeGroup(
                HealthDataResolver.AggregateRequest.TimeGroupUnit.MINUTELY,
                1,
                "start_time",
                "time_offset",
                BINNING_TIME_KEY
            )
            .setLocalTimeRange(
                "start_time",
                "time_offset",
                zonedStartTime,
                zonedEndTime
            )
            .setFilter(filter)
            .setSort(BINNING_TIME_KEY, HealthDataResolver.SortOrder.ASC)
            .build()

        try {

            // use closes the result after saving; any failure, including in the save, is only
            // logged, so the device is skipped and the day's sync goes on.
            healthDataResolver.aggregate(request).await().use { result ->
                saveBinnedStepData(result, deviceInfo, lastSyncTime)
            }
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "Getting step binning data fails.", e)
        }
    }

    /**
     * Sets the stored time back to 0, the same value getLastStepSyncTimeForShealth returns when
     * nothing was ever saved.
     */
    fun clearSHealthStepSettings() {
        with (syncPrefs.edit()) {
            putLong(LAST_SYNC_TIME_KEY, 0L)
            apply()
        }
    }

    /**
     * startTime is matched exactly against day_time, so it must equal the day's stored value,
     * which fetchStepDataForSyncRange passes as the UTC-based day start.
     */
    private fun fetchDailyStepTrend(startTime: Long, lastSyncTime: Long) {
        val filter = HealthDataResolver.Filter.and(
            HealthDataResolver.Filter.eq("day_time", startTime),
            HealthDataResolver.Filter.eq(
                "source_type", -2
            )
        )

        val request = HealthDataResolver.ReadRequest.Builder()
            .setDataType("com.samsung.shealth.step_daily_trend")
            .setProperties(arrayOf("count"))
            .setFilter(filter)
            .build()

        try {
            healthDataResolver.read(request).await().use { result ->
                saveDailyStepRecords(result, startTime, lastSyncTime)
            }
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "Getting daily step trend fails.", e)
        }
    }

    /**
     * Mutates the given list in place through its iterator, keeping only devices in group 360001
     * or 360003.
     */
    internal fun filterMobileAndWearDevices(healthDevicesList: MutableList<HealthDevice>) {
        val iterator = healthDevicesList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.group != 360001 && item.group != 360003) {
                iterator.remove()
            }
        }
    }

    /**
     * A bin is skipped if a record uploaded on the same day and device has the same start
     * millisecond and the same value. Otherwise it is inserted, even when only its value differs.
     * The uploaded records are queried once per bin.
     */
    private fun saveBinnedStepData(result: HealthDataResolver.AggregateResult, deviceInfo: HealthDevice, lastSyncTime: Long) {
        val healthData = result.toMutableList()
        val stepsList = mutableListOf<StepRawData>()

        healthData.forEach { data ->
            val stepRawData = generateStepRawData(data, deviceInfo) ?: return@forEach
            val startTime = DateTime(lastSyncTime)
            val endTime = startTime.plusDays(1)
            val matchingRecords = lvDataRepository.getUploadedStepRecordsForDay(startTime, endTime, stepRawData.sourceId)
            val isDuplicate = matchingRecords.any {
                it.startTime.millis == stepRawData.startTime.millis && it.value == stepRawData.value
            }

            if (!isDuplicate) {
                stepsList.add(stepRawData)
            }
        }
        if (stepsList.size > 0) {
            lvDataRepository.insertOrUpdateStepRawDataFromShealth(stepsList)
        }
    }

    /**
     * The day key comes from lastSyncTime, converted from milliseconds to seconds before DateUtils
     * maps it to a year-month-day id.
     */
    internal fun generateDayStepRecord(data: HealthData, lastSyncTime: Long): StepRecordDay {
        return StepRecordDay().apply {
            value = data.getInt(COUNT_KEY)
            yearMonthDayId = DateUtils.secondsSince1970ToYearMonthDay(lastSyncTime/ MILLIS_PER_SECOND)
            source = StepRecordDay.DataSource.SAMSUNG_HEALTH
            isSycned = false
        }
    }

    /**
     * Both read keys must be granted for isUserPermissionAcquired to return true; the same set is
     * used for requesting and for checking.
     */
    fun generatePermissionSet(): Set<HealthPermissionManager.PermissionKey> {
        val permissionKeySet = mutableSetOf<HealthPermissionManager.PermissionKey>()
        permissionKeySet.add(
            HealthPermissionManager.PermissionKey(
            "com.samsung.health.step_count",
            HealthPermissionManager.PermissionType.READ)
        )
        permissionKeySet.add(
            HealthPermissionManager.PermissionKey(
            "com.samsung.shealth.step_daily_trend",
            HealthPermissionManager.PermissionType.READ)
        )
        return permissionKeySet
    }

    /**
     * Returns null for bins under MIN_STEP_COUNT. Otherwise it builds a one-minute record from the
     * bin time. Group 360001 is stored as PHONE with the handset's Build.MANUFACTURER, and every
     * other group as WATCH with the device's own manufacturer.
     */
    internal fun generateStepRawData(data: HealthData, deviceInfo: HealthDevice): StepRawData? {
        val binningTime = data.getString(BINNING_TIME_KEY)
        val stepCount = data.getInt(COUNT_KEY)

        if (stepCount < MIN_STEP_COUNT) {
            return null
        }
        return StepRawData().apply {
            startTime = DateUtils.getDateTimeFromSHealthDateString(binningTime)
            endTime = startTime.plusMinutes(1)
            value = stepCount
            source = StepRecordDay.DataSource.SAMSUNG_HEALTH
            sourceId = deviceInfo.uuid
            if (deviceInfo.group == 360001) {
                deviceType = StepRecordDay.StepDeviceType.PHONE
                sourceManufacturer = Build.MANUFACTURER
            } else {
                deviceType = StepRecordDay.StepDeviceType.WATCH
                sourceManufacturer = deviceInfo.manufacturer
            }
            isSynced = false
        }
    }

    /**
     * Both bounds are local midnights. With totalDays 7, start is midnight seven days ago and end
     * is midnight tomorrow, so the day loop runs eight times, today included.
     */
    internal fun getStartAndEndSyncTime(totalDays: Int): Pair<Long, Long> {
        val startTime = LocalDate.now().minusDays(totalDays.toLong())
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        val endTime = LocalDate.now().plusDays(1)
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        return Pair(startTime, endTime)
    }

    /**
     * Each daily row with a positive count is inserted on its own, and the sync time is saved
     * after each insert. A row above the threshold then runs the per-minute sync for that same day
     * before the next row is read.
     */
    private fun saveDailyStepRecords(result: HealthDataResolver.ReadResult, startTime: Long, lastSyncTime: Long) {
        val healthData = result.iterator()

        while (healthData.hasNext()) {
            // A fresh list for every row means each insertSteps call carries at most one record.
            val stepsList = mutableListOf<StepRecordDay>()
            val data = healthData.next()
            val stepDayRecord = generateDayStepRecord(data, lastSyncTime)
            if (stepDayRecord.value > 0) {
                stepsList.add(stepDayRecord)
                lvDataRepository.insertSteps(stepsList, null)
                // Records the wall-clock time of the save, not the day being synced.
                saveLastSHealthSyncTime(ZonedDateTime.now().toInstant().toEpochMilli())

                if (shouldFetchActiveMinute(stepDayRecord.value)) {
                    syncDeviceStepData(startTime, lastSyncTime)
                }
            }
        }
    }

    private var syncJob: Job? = null

    /**
     * Synchronized with the isActive check, so calls from onConnected and syncSamsungHealthData
     * cannot start a second sync while one is running.
     */
    @Synchronized
    private fun startSyncIfPermitted() {
        if (syncJob?.isActive == true) return
        if (isUserPermissionAcquired()) {
            syncJob = CoroutineScope(Dispatchers.IO).launch {
                fetchStepDataForSyncRange()
            }
        }
    }

    /**
     * Any exception from the permission check counts as not granted.
     */
    fun isUserPermissionAcquired(): Boolean {
        val pmsManager = HealthPermissionManager(getHealthDataStore())
        try {
            val resultMap = pmsManager.isPermissionAcquired(generatePermissionSet())
            return resultMap.values.all { it == true }
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "permission error", e)
            return false
        }
    }

    /**
     * Two day cursors move in 24-hour steps. The UTC-based day start is the daily-trend day_time
     * value, and the local midnight bounds the loop and the minute fetch window.
     */
    private fun fetchStepDataForSyncRange() {
        val totalDays = stepDaysOffset
        val startSyncTimeInUTC = getStartSyncTimeInUTC(totalDays)
        val (startTime, lastSyncTime) = getStartAndEndSyncTime(totalDays)
        var curStartTime = startTime
        var curLastSyncTime = startSyncTimeInUTC

        while (curStartTime < lastSyncTime) {
            fetchDailyStepTrend(curLastSyncTime, curStartTime)
            curStartTime+= 86_400_000L
            curLastSyncTime+= 86_400_000L
        }
    }

    /**
     * Only the day's records still marked dirty are sent; nothing is posted when there are none.
     */
    private fun postDirtyStepRecords(startTime:DateTime, endTime: DateTime) {
        val dirtyRecords = lvDataRepository.getDirtyRawDataRecordsBetweenTimes(
            startTime, endTime, StepRecordDay.DataSource.SAMSUNG_HEALTH.toString()
        )
        if (dirtyRecords.size > 0) {
            getStepRepository().postStepRecords(dirtyRecords)
        }
    }

    fun getHealthPermissionManager(): HealthPermissionManager {
        return HealthPermissionManager(getHealthDataStore())
    }

    private fun getHealthDataStore(): HealthDataStore {
        return healthDataStoreLazy.value
    }

    private fun getStepRepository(): StepRepository {
        return stepRepositoryLazy.value
    }

    internal fun saveLastSHealthSyncTime(time: Long) {
        with (syncPrefs.edit()) {
            putLong(LAST_SYNC_TIME_KEY, time)
            apply()
        }
    }

    internal fun getStartSyncTimeInUTC(totalDays: Int): Long {
        return DateUtils.getStartOfDayInMillisForDayInPast(totalDays)
    }

    fun getLastStepSyncTimeForShealth(): Long {
        return syncPrefs.getLong(LAST_SYNC_TIME_KEY, 0L)
    }

    /**
     * 30 days when no Samsung Health step record is stored yet, 7 days otherwise, computed on each
     * access.
     */
    internal val stepDaysOffset: Int
        get() = if (lvDataRepository.getLastSamsungHealthStepRecord() == null) INITIAL_SYNC_DAYS else INCREMENTAL_SYNC_DAYS

    /**
     * When already connected, it starts the sync directly. Otherwise it connects, and the sync
     * starts from onConnected.
     */
    fun syncSamsungHealthData() {
        if(healthDataConnectionStatus.value?.first == true) {
            startSyncIfPermitted()
        } else {
            getHealthDataStore().connectService()
        }
    }

    internal fun shouldFetchActiveMinute(dailyCount: Int): Boolean {
        return dailyCount > ACTIVE_MINUTE_FETCH_THRESHOLD
    }
}
