/*
 * Room DAO for weight readings: writes replace rows with a clashing key, and most reads are
 * LiveData or Flow queries that re-run when the WeightReading table changes. Most reads keep only
 * regular readings (isIrregular = 0), and the ones that take irregular readings too say so.
 * Ordering by timestamp descending with a LIMIT picks the latest readings.
 */
package com.velvevia.ccm.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velvevia.ccm.db.entity.WeightReading
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

@Dao
abstract class WeightReadingDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(entity: List<WeightReading>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(entity: WeightReading)

  /**
   * Matches the row by primary key; a reading with no stored row changes nothing and is not
   * inserted.
   */
  @Update
  abstract suspend fun update(entity: WeightReading)

  @Query("SELECT * FROM WeightReading ORDER BY timestamp DESC")
  abstract fun loadAllReadings(): LiveData<List<WeightReading>>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC")
  abstract fun loadAllRegularReadings(): LiveData<List<WeightReading>>

  /**
   * BETWEEN includes both ends, so readings exactly at start or end are kept.
   */
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 AND timestamp BETWEEN :start AND :end ORDER BY timestamp DESC")
  abstract fun loadRegularReadingsBetweenTimestamps(
      start: DateTime, end: DateTime): LiveData<List<WeightReading>>

  /**
   * Only irregular readings, from start on, inclusive.
   */
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 1 AND timestamp >= :start ORDER BY timestamp DESC")
  abstract fun loadIrregularReadingsAfterTimestamp(
      start: DateTime): LiveData<List<WeightReading>>

  /**
   * Emits null while no regular reading is stored.
   */
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT 1")
  abstract fun loadLatestWeightReading(): LiveData<WeightReading>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT 1")
  abstract fun loadLatestWeightReadingFlow(): Flow<WeightReading?>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 AND timestamp < :time ORDER BY timestamp DESC LIMIT 1")
  abstract fun getLatestWeightReadingBeforeTimestamp(time: DateTime): LiveData<WeightReading>

  /**
   * Counts irregular readings too, unlike loadLatestWeightReading.
   */
  @Query("SELECT timestamp FROM WeightReading ORDER BY timestamp DESC LIMIT 1")
  abstract fun loadLatestWeightReadingTime(): Flow<DateTime>

  @Query("SELECT * FROM WeightReading ORDER BY timestamp DESC LIMIT 1")
  abstract fun loadLatestWeightReadingIncludingIrregular(): LiveData<WeightReading>

  /**
   * The newest count regular readings; a negative count means no limit in SQLite.
   */
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT :count")
  abstract fun loadReadingsByCount(count: Int): LiveData<List<WeightReading>>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT :count")
  abstract fun loadReadingsByCountAsFlow(count: Int): Flow<List<WeightReading>>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp ASC LIMIT 1")
  abstract fun loadFirstReading(): LiveData<WeightReading>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp ASC LIMIT 1")
  abstract fun loadFirstReadingFlow(): Flow<WeightReading>

  /**
   * Heaviest regular reading; with several of equal weight, which one is returned is not fixed by
   * the query.
   */
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY weight DESC LIMIT 1")
  abstract fun loadMaxWeightReading(): LiveData<WeightReading>

  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY weight ASC LIMIT 1")
  abstract fun loadMinWeightReading(): LiveData<WeightReading>

  /**
   * Looks up by id among all readings, irregular ones included; null when absent.
   */
  @Query("SELECT * FROM WeightReading WHERE id = :id")
  abstract suspend fun loadReadingById(id: Long): WeightReading?

  @Query("SELECT * FROM WeightReading WHERE isDirty = 1 AND isFake = 0")
  abstract suspend fun loadDirtyReadings(): List<WeightReading>

  /**
   * Null when no row has this id, so callers can tell a missing reading from a clean one.
   */
  @Query("SELECT isDirty FROM WeightReading WHERE id = :id")
  abstract suspend fun isWeightReadingDirty(id: Long): Boolean?

  @Query("SELECT count(*) FROM WeightReading")
  abstract fun loadWeightsCount(): Flow<Int>

  @Query("DELETE FROM WeightReading")
  abstract suspend fun deleteAll()
}
