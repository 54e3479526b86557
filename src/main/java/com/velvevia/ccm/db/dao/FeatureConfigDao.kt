/*
 * Keeps the FeatureConfig table in step with an incoming list of configs and lets callers observe
 * one feature's state by name. insertOrUpdate works in one transaction: it deletes stale rows
 * first and then writes the full list with replace-on-conflict.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.db.entity.FeatureConfig
import com.velvevia.ccm.db.entity.FeatureName
import com.velvevia.ccm.db.entity.FeatureState
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class FeatureConfigDao {

    // An empty list clears the table; otherwise stale configs are deleted and the new ones inserted.
    @Transaction
    open suspend fun insertOrUpdate(configs: List<FeatureConfig>) {
        if (configs.isEmpty()) {
            deleteAll()
            return
        }

        val oldConfigs = loadAllFeatures()
        if (oldConfigs.isNotEmpty()) {
            // Staleness is decided by FeatureConfig equality, so a stored row that differs from
            // every incoming config is deleted even if a config with the same name is about to be
            // written.
            val staleConfigs = oldConfigs.filter {
                !configs.contains(it)
            }
            if (staleConfigs.isNotEmpty()) {
                delete(staleConfigs)
            }
        }

        insertAll(configs)
    }

    @Query("DELETE FROM FeatureConfig")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(configs: List<FeatureConfig>)

    @Query("SELECT * FROM FeatureConfig")
    abstract suspend fun loadAllFeatures(): List<FeatureConfig>

    @Query("SELECT state FROM FeatureConfig WHERE name = :name")
    abstract fun loadFeatureStateByName(name: FeatureName): Flow<FeatureState?>

    @Delete
    abstract suspend fun delete(staleConfigs: List<FeatureConfig>)
}
