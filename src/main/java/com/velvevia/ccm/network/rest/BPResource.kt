/*
 * Three suspend Retrofit calls for blood pressure on the member's own path: one reads summary
 * stats, and two post readings.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.BPReadingStats
import com.velvevia.ccm.model.PostBPRequest
import com.velvevia.ccm.model.PostBPResponse
import com.velvevia.ccm.model.PostMultiBPResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Provides access to the blood pressure REST endpoints
 */
internal interface BPResource {

    @GET("/mobile/v1/users/me/readings/bp/stats")
    suspend fun getBPReadingStats(): BPReadingStats

    /**
     * Sends the whole list in one request body and gets back a batch response type of its own, not
     * PostBPResponse.
     */
    @POST("/mobile/v1/users/me/readings/bp/batch")
    suspend fun postMultiReadings(@Body readings: List<PostBPRequest>): PostMultiBPResponse

    @POST("/mobile/v1/users/me/readings/bp")
    suspend fun postSingleReading(@Body reading: PostBPRequest): PostBPResponse
}
