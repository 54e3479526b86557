/*
 * Reads step counts from Google Fit, stores them as daily and per-minute records, and uploads
 * pending raw records through the step repository. readDailyData first uploads dirty raw records,
 * then reads 30 days plus today as daily aggregates. saveDailySteps writes one row per day and
 * flags some days as needing minute data; once that insert completes, syncPendingRawData queues
 * the flagged days and syncRawData reads them one day at a time, each callback starting the next.
 * saveRawSteps rounds the points to whole minutes, clears the flags, merges neighbouring points
 * and stores them. A private SharedPreferences file holds the permission-flow flag, connect-screen
 * flag, last step time and last sync time; clearStepSettings resets all four and signs out.
 */
package com.velvevia.ccm.step.GoogleFit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.db.entity.StepRawData;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.repository.steps.StepRepository;
import com.velvevia.ccm.services.StepSyncService;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Lazily created singleton reached through getInstance; most members are static and only the
 * upload, sync and last-sync-time helpers need the instance.
 */
public class GoogleFitManager {
    public static final String logTag = GoogleFitManager.class.getCanonicalName();
    /**
     * Together with estimatedStepsStreamName, identifies the derived estimated-steps stream that
     * the daily aggregate read uses as its source.
     */
    public static final String googlePlayServicesPackage = "com.google.android.gms";
    public static final String estimatedStepsStreamName = "estimated_steps";

    /**
     * Name of the one preferences file behind every stored flag and time here; getLastSyncTime and
     * saveLastSyncTime open it directly instead of through getPreferences, but it is the same
     * file.
     */
    public static final String stepPreferencesName = "SETTINGS_STEP_PREFERENCE_KEY";
    public static final String completedPermissionFlowKey = "SETTINGS_COMPLETED_PERMISSION_FLOW";
    public static final String didShowConnectScreenKey = "SETTINGS_DID_SHOW_STEP_CONNECT_SCREEN";
    /**
     * Holds the end time in epoch milliseconds of the last daily data point saved; reads as 0
     * until one is saved or after clearStepSettings.
     */
    public static final String lastStepTimeKey = "SETTINGS_LAST_STEP_TIME";
    public static final String lastSyncTimeKey = "SETTINGS_GOOGLE_FIT_LAST_SYNC_TIME";

    /**
     * Volatile so the unlocked null check in getInstance never sees a half-built instance.
     */
    public static volatile GoogleFitManager instance;
    public StepRepository stepRepository = new StepRepository();

    public static final int uploadBatchSize = 2000;
    /**
     * Raw points below this are not stored: a 9-step point is dropped, a 10-step point is kept.
     */
    public static final int minAvailableSteps = 10;
    /**
     * Fraction used by collapseAdjacentData: after a 100-step point, a following point of 95 to
     * 105 steps can be merged into it.
     */
    public static final double mergeTolerance = 0.05d;
    /**
     * A day's total must be strictly above this for the day to be flagged for minute data.
     */
    public static final int dailyStepsThreshold = 2000;

    /**
     * Returns 0 when no step time has been stored.
     */
    public static long getLastStepTime() {
        return getPreferences().getLong(lastStepTimeKey, 0);
    }

    public static long getLastSyncTime() {
        SharedPreferences preferences = ChronicCare.appContext.getSharedPreferences(stepPreferencesName, Context.MODE_PRIVATE);
        return preferences.getLong(lastSyncTimeKey, 0);
    }

    /**
     * Writes every data point with its local start and end time and date, plus each field value,
     * to the info log; it changes no state.
     */
    public static void logDataSet(DataSet dataSet) {
        Logger.i(logTag, "Data returned for Data type: " + dataSet.getDataType().getName());
        java.text.DateFormat dateFormat = DateFormat.getTimeInstance();

        for (DataPoint dp : dataSet.getDataPoints()) {
            Logger.i(logTag, "Data point:");
            Logger.i(logTag, "\tType: " + dp.getDataType().getName());
            Logger.i(logTag, "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Logger.i(logTag, "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            Logger.i(logTag, "\tStart Date: " + DateFormat.getDateInstance().format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Logger.i(logTag, "\tEnd Date: " + DateFormat.getDateInstance().format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            for (Field field : dp.getDataType().getFields()) {
                Logger.i(logTag, "\tField: " + field.getName() + " Value: " + dp.getValue(field));
            }
        }
    }

    /**
     * Aggregated responses are logged bucket by bucket; the plain data sets are logged only when
     * there are no buckets at all.
     */
    public static void logReadResponse(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            Logger.i(logTag, "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
            for (com.google.android.gms.fitness.data.Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    logDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            Logger.i(logTag, "Number of returned DataSets is: " + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                logDataSet(dataSet);
            }
        }
    }

    /**
     * Reports the locally stored flag set by completePermissionFlow, not a live check with Google;
     * false until that call and again after clearStepSettings.
     */
    public static Boolean isStepPermissionGranted() {
        return getPreferences().getBoolean(completedPermissionFlowKey, false);
    }

    public static Boolean didShowStepConnectScreen() {
        return getPreferences().getBoolean(didShowConnectScreenKey, false);
    }

    public static void setDidShowStepConnectScreen() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(didShowConnectScreenKey, true);
        editor.apply();
    }

    public static SharedPreferences getPreferences() {
        return ChronicCare.appContext.getSharedPreferences(stepPreferencesName, Context.MODE_PRIVATE);
    }

    public static void completePermissionFlow() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(completedPermissionFlowKey, true);
        editor.apply();
    }

    /**
     * Signs out of the default Google sign-in client without waiting for the returned task, and
     * resets all four stored settings; afterwards isStepPermissionGranted is false, so
     * readDailyData returns null until the permission flow is completed again.
     */
    public static void clearStepSettings() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(ChronicCare.appContext, gso);
        client.signOut();

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(completedPermissionFlowKey, false);
        editor.putBoolean(didShowConnectScreenKey, false);
        editor.putLong(lastStepTimeKey, 0);
        editor.putLong(lastSyncTimeKey, 0);
        editor.apply();
    }

    /**
     * Double-checked locking: the class lock is taken only while the instance is still null, and
     * the second check stops two threads from each creating one.
     */
    public static GoogleFitManager getInstance() {
        if (instance == null) {
            synchronized (GoogleFitManager.class) {
                if (instance == null) {
                    instance = new GoogleFitManager();
                }
            }
        }
        return instance;
    }

    /**
     * asks for step google fit permission
     *
     * @param activity
     */
    public void askPermissionAndSync(Activity activity) {
        // Only read access to step-count deltas is requested, which is the data type every read
        // here uses.
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();

        // Without permission, the request is made with request code 88 and the result is delivered
        // to the activity, so no sync starts here; with permission, the sync service is started at
        // once.
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    activity,
                    88,
                    GoogleSignIn.getLastSignedInAccount(activity),
                    fitnessOptions);
            Logger.v(logTag, "askPermissionAndSync request permission");
        } else {
            syncData();
        }
    }

    /**
     * With getStartSyncTime this spans 30 whole days plus today: at 15:00 on day D the window runs
     * from D-30 00:00 to D+1 00:00, giving 31 daily buckets.
     */
    public static long getEndSyncTime() {
        // set end time to start of tomorrow
        return DateUtils.getStartOfTomorrow().getTime();
    }

    /**
     * Builds the daily aggregate request over the sync window, or returns null when the window is
     * empty.
     */
    public static DataReadRequest createStepReadRequest() {
        long endTime = getEndSyncTime();
        long startTime = getStartSyncTime();
        if (endTime <= startTime) {
            return null;
        }
        DataSource estimatedStepSource = new DataSource.Builder()
                .setAppPackageName(googlePlayServicesPackage)
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName(estimatedStepsStreamName)
                .build();
        // Aggregates the estimated-steps stream into one bucket per day, so each bucket carries at
        // most one day's total.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(estimatedStepSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
        return readRequest;
    }

    public static boolean isDataAvailable(int value) {
        return value >= minAvailableSteps;
    }

    /**
     * Start of today in the default time zone, moved back 30 days.
     */
    public static long getStartSyncTime() {
        Logger.d(logTag, "getStartSyncTime - 1");
        return DateTime.now().withTimeAtStartOfDay().minusDays(30).getMillis();
    }

    /**
     * Returns null, with no read made, when the permission flag is not set, the window is empty or
     * no account is signed in; otherwise returns the read task with its listeners attached.
     */
    public Task<DataReadResponse> readDailyData() {
        final GoogleFitManager manager = this;
        if (!isStepPermissionGranted()) {
            return null;
        }

        // Dirty records are uploaded before any check on the read itself, so they go out even when
        // the read below is abandoned.
        manager.uploadDirtyStepRecords();

        DataReadRequest readRequest = createStepReadRequest();
        if (readRequest == null) {
            return null;
        }

        Context context = ChronicCare.appContext;
        // A missing signed-in account is taken as the app being disconnected from Google Fit, so
        // all step settings are reset.
        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            Logger.v("LK - step", "user has removed this app from Google Fit connected app list");
            clearStepSettings();
            return null;
        }

        // Taken before the read starts, so the stored sync time is when the request was made, not
        // when it finished.
        final long syncTime = DateTime.now().getMillis();
        return Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .readData(readRequest)
                .addOnSuccessListener(response -> manager.onDailyDataRead(syncTime, response))
                .addOnFailureListener(GoogleFitManager::onReadFailure);
    }

    /**
     * Saves the daily totals, which in turn start the raw sync after the insert completes, then
     * stores the time captured before the read.
     */
    private void onDailyDataRead(long syncTime, DataReadResponse response) {
        if (!response.getBuckets().isEmpty()) {
            Logger.d("LDD-STEPS", "buckets = " + response.getBuckets().size());
        }
        Logger.v(logTag, "askPermissionAndSync OnSuccessListener");
        GoogleFitManager.saveDailySteps(response);
        saveLastSyncTime(syncTime);
    }


    public static void onReadFailure(Exception e) {
        Logger.v(logTag, "askPermissionAndSync OnFailureListener");
        Logger.e(logTag, "There was a problem reading the data.", e);
    }

    /**
     * Copies the days flagged for minute data into a queue that syncRawData drains one day per
     * read.
     */
    public static void syncPendingRawData() {
        Queue<StepRecordDay> rawSteps = new LinkedList<>(
                LVDataRepository.getInstance().getStepRecordDaysNeedingRaw(StepRecordDay.DataSource.GOOGLEFIT));
        syncRawData(rawSteps);
    }

    /**
     * This function attempts to read raw step data from google fit and store it. If there
     * are more dates to query, it is called again with the same queue. If
     * this is an empty date range, then recurse without communicating with google fit.
     *
     * @param dates - the list of dates to query
     */
    public static void syncRawData(Queue<StepRecordDay> dates) {
        // if no dates, we're done
        if (dates.isEmpty()) {
            return;
        }

        // One day is removed per call; the next day is started only from this read's success or
        // failure callback, so reads run one after another, never in parallel.
        StepRecordDay currDate = dates.remove();

        // Turns the stored day key back into a date and reads from the start of that day to its
        // end.
        DateTime syncDate = new DateTime(DateUtils.yearMonthDayToDate(currDate.yearMonthDayId));
        // startTime based on default beginning of day
        long startTime = syncDate.withTimeAtStartOfDay().getMillis();
        // endTime at the end of the day
        long endTime = DateUtils.getEndOfDayFromDate(syncDate.toLocalDate()).getMillis();

        DataReadRequest readRequest = createRawReadRequest(startTime, endTime);
        if (readRequest == null) {
            // An empty day range moves straight on to the next day without a Google Fit call.
            syncRawData(dates);
            return;
        }

        Context context = ChronicCare.appContext;
        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            Logger.v("LK - step", "user has removed this app from Google Fit connected app list");
            clearStepSettings();
            // The remaining queued days are abandoned here, because settings were just cleared.
            return;
        }

        Logger.d("LDD-STEPS", "start syncing raw data\nstart time = " + new DateTime(startTime) + "\nend time = " + new DateTime(endTime));
        // Both callbacks continue with the same queue, so one failed day does not stop the rest.
        Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .readData(readRequest)
                .addOnSuccessListener(response -> onRawDataRead(dates, response))
                .addOnFailureListener(e -> onRawDataReadFailure(dates, e));
    }

    /**
     * Requests the individual, non-aggregated step-delta points in the range; returns null when
     * the range is empty.
     */
    public static DataReadRequest createRawReadRequest(long startTime, long endTime) {
        if (endTime <= startTime) {
            Logger.d("LDD-STEPS", "raw request start time >= end time");
            return null;
        }

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .build();
        return readRequest;
    }

    /**
     * Logs the point count of the first data set only, saves every data set, then continues with
     * the next queued day.
     */
    public static void onRawDataRead(Queue<StepRecordDay> dates, DataReadResponse response) {
        if (!response.getDataSets().isEmpty() && !response.getDataSets().get(0).getDataPoints().isEmpty()) {
            Logger.d("LDD-STEPS", "raw data points = " + response.getDataSets().get(0).getDataPoints().size());
        }
        Logger.v(logTag, "askPermissionAndSync OnSuccessListener");
        saveRawSteps(response);
        syncRawData(dates);
    }

    /**
     * saveRawSteps is not called here, so the failed day's needsMinuteData flag is left as it was.
     */
    public static void onRawDataReadFailure(Queue<StepRecordDay> remainingDates, Exception e) {
        Logger.v("LDD-STEPS", "askPermissionAndSync OnFailureListener");
        Logger.e("LDD-STEPS", "There was a problem reading the data.", e);

        // move on to the remaining dates even when a read fails
        syncRawData(remainingDates);
    }

    /**
     * Rounds each point to whole minutes, stores points with enough steps, clears needsMinuteData
     * on every day touched, then merges neighbouring points before inserting them.
     */
    public static void saveRawSteps(DataReadResponse response) {
        if (response == null) {
            return;
        }
        HashSet<Integer> dailyIdsToUpdate = new HashSet<>();
        ArrayList<StepRawData> dataList = new ArrayList<StepRawData>();
        for (DataSet dataSet : response.getDataSets()) {
            for (DataPoint dp : dataSet.getDataPoints()) {
                // Null points are skipped and do not mark any day.
                if (null == dp) continue;

                DateTime startDateTime = new DateTime(dp.getStartTime(TimeUnit.MILLISECONDS));
                DateTime endDateTime = new DateTime(dp.getEndTime(TimeUnit.MILLISECONDS));

                // round to nearest minute
                startDateTime = truncateToMin(startDateTime);
                endDateTime = truncateToMin(endDateTime);

                int stepCount = dp.getValue(Field.FIELD_STEPS).asInt();

                // mark the day even if it has too few steps
                int yearMonthDay = DateUtils.dateToYearMonthDay(startDateTime);
                dailyIdsToUpdate.add(yearMonthDay);

                // make sure the end time is always greater than the start time after truncating to minute
                if (startDateTime.equals(endDateTime)) {
                    endDateTime = endDateTime.plusMinutes(1);
                }
                // only save if steps are available
                if (isDataAvailable(stepCount)) {
                    // Add the data to the list
                    StepRawData entry = new StepRawData();
                    entry.startTime = startDateTime;
                    entry.endTime = endDateTime;
                    entry.value = stepCount;
                    entry.source = StepRecordDay.DataSource.GOOGLEFIT;
                    // With no device, the phone maker fills both source id and manufacturer, while
                    // saveDailySteps leaves the source id empty in the same case.
                    if (dp.getDataSource().getDevice() != null) {
                        entry.deviceType = StepRecordDay.StepDeviceType.fromGoogleFitDeviceType(dp.getDataSource().getDevice().getType());
                        entry.sourceId = dp.getDataSource().getDevice().getUid();
                        entry.sourceManufacturer = dp.getDataSource().getDevice().getManufacturer();
                    } else {
                        entry.deviceType = StepRecordDay.StepDeviceType.PHONE;
                        entry.sourceId = Build.MANUFACTURER;
                        entry.sourceManufacturer = Build.MANUFACTURER;
                    }
                    dataList.add(entry);
                }
            }
        }

        // reset the 'needsMinuteData' flag for all the dates we read
        ArrayList<StepRecordDay> records = new ArrayList<StepRecordDay>();
        // Only days that already have a local row are updated; a day key with no stored row is
        // ignored.
        for (int yearMonthDay : dailyIdsToUpdate) {
            StepRecordDay day = LVDataRepository.getInstance().getStepRecordDayForYearMonthDay(yearMonthDay);
            if (day != null) {
                day.needsMinuteData = false;
                records.add(day);
            }
        }
        // Written with no completion callback, so nothing waits on this insert.
        LVDataRepository.getInstance().insertSteps(records, null);
        // The cast holds because collapseAdjacentData always builds and returns an ArrayList.
        dataList = (ArrayList<StepRawData>) collapseAdjacentData(dataList);
        // insert data to db
        if (!dataList.isEmpty()) {
            LVDataRepository.getInstance().insertOrUpdateStepRawData(dataList);
        } else {
            // no data from Google Fit: upload the dirty records
            GoogleFitManager.getInstance().uploadDirtyStepRecords();
        }
    }

    // round to the minute (e.g. "2019-05-14 07:37:59.502" to "2019-05-14 07:38:00.000")
    // if second <= 30: second = 00 (minute floor)
    // if second > 30: minute+1 (minute ceil), rolling over hours as needed
    public static DateTime truncateToMin(DateTime dateTime) {
        // check whether to stay same minute or round up to next
        if (dateTime.getSecondOfMinute() > 30) {
            // just round up to next minute, actual rolling over will be handled by dateTime
            dateTime = dateTime.plusMinutes(1);
        }
        // Milliseconds do not affect the choice: 07:37:30.900 has second 30, so it stays at 07:37.
        return dateTime.withSecondOfMinute(0).withMillisOfSecond(0);
    }

    /**
     * Builds one daily row per bucket that has a data point, compares it with the stored Google
     * Fit row for the same day to decide the minute-data flag, inserts all rows, and starts the
     * raw sync once the insert completes.
     */
    public static void saveDailySteps(DataReadResponse dataReadResult) {
        if (dataReadResult == null) {
            return;
        }
        ArrayList<StepRecordDay> dataList = new ArrayList<>();
        // create a map containing all entries that are currently in db
        List<StepRecordDay> dailyRecords = LVDataRepository.getInstance().getAllDailyStepRecordsFromSource(StepRecordDay.DataSource.GOOGLEFIT);
        // Keyed by day id; if two stored rows share a day, the later one in the list is used.
        SparseArray<StepRecordDay> dailyStepsMap = new SparseArray<StepRecordDay>();
        for (StepRecordDay record : dailyRecords) {
            dailyStepsMap.put(record.yearMonthDayId, record);
        }

        Logger.i(logTag, "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
        for (Bucket bucket : dataReadResult.getBuckets()) {
            List<DataSet> dataSets = bucket.getDataSets();
            // Empty buckets are skipped, and only the first data set of a bucket is read.
            if (dataSets.size() > 0) {
                // get current daily row
                DataSet dataSet = dataSets.get(0);

                DateTime dateTimeStart = new DateTime(bucket.getStartTime(TimeUnit.MILLISECONDS));
                DateTime dateTimeEnd = new DateTime(bucket.getEndTime(TimeUnit.MILLISECONDS));

                // move the start forward by 1 hour if hour part is 23:xx and end date differs from start date
                // (daylight saving time cases)
                long startSeconds = dateTimeStart.getMillis() / 1000;
                // Example: a bucket starting at 23:00 on the 9th and ending on the 10th is moved
                // to 00:00 on the 10th, so it is keyed to the 10th.
                if (dateTimeStart.getHourOfDay() == 23 && dateTimeStart.getDayOfMonth() != dateTimeEnd.getDayOfMonth()) {
                    startSeconds = dateTimeStart.plusHours(1).getMillis() / 1000;
                }
                // convert seconds since epoch 1970 to yearMonthDayId
                int yearMonthDayId = DateUtils.secondsSince1970ToYearMonthDay(startSeconds);
                Logger.d("LDD-STEPS", "bucket yearMonthDayId : " + yearMonthDayId + "\nstart time = " + dateTimeStart + "\nend time = " + dateTimeEnd);

                StepRecordDay dayEntry = new StepRecordDay();
                dayEntry.yearMonthDayId = yearMonthDayId;
                dayEntry.source = StepRecordDay.DataSource.GOOGLEFIT;

                Device device = dataSet.getDataSource().getDevice();
                if (device != null) {
                    dayEntry.deviceType = StepRecordDay.StepDeviceType.fromGoogleFitDeviceType(device.getType());
                    dayEntry.sourceId = device.getUid();
                    dayEntry.sourceManufacturer = device.getManufacturer();
                } else {
                    dayEntry.deviceType = StepRecordDay.StepDeviceType.PHONE;
                    dayEntry.sourceId = "";
                    // An empty source id marks a day with no reporting device.
                    dayEntry.sourceManufacturer = Build.MANUFACTURER;
                }

                StepRecordDay existingDayEntry = dailyStepsMap.get(yearMonthDayId);
                int existingDailySteps = 0;
                if (existingDayEntry != null) {
                    // A day with no stored row compares against 0, so a new day with 2500 steps
                    // counts as changed and is flagged.
                    existingDailySteps = existingDayEntry.value;
                }
                // A bucket with no data point produces no row, so that day's stored row is left as
                // it is.
                if (dataSet.getDataPoints().size() > 0) {
                    DataPoint dp = dataSet.getDataPoints().get(0);
                    int dailySteps = dp.getValue(Field.FIELD_STEPS).asInt();
                    dayEntry.value = dailySteps;
                    // Minute data is requested only for days above 2000 steps whose total has
                    // changed. A day stored with 2500 steps that reads 2500 again is not flagged
                    // unless it is still waiting for minute data, and a day with exactly 2000 steps
                    // is never flagged.
                    if (dailySteps > dailyStepsThreshold && (dailySteps != existingDailySteps
                            || (existingDayEntry != null && existingDayEntry.needsMinuteData))) {
                        dayEntry.needsMinuteData = true;
                    } else {
                        Logger.d("LDD-STEPS", "daily steps <= 2000 or existing steps with same value\n" +
                                "value = " + dayEntry.value + "\nstart time = " + new DateTime(dp.getStartTime(TimeUnit.MILLISECONDS)) + "\nend time = " + new DateTime(dp.getEndTime(TimeUnit.MILLISECONDS)));
                    }
                    // save the time of the last step
                    saveLastStepTime(dp.getEndTime(TimeUnit.MILLISECONDS));
                    // Every saved bucket overwrites the last step time, so the value kept is the
                    // end of the last bucket in response order.
                    dataList.add(dayEntry);
                }
            }
        } // for bucket in dataReadResult
        // insert data to db, then sync raw data
        LVDataRepository.getInstance().insertSteps(dataList, new Runnable() {
            @Override
            public void run() {
                // The raw sync starts only once this insert has run its callback, so the newly
                // flagged days are written before the pending days are queried.
                onDailySaveComplete();
            }
        });
    }

    public static void onDailySaveComplete() {
        syncPendingRawData();
    }

    /**
     * Writes to the same preferences file as getPreferences, under the key getLastSyncTime reads.
     */
    public final void saveLastSyncTime(long when) {
        SharedPreferences.Editor editor = ChronicCare.appContext.getSharedPreferences(stepPreferencesName, Context.MODE_PRIVATE).edit();
        editor.putLong(lastSyncTimeKey, when);
        editor.apply();
    }

    public static void saveLastStepTime(long when) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(lastStepTimeKey, when);
        editor.apply();
    }

    public void syncData() {
        StepSyncService.startStepSync(ChronicCare.appContext);
    }

    /**
     * Splits all dirty raw records into lists of at most uploadBatchSize and posts each list
     * separately.
     */
    public void uploadDirtyStepRecords() {
        // Step 1: load dirty entries - ones that weren't uploaded earlier
        // Step 2: Upload dirty entries (in batches)

        List<StepRawData> dirtyRawSteps = LVDataRepository.getInstance().getDirtyRawSteps();

        // break into batch payloads to upload
        ArrayList<ArrayList<StepRawData>> dataBatchList = new ArrayList<>();
        for (int i = 0; i < dirtyRawSteps.size(); i++) {
            // get which batch to add to
            int batch = i / uploadBatchSize;
            // create new batch if not exists
            if (batch >= dataBatchList.size()) {
                dataBatchList.add(new ArrayList<StepRawData>());
            }
            // add step record to batch
            StepRawData record = dirtyRawSteps.get(i);
            dataBatchList.get(batch).add(record);
        }

        for (ArrayList<StepRawData> dataBatch : dataBatchList) {
            // Each batch is handed to the repository in order; no result is checked here.
            uploadStepRecords(dataBatch);
        }
    }

    /**
     * Merges neighbouring points that cover the same window or continue each other with similar
     * counts; order matters, and null input gives an empty list.
     */
    public static List<StepRawData> collapseAdjacentData(List<StepRawData> data) {
        List<StepRawData> collapsedDataList = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            StepRawData currData;
            StepRawData prevData;

            for (int i = 0; i < size; i++) {
                currData = data.get(i);
                if (i == 0) {
                    // The collapsed list holds the same objects as the input, so the += merges
                    // below change those input entries in place.
                    collapsedDataList.add(currData);
                } else {
                    prevData = data.get(i - 1);
                    // check if same start and end time then accumulate
                    if (currData.startTime.isEqual(prevData.startTime) &&
                            currData.endTime.isEqual(prevData.endTime)) {
                        // Same window: counts are added, so two 07:37–07:38 points of 40 and 30
                        // become one point of 70.
                        collapsedDataList.get(collapsedDataList.size() - 1).value += currData.value;
                    }
                    // check if current start time is equal to previous end time with tolerance and accumulate if true
                    else if (currData.startTime.isEqual(prevData.endTime) &&
                            (currData.value >= prevData.value * (1 - mergeTolerance)) &&
                            (currData.value <= prevData.value * (1 + mergeTolerance))) {
                        collapsedDataList.get(collapsedDataList.size() - 1).endTime = currData.endTime;
                        collapsedDataList.get(collapsedDataList.size() - 1).value += currData.value;
                    }
                    // otherwise save data to list
                    else {
                        collapsedDataList.add(currData);
                    }
                }
            }
        }

        return collapsedDataList;
    }

    public final void uploadStepRecords(List<StepRawData> stepRecords) {
        // Hands the whole batch to the step repository in one call.
        stepRepository.postStepRecords(stepRecords);
    }

}
