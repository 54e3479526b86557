package com.velvevia.ccm.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.BGReading;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Database access methods for dealing with BG reading records.  Inserts, deletions, and
 * queries are all required.
 */
@Dao
public interface BGReadingDao {
    /**
     * Insert an individual BG reading into the database.  The DB may resolve some of the fields
     * in the BG reading record once inserted, so it is best to not rely on the value passed in
     * as being the value inserted into the DB.  If records are ever worked with again, it should
     * query the DB to retrieve a second object which contains any changes made to the record,
     * such as the ID given to it.
     * Note: On a conflict with an existing record, the old record is replaced.
     *
     * @param bgrecord The record to insert into the DB.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(BGReading bgrecord);

    /**
     * Insert multiple BG Readings into the DB.  The DB may resolve some of the fields
     * in the BG reading record once inserted, so it is best to not rely on the value passed in
     * as being the value inserted into the DB.  If records are ever worked with again, it should
     * query the DB to retrieve a second object which contains any changes made to the record,
     * such as the ID given to it.
     * Note: On a conflict with an existing record, the old record is replaced.
     *
     * @param bgrecord The records to insert into the DB.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAll(List<BGReading> bgrecord);

    /**
     * Remove all records from the DB.
     */
    @Query("DELETE FROM BGReading")
    abstract void deleteAll();

    /**
     * Load the BG reading which matches the given ID.
     *
     * @param id The ID of the BG reading to search for.
     * @return LiveData holding the reading which matches the ID, or null if no reading has that ID.
     */
    @Query("SELECT * FROM BGReading WHERE id = :id")
    abstract LiveData<BGReading> loadReadingById(long id);

    /**
     * Matches on the dateTime column, not timestamp, and does not exclude control readings. The
     * Flow emits null when no reading has that device and time.
     */
    @Query("SELECT * FROM BGReading WHERE deviceId = :deviceId AND dateTime = :timeStamp")
    abstract Flow<BGReading> loadBGReadingByDeviceId(int deviceId, DateTime timeStamp);

    /**
     * Obtain all non-control readings which occur during the time period specified.  Both
     * timestamps are inclusive.
     *
     * @param start inclusive start time.
     * @param end inclusive end time.
     * @return The LiveData of a list of the readings within the range, sorted newest first.
     */
    @Query("SELECT * FROM BGReading WHERE " +
            "isControl = 0 AND timestamp BETWEEN :start AND :end " +
            "ORDER BY timestamp DESC")
    abstract LiveData<List<BGReading>> loadReadingBetweenTimestamps(LocalDateTime start,
                                                                    LocalDateTime end);

    /**
     * Fetch the most recent non-control BG reading by timestamp, if any exist.  If there are
     * none, then the returned Flow will emit a null reading.
     *
     * @return Object representing the reading based on the timestamp.
     */
    @Query("SELECT * FROM BGReading WHERE " +
            "isControl = 0 " +
            "ORDER BY timestamp DESC " +
            "LIMIT 1")
    Flow<BGReading> loadLatestBGReading();

    /**
     * Get the last scanned BG reading based on the timestamp, which includes information
     * about the device the reading was taken by, if any exist.
     * If there are none, then the returned Flow will emit a null reading.
     * @return Flow object representing the reading based on the timestamp.
     */
    @Query("SELECT * FROM BGReading WHERE " +
            "isControl = 0 AND " +
            "deviceBrandName IS NOT NULL AND " +
            "deviceModelName IS NOT NULL " +
            "ORDER BY timestamp DESC " +
            "LIMIT 1")
    Flow<BGReading> getLastScannedDeviceBGReading();

    /**
     * Load all the non-control entries from the database as a list, sorted in descending order
     * based on timestamp.
     *
     * @return All the non-control entries in the database as a Flow.
     */
    @Query("SELECT * FROM BGReading WHERE " +
            "isControl = 0 " +
            "ORDER BY timestamp DESC")
    Flow<List<BGReading>> loadAllReadings();

    /**  Load the most recent non-control entries from the database as a Flow which is updated
     * when the DB changes.  The list is sorted in descending order based on timestamp.
     *
     * @param count The maximum number of entries to get.
     * @return The entries as a Flow.  The Flow is updated automatically.
     */
    @Query("SELECT * FROM BGReading WHERE " +
                    "isControl = 0 " +
                    "ORDER BY timestamp DESC " +
                    "LIMIT :count")
    Flow<List<BGReading>> loadReadingByCount(int count);

    /**
     * Unlike the other list queries, this one keeps control readings and filters and sorts on
     * dateTime, not timestamp. Both bounds are inclusive under SQL BETWEEN, and results are newest
     * first. A range with start after end matches nothing.
     */
    @Query("SELECT * FROM BGReading WHERE dateTime BETWEEN :startDate AND :endDate ORDER BY dateTime DESC")
    Flow<List<BGReading>> loadAllReadingsForWatch(DateTime startDate, DateTime endDate);
}
