/*
 * Stores blood pressure readings in Room and exposes them as Flows, a paging factory and LiveData,
 * most ordered newest first by readingTime. The two insertOrUpdate methods merge incoming readings
 * with stored ones. loadDuplicate finds a stored row that shares the bpId, or the same time and
 * pressure values. The incoming reading then takes over that row's id, so the write replaces the
 * row instead of adding a second one.
 */
package com.velvevia.ccm.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.velvevia.ccm.db.entity.BPReading
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay

import kotlinx.coroutines.flow.Flow

import org.joda.time.DateTime

@Dao
abstract class BPReadingDao {
    // Updates a stored duplicate (keeping its id, message and baseline flag) or inserts a new reading
    @Transaction
    open suspend fun insertOrUpdate(reading: BPReading) {
        // Only the stored row drives the merge, and the incoming reading object is changed in
        // place, so callers see the reused id and the carried-over fields.
        val duplicate = loadDuplicate(
            reading.bpId.toLong(),
            reading.readingTime,
            reading.systolic,
            reading.diastolic
        )
        if (duplicate != null) {
            reading.id = duplicate.id
            if (reading.message == null) {
                duplicate.message?.let { reading.message = it }
            }
            // The baseline flag can only be turned on here: a stored true survives an incoming
            // false, never the reverse.
            if (!reading.isBaselineCheck) {
                val baseline = duplicate.isBaselineCheck
                if (baseline) {
                    reading.isBaselineCheck = baseline
                }
            }

            update(reading)
        } else {
            insert(reading)
        }
    }

    // Readings with a stored duplicate are updated, the remaining ones inserted
    @Transaction
    open suspend fun insertOrUpdate(readings: List<BPReading>) {
        val savedReadings = mutableListOf<BPReading>()
        // All lookups run before any write, so two readings in the same list that match each other
        // are not merged unless one of them was already stored.
        readings.forEach { reading ->
            val duplicate = loadDuplicate(
                reading.bpId.toLong(),
                reading.readingTime,
                reading.systolic,
                reading.diastolic
            )
            if (duplicate != null) {
                reading.id = duplicate.id
                if (reading.message == null) {
                    duplicate.message?.let { reading.message = it }
                }
                if (!reading.isBaselineCheck) {
                    val baseline = duplicate.isBaselineCheck
                    if (baseline) {
                        reading.isBaselineCheck = baseline
                    }
                }
                savedReadings.add(reading)
            }
        }
        if (savedReadings.isNotEmpty()) {
            updateAll(savedReadings)
        }
        // subtract returns a set, so entries of readings that are equal to each other are inserted
        // only once.
        val newReadings = readings.subtract(savedReadings).toMutableList()
        if (newReadings.isNotEmpty()) {
            insertAll(newReadings)
        }
    }

    @Query("SELECT readingTime FROM BPReading ORDER BY readingTime DESC LIMIT 1")
    abstract fun loadLatestReadingTimeFlow(): Flow<DateTime?>

    @Query("SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC LIMIT :count")
    abstract fun loadSimpleReadingsByCount(count: Int): Flow<List<BPReadingForDisplay>>

    /**
     * Paged source of all readings, newest first, with each page loaded on demand.
     */
    @Query("SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC")
    abstract fun loadAllSimpleReadings(): DataSource.Factory<Int, BPReadingForDisplay>

    @Query("SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading WHERE isBaselineCheck = 1 ORDER BY readingTime DESC")
    abstract fun loadBaselineSimpleReadings(): LiveData<List<BPReadingForDisplay>>

    /**
     * Unlike the other display queries, this one also selects bpId.
     */
    @Query("SELECT id, bpId, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC LIMIT 1")
    abstract fun loadLatestSimpleReading(): Flow<BPReadingForDisplay?>

    @Query("SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime ASC LIMIT 1")
    abstract fun loadFirstSimpleReading(): Flow<BPReadingForDisplay?>

    @Query("SELECT * FROM BPReading ORDER BY readingTime DESC LIMIT 1")
    abstract fun loadLatestFullReading(): Flow<BPReading?>

    @Query("SELECT * FROM BPReading WHERE id = :id")
    abstract fun loadReadingById(id: Long): Flow<BPReading?>

    @Query("SELECT * FROM BPReading WHERE isUploaded = 0")
    abstract suspend fun loadCachedReadings(): List<BPReading>

    /**
     * If several rows match, Room returns the first row of the result.
     */
    @Query("SELECT * FROM BPReading WHERE bpId = :bpId OR (readingTime LIKE :timestamp AND systolic = :systolic AND diastolic = :diastolic)" )
    abstract suspend fun loadDuplicate(bpId: Long, timestamp: DateTime, systolic: Int, diastolic: Int) : BPReading?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(reading: BPReading)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(readings: List<BPReading>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(readings: BPReading)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAll(readings: List<BPReading>)

    /**
     * This is not a suspend function, so the caller must run it off the main thread; Room rejects
     * main-thread queries unless the database allows them.
     */
    @Query("DELETE FROM BPReading")
    abstract fun deleteAll()
}
