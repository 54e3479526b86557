/*
 * Room DAO for raw step samples: inserts replace rows by key, updateAll rewrites rows matched by
 * primary key, and reads are blocking lists except the LiveData loadAllRawData. Range queries take
 * a sample only when it lies wholly inside the window, since its start must be at or after start
 * and its end at or before end.
 */
package com.velvevia.ccm.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvevia.ccm.db.entity.StepRawData;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Raw step samples. Times are stored as Converters strings; isSynced is 0 until the sample has
 * been uploaded.
 */
@Dao
public interface StepRawDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StepRawData> steps);

    @Update
    void updateAll(List<StepRawData> steps);

    /**
     * Removes the same rows getSHealthDirtyStepsData returns, so synced samples of that source
     * survive.
     */
    @Query("DELETE FROM StepRawData WHERE startTime >= :start AND endTime <= :end AND source = :source AND isSynced = 0")
    void deleteSHealthDirtyStepsDataBetweenTimes(DateTime start, DateTime end, String source);

    /**
     * Drops samples that start before startDate whatever their isSynced value.
     */
    @Query("DELETE FROM StepRawData WHERE startTime < :startDate ")
    void deleteOldRawDataRecords(DateTime startDate);

    @Query("SELECT * FROM StepRawData")
    List<StepRawData> loadAllPlainRawData();

    @Query("SELECT * FROM StepRawData")
    LiveData<List<StepRawData>> loadAllRawData();

    @Query("SELECT * FROM StepRawData WHERE startTime >= :start AND endTime <= :end AND source = :source AND isSynced = 0")
    List<StepRawData> getSHealthDirtyStepsData(DateTime start, DateTime end, String source);

    @Query("SELECT * FROM StepRawData WHERE startTime >= :start AND endTime <= :end AND source = :source ")
    List<StepRawData> getAllStepsDataForSource(DateTime start, DateTime end, String source);

    /**
     * Filters on sourceId rather than source, and only on samples already synced.
     */
    @Query("SELECT * FROM StepRawData WHERE startTime >= :start AND endTime <= :end AND sourceId = :deviceId AND isSynced = 1")
    List<StepRawData> getUploadedStepsDataForDevice(DateTime start, DateTime end, String deviceId);

    @Query("SELECT * FROM StepRawData WHERE isSynced = 0")
    List<StepRawData> loadDirtySteps();
}
