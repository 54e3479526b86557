/*
 * Uploads activity data: step records are POSTed and active minutes PUT, each as one list, and
 * both return a bodiless Response so callers check the status.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.StepRecord
import com.velvevia.ccm.step.fitbit.activeminutes.ActiveMinute

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Provides access to the steps REST endpoints
 */
internal interface StepsResource {

    @POST("/mobile/v1/users/me/readings/steps")
    suspend fun postStepRecords(@Body stepsRecords: List<StepRecord>): Response<Void>

    @PUT("/mobile/v1/users/me/readings/activeMinutes")
    suspend fun putActiveMinutes(@Body activeMinutes: List<ActiveMinute>): Response<Void>
}
