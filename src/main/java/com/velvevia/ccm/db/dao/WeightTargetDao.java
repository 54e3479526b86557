package com.velvevia.ccm.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.WeightTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class WeightTargetDao {

  /**
   * REPLACE overwrites any row with the same key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  public abstract Object insert(@NotNull WeightTarget entity, @NotNull Continuation<? super Unit> continuation);

  /**
   * With no ORDER BY, SQLite may return any row if the table holds several targets.
   */
  @NotNull
  @Query("SELECT * FROM WeightTarget LIMIT 1")
  public abstract LiveData<WeightTarget> loadTarget();

  @NotNull
  @Query("SELECT * FROM WeightTarget LIMIT 1")
  public abstract Flow<WeightTarget> loadTargetFlow();

  /**
   * Any count above zero becomes true. This call is not suspending and blocks the calling thread.
   */
  @Query("SELECT COUNT(type) FROM WeightTarget WHERE type = :target")
  public abstract boolean isTargetAvailable(@NotNull WeightTarget.WeightTargetType target);

  @Nullable
  @Query("DELETE FROM WeightTarget")
  public abstract Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
