package com.velvevia.ccm.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvevia.ccm.db.entity.WeightReading;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

@Dao
public abstract class WeightReadingDao {

  /**
   * REPLACE deletes any row with a conflicting key and inserts the new one, so an existing reading
   * is overwritten whole.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  public abstract Object insert(@NotNull List<WeightReading> entity,
      @NotNull Continuation<? super Unit> continuation);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  public abstract Object insert(@NotNull WeightReading entity, @NotNull Continuation<? super Unit> continuation);

  /**
   * Rows are matched by primary key. A reading with no stored row changes nothing.
   */
  @Update
  @Nullable
  public abstract Object update(@NotNull WeightReading entity, @NotNull Continuation<? super Unit> continuation);

  @NotNull
  @Query("SELECT * FROM WeightReading ORDER BY timestamp DESC")
  public abstract LiveData<List<WeightReading>> loadAllReadings();

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC")
  public abstract LiveData<List<WeightReading>> loadAllRegularReadings();

  /**
   * BETWEEN includes both ends, so readings exactly at start or end are returned.
   */
  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 AND timestamp BETWEEN :start AND :end ORDER BY timestamp DESC")
  public abstract LiveData<List<WeightReading>> loadRegularReadingsBetweenTimestamps(
      @NotNull DateTime start, @NotNull DateTime end);

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 1 AND timestamp >= :start ORDER BY timestamp DESC")
  public abstract LiveData<List<WeightReading>> loadIrregularReadingsAfterTimestamp(
      @NotNull DateTime start);

  /**
   * Irregular readings are excluded. When no regular reading exists, the LiveData emits null.
   */
  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT 1")
  public abstract LiveData<WeightReading> loadLatestWeightReading();

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT 1")
  public abstract Flow<WeightReading> loadLatestWeightReadingFlow();

  /**
   * The comparison is strict: a reading exactly at time is not returned.
   */
  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 AND timestamp < :time ORDER BY timestamp DESC LIMIT 1")
  public abstract LiveData<WeightReading> getLatestWeightReadingBeforeTimestamp(@NotNull DateTime time);

  /**
   * Unlike the loaders above, this counts irregular readings when picking the latest time.
   */
  @NotNull
  @Query("SELECT timestamp FROM WeightReading ORDER BY timestamp DESC LIMIT 1")
  public abstract Flow<DateTime> loadLatestWeightReadingTime();

  @NotNull
  @Query("SELECT * FROM WeightReading ORDER BY timestamp DESC LIMIT 1")
  public abstract LiveData<WeightReading> loadLatestWeightReadingIncludingIrregular();

  /**
   * SQLite treats a negative LIMIT as no limit, so count below zero returns every regular reading.
   */
  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT :count")
  public abstract LiveData<List<WeightReading>> loadReadingsByCount(int count);

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp DESC LIMIT :count")
  public abstract Flow<List<WeightReading>> loadReadingsByCountAsFlow(int count);

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp ASC LIMIT 1")
  public abstract LiveData<WeightReading> loadFirstReading();

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY timestamp ASC LIMIT 1")
  public abstract Flow<WeightReading> loadFirstReadingFlow();

  /**
   * Among readings of equal weight, which one is returned is left to SQLite.
   */
  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY weight DESC LIMIT 1")
  public abstract LiveData<WeightReading> loadMaxWeightReading();

  @NotNull
  @Query("SELECT * FROM WeightReading WHERE isIrregular = 0 ORDER BY weight ASC LIMIT 1")
  public abstract LiveData<WeightReading> loadMinWeightReading();

  @Nullable
  @Query("SELECT * FROM WeightReading WHERE id = :id")
  public abstract Object loadReadingById(long id,
      @NotNull Continuation<? super WeightReading> continuation);

  /**
   * Fake readings are never returned here, even when marked dirty.
   */
  @Nullable
  @Query("SELECT * FROM WeightReading WHERE isDirty = 1 AND isFake = 0")
  public abstract Object loadDirtyReadings(@NotNull Continuation<? super List<WeightReading>> continuation);

  @Nullable
  @Query("SELECT isDirty FROM WeightReading WHERE id = :id")
  public abstract Object isWeightReadingDirty(long id, @NotNull Continuation<? super Boolean> continuation);

  /**
   * The count includes irregular and fake readings.
   */
  @NotNull
  @Query("SELECT count(*) FROM WeightReading")
  public abstract Flow<Integer> loadWeightsCount();

  @Nullable
  @Query("DELETE FROM WeightReading")
  public abstract Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
