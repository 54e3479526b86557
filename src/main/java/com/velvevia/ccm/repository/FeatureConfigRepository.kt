/*
 * Syncs feature flags from the remote config API into the local database and exposes each flag's
 * stored state as a stream. Callers run getFeatureConfig to refresh, then observe
 * getFeatureStateByName. Reads always come from the database, not the network.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.FeatureName
import com.velvevia.ccm.db.entity.FeatureState
import com.velvevia.ccm.model.Features
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.FeatureConfigResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The resource defaults to the shared client, and the internal constructor lets code in the module
 * pass a different FeatureConfigResource.
 */
class FeatureConfigRepository internal constructor(
        internal val resource: FeatureConfigResource = ApiResources.getVelveviaFeatureConfigClient()
) : BaseRepository() {
    private val database by lazy { LVDatabase.getInstance() }

    suspend fun getFeatureConfig() {
        val result = callFeatureConfigApi()
        // Only a Success result writes to the database. Any other result is ignored, so previously
        // stored feature states stay in place.
        when (result) {
            is ResponseResult.Success -> {
                database.featureConfigDao().insertOrUpdate(result.data.features)
            }
            else -> {}
        }
    }

    suspend fun callFeatureConfigApi(): ResponseResult<Features> {
        return safeApiCall {
            resource.getFeatureConfig()
        }
    }

    /**
     * Emits null while no state is stored for the name. Repeated identical states are filtered
     * out, so collectors react only to actual changes.
     */
    fun getFeatureStateByName(name: FeatureName): Flow<FeatureState?> {
        return database.featureConfigDao().loadFeatureStateByName(name).distinctUntilChanged()
    }
}
