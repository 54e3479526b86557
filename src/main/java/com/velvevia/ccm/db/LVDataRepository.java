/*
 * Gives the app one shared access point to the step and food-entry DAOs of LVDatabase. Blocking
 * reads are submitted to a fixed pool of five threads, and the caller waits on the Future. Most
 * writes are queued on the same pool and return at once. Several methods instead call their DAO
 * directly on the caller's thread. LiveData, Flow and paging factories are passed through
 * unchanged. Writing raw step data through insertOrUpdateStepRawData also starts
 * GoogleFitManager's upload once the rows are stored.
 */
package com.velvevia.ccm.db;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.db.entity.StepRawData;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/***
 * A repository which accesses the DB and helps to supply the data it holds.
 */
public class LVDataRepository {

    /**
     * Tag passed to Logger by the error paths below.
     */
    public static final String TAG = "com.velvevia.ccm.db.LVDataRepository";

    /**
     * Worker count for executor, which bounds how many submitted DB tasks run at once.
     */
    public static final int THREAD_POOL_SIZE = 5;

    /**
     * Assigned once by getInstance; every later call returns this object.
     */
    public static LVDataRepository instance;

    /**
     * Read by queued tasks only when they run, so a setDatabase call also affects tasks already
     * submitted but not yet started.
     */
    public LVDatabase database;
    public final ExecutorService executor;

    /**
     * Calls LVDatabase.getInstance, so that database must be obtainable before the first
     * getInstance call here.
     */
    public LVDataRepository() {
        database = LVDatabase.getInstance();
        executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building a repository.
     */
    public static LVDataRepository getInstance() {
        if (instance == null) {
            synchronized (LVDataRepository.class) {
                if (instance == null) {
                    instance = new LVDataRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Runs on a pool thread via insertSteps. The callback runs on that same thread after insertAll
     * returns, so it sees the new rows; if insertAll throws, the callback is skipped.
     */
    private void insertStepRecordDays(final List<StepRecordDay> stepRecordDays,
                                      final Runnable runOnCompletion) {
        database.stepRecordDayDao().insertAll(stepRecordDays);
        if (runOnCompletion != null) {
            runOnCompletion.run();
        }
    }

    /**
     * Blocks until the pool task finishes. Any failure is logged and turned into a new empty list,
     * so callers cannot tell a failure from having no rows. For example, a null dataSource throws
     * inside the task and ends up as an empty list.
     */
    public List<StepRecordDay> getAllDailyStepRecordsFromSource(StepRecordDay.DataSource dataSource) {
        Future<List> allRecords = executor.submit(() -> loadAllRecordsFromSource(dataSource));
        try {
            return allRecords.get();
        } catch (Exception e) {
            Logger.e(TAG, "get all daily step record" +
                    "failed", e);
            return new ArrayList<>();
        }
    }

    /**
     * Same blocking pattern: returns an empty list on any failure.
     */
    public List<StepRawData> getDirtyRawSteps(){
        Future<List> dirtySteps = executor.submit(() -> loadDirtyRawSteps());
        try {
            return dirtySteps.get();
        } catch (Exception e) {
            Logger.e(TAG, "get dirty raw steps " +
                    "failed", e);
            return new ArrayList<>();

        }
    }

    public DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending() {
        return database.foodEntryDao().getFoodEntriesFactoryDescending();
    }

    /**
     * Blocks on the pool task. Returns null on interrupt or a DAO exception, and also when the DAO
     * itself returns null.
     */
    public StepRecordDay getPlainLastStepRecord() {
        Logger.v("LK - GoogleFitManager", "loadLastStepRecord start -");
        Future<StepRecordDay> lastStepRecord = executor.submit(() -> loadLastStepRecord());
        StepRecordDay stepRecordDay = null;
        try {
            Logger.v("LK - GoogleFitManager", "loadLastStepRecord end -");
            stepRecordDay = lastStepRecord.get();
        } catch (InterruptedException e) {
            Logger.e(TAG, "load last step record failed", e);
        } catch (ExecutionException e) {
            Logger.e(TAG, "load last step record failed", e);
        }

        return stepRecordDay;
    }

    /**
     * Blocks; returns null both when no row matches and when the load fails.
     */
    public StepRecordDay getStepRecordDayForYearMonthDay(int yearMonthDay) {
        Future<StepRecordDay> futureStepRecord = executor.submit(() -> loadStepRecordDay(yearMonthDay));
        try {
            return futureStepRecord.get();
        } catch (Exception e) {
            Logger.e(TAG, "get step record days for " +
                    "year failed", e);
            return null;
        }
    }

    /**
     * Blocks; failures become an empty list.
     */
    public List<StepRecordDay> getStepRecordDaysNeedingRaw(StepRecordDay.DataSource source) {
        Future<List> futureStepRecord = executor.submit(() -> loadStepRecordDaysNeedingRaw(source));
        try {
            return futureStepRecord.get();
        } catch (Exception e) {
            Logger.e(TAG, "get step record days " +
                    "failed", e);
            return new ArrayList<>();
        }
    }

    /**
     * A null or empty list returns without queuing anything.
     */
    public void insertOrUpdateStepRawData(final List<StepRawData> stepRawData) {
        if (stepRawData == null || stepRawData.isEmpty()) {
            return;
        }

        // Insert and upload share one pool task in this order, so the upload sees the new rows; if
        // insertAll throws, the upload is not started.
        final Runnable runOnCompletion = () -> {
            database.stepRawDataDao().insertAll(stepRawData);

            // Once the raw data is changed either through adding or through updating, we need
            // to upload it.  So trigger the upload operation for step records.
                GoogleFitManager.getInstance().uploadDirtyStepRecords();
        };

        executor.execute(runOnCompletion);
    }

    /**
     * Runs on the caller's thread and does not start an upload.
     */
    public void insertOrUpdateStepRawDataFromShealth(final List<StepRawData> stepRawData) {
        if (stepRawData == null || stepRawData.isEmpty()) {
            return;
        }

        database.stepRawDataDao().insertAll(stepRawData);
    }

    /**
     * A null or empty list returns at once, and runOnCompletion is then never run.
     */
    public void insertSteps(final List<StepRecordDay> steps, final Runnable runOnCompletion) {
        if (steps == null || steps.isEmpty()) {
            return;
        }

        executor.execute(() -> insertStepRecordDays(steps, runOnCompletion));
    }

    /**
     * Blocks; any failure yields 0, the same as an empty table.
     */
    public int loadNumFoodEntries() {

        Future<Integer> numEntries = executor.submit(() -> loadFoodEntryCount());

        int entries = 0;
        try {
            entries = numEntries.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * deleteTime is set on the caller's thread before queuing. The entry is then written back with
     * the same insert call addFoodEntry uses, so no row is deleted here.
     */
    public void removeFoodEntry(FoodEntry entry) {
        if (entry == null) {
            return;
        }

        entry.setDeleteTime(DateTime.now());
        executor.execute(() -> updateFoodEntry(entry));
    }

    private void insertFoodEntry(FoodEntry entry) {
        database.foodEntryDao().insert(entry);
    }

    /**
     * clearAllTables empties every table of LVDatabase, not only the ones this class touches.
     */
    private void clearAllData() {
        database.clearAllTables();
    }

    /**
     * Passes the enum's name string, whereas loadStepRecordDaysNeedingRaw passes the enum itself.
     */
    private List loadAllRecordsFromSource(StepRecordDay.DataSource source) {
        return database.stepRecordDayDao().loadPlainAllRecordsFromSource(source.name());
    }

    private List loadDirtyRawSteps() {
        return database.stepRawDataDao().loadDirtySteps();
    }

    private StepRecordDay loadLastStepRecord() {
        return database.stepRecordDayDao().loadPlainLastRecord();
    }

    private StepRecordDay loadStepRecordDay(int yearMonthDay) {
        return database.stepRecordDayDao().loadStepRecordDayForYearMonthDay(yearMonthDay);
    }

    private List loadStepRecordDaysNeedingRaw(StepRecordDay.DataSource source) {
        return database.stepRecordDayDao().loadDaysNeedingRaw(source);
    }

    private Integer loadFoodEntryCount() {
        return database.foodEntryDao().loadNumFoodEntries();
    }

    private void updateFoodEntry(FoodEntry entry) {
        database.foodEntryDao().insert(entry);
    }

    public void addFoodEntry(FoodEntry foodEntry) {
        if (foodEntry == null) {
            return;
        }

        executor.execute(() -> insertFoodEntry(foodEntry));
    }

    /**
     * Returns before the tables are cleared.
     */
    public void clearDB() {
        executor.execute(() -> clearAllData());
    }

    /**
     * Synchronous on the caller's thread, and it acts on the raw step data DAO.
     */
    public void deleteOldStepRecords(DateTime startTimeToDelete) {
        database.stepRawDataDao().deleteOldRawDataRecords(startTimeToDelete);
    }

    /**
     * Synchronous on the caller's thread.
     */
    public void deleteSHealthDirtyDatabetweenTimeInterval(DateTime startTimeToDelete,
        DateTime endTimeToDelete, String stepRecordID) {
         database.stepRawDataDao().deleteSHealthDirtyStepsDataBetweenTimes(startTimeToDelete,endTimeToDelete,stepRecordID);
    }

    public Flow<List<FoodEntry>> getAllFoodEntriesForWatch(DateTime start, DateTime end) {
        return database.foodEntryDao().loadAllFoodLogsForWatch(start, end);
    }

    /**
     * Synchronous on the caller's thread.
     */
    public List<StepRawData> getAllRawDataRecordsBetweenTimes(DateTime startTimeToInclude,
        DateTime endTimeToInclude,String stepRecordID) {
        return  database.stepRawDataDao()
            .getAllStepsDataForSource(startTimeToInclude,endTimeToInclude,stepRecordID);

    }

    /**
     * Converts startDate to the int day key from DateUtils before querying.
     */
    public LiveData<List<StepRecordDay>> getDailyStepsSinceDay(DateTime startDate) {
        int earliestDayToRequest = DateUtils.dateToYearMonthDay(startDate);
        return database.stepRecordDayDao().loadByDay(earliestDayToRequest);
    }

    /**
     * Synchronous on the caller's thread.
     */
    public List<StepRawData> getDirtyRawDataRecordsBetweenTimes(DateTime startTimeToInclude,
                                                               DateTime endTimeToInclude, String stepRecordID) {
        List<StepRawData> stepRawDataList = database.stepRawDataDao()
                .getSHealthDirtyStepsData(startTimeToInclude, endTimeToInclude, stepRecordID);
        return stepRawDataList;
    }

    /**
     * Synchronous on the caller's thread.
     */
    public FoodEntry getFoodEntry(int foodEntryID) {
        return database.foodEntryDao().loadFoodEntry(foodEntryID);
    }

    public DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending(FoodEntry.MealTag mealTag) {

        return database.foodEntryDao().getFoodEntriesFactoryDescending(mealTag);
    }

    public StepRecordDay getLastFitbitStepRecord() {
        return database.stepRecordDayDao().loadLastStepRecordFromFitbit();
    }

    public StepRecordDay getLastSamsungHealthStepRecord() {
        return database.stepRecordDayDao().loadLastStepRecordFromSamsungHealth();
    }

    public LiveData<List<StepRawData>> getStepRawData() {
        return database.stepRawDataDao().loadAllRawData();
    }

    public LiveData<Integer> getStepsRecordDayCount() {
        return database.stepRecordDayDao().getCount();
    }

    public List<StepRawData> getUploadedStepRecordsForDay(DateTime earliestRecordTime,
                                                          DateTime latestRecordTime,
                                                          String sourceID) {
        return database.stepRawDataDao().getUploadedStepsDataForDevice(earliestRecordTime,
                latestRecordTime, sourceID);
    }

    /**
     * Swaps the database for all later calls; the executor is kept.
     */
    @VisibleForTesting
    public void  setDatabase(LVDatabase db) {
        database = db;
    }
}
