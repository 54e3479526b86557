package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.Features

import retrofit2.http.GET

/**
 * Provides access to the feature configuration REST endpoint
 */
internal interface FeatureConfigResource {

    @GET("/mobile/v1/users/me/features")
    suspend fun getFeatureConfig(): Features
}
