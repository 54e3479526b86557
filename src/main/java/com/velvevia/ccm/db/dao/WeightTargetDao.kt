/*
 * Stores the weight target and reads it back; insert replaces a clashing row, and the reads take a
 * single row.
 */
package com.velvevia.ccm.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.WeightTarget
import kotlinx.coroutines.flow.Flow

@Dao
abstract class WeightTargetDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(entity: WeightTarget)

  @Query("SELECT * FROM WeightTarget LIMIT 1")
  abstract fun loadTarget(): LiveData<WeightTarget?>

  @Query("SELECT * FROM WeightTarget LIMIT 1")
  abstract fun loadTargetFlow(): Flow<WeightTarget>

  /**
   * Blocking call; Room maps the count to true when it is not zero, so one matching row gives
   * true.
   */
  @Query("SELECT COUNT(type) FROM WeightTarget WHERE type = :target")
  abstract fun isTargetAvailable(target: WeightTarget.WeightTargetType): Boolean

  @Query("DELETE FROM WeightTarget")
  abstract suspend fun deleteAll()
}
