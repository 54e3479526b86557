/*
 * Retrofit declarations for Fitbit: one form-encoded token call and four GETs that share the same
 * user and start-date path and differ only in the activity resource they read.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.StepsActivity
import com.velvevia.ccm.step.fitbit.activeminutes.FairlyActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.LightlyActiveMinute
import com.velvevia.ccm.step.fitbit.activeminutes.VeryActiveMinute
import com.velvevia.ccm.user.FitbitData

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Fitbit's Web API: the OAuth token endpoint and the daily activity time series from [date]
 * (yyyy-MM-dd) to today.
 */
internal interface FitbitResource {

    /**
     * The FieldMap entries are sent as an application/x-www-form-urlencoded body, and the reply is
     * parsed straight into FitbitData's snake_case fields.
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    suspend fun authToken(@FieldMap params: Map<String, String>): FitbitData

    @GET("/1/user/{userId}/activities/minutesFairlyActive/date/{date}/today.json")
    suspend fun getFairlyActiveMinute(
        @Path("userId") userId: String,
        @Path("date") date: String
    ): FairlyActiveMinute

    @GET("/1/user/{userId}/activities/minutesLightlyActive/date/{date}/today.json")
    suspend fun getLightlyActiveMinute(
        @Path("userId") userId: String,
        @Path("date") date: String
    ): LightlyActiveMinute

    @GET("/1/user/{userId}/activities/minutesVeryActive/date/{date}/today.json")
    suspend fun getVeryActiveMinute(
        @Path("userId") userId: String,
        @Path("date") date: String
    ): VeryActiveMinute

    /**
     * Unlike the active-minute calls, steps come back wrapped in Response, so an HTTP error
     * reaches the caller as a status to inspect instead of a thrown exception.
     */
    @GET("/1/user/{userId}/activities/steps/date/{date}/today.json")
    suspend fun getSteps(
        @Path("userId") userId: String,
        @Path("date") date: String
    ): Response<StepsActivity>
}
