package com.velvevia.ccm.network.rest

import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.model.PostWeightTargetRequest
import com.velvevia.ccm.model.UpdateWeightRequest
import com.velvevia.ccm.model.WeightStatsResponse
import com.velvevia.ccm.model.WeightUploadRequest
import com.velvevia.ccm.model.Weights

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Provides access to the weight REST endpoints
 */
internal interface WeightResource {

    /** Adds a reading as if a scale had sent it; test builds only. */
    @POST("/mobile/v1/users/me/readings/weight/test")
    suspend fun uploadTestWeight(@Body request: WeightUploadRequest): Response<Void>

    @POST("/mobile/v1/users/me/weight/target")
    suspend fun postWeightTarget(@Body request: PostWeightTargetRequest): Response<Void>

    @GET("/mobile/v1/users/me/readings/weight/stats")
    suspend fun getWeightStats(): WeightStatsResponse

    @GET("/mobile/v1/users/me/weight/target")
    suspend fun getWeightTarget(): WeightTarget

    /** Readings from "start", paged by "count" and "offset". */
    @GET("/mobile/v1/users/me/readings/weight")
    suspend fun getWeights(@QueryMap params: Map<String, String>): Weights

    @PATCH("/mobile/v1/users/me/readings/weight/{id}")
    suspend fun updateWeight(@Path("id") id: Long, @Body request: UpdateWeightRequest)
}
