package com.velvevia.ccm.network.rest

import com.velvevia.ccm.bg.BGNoteBody
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.model.BgData
import com.velvevia.ccm.model.BgTargetsObject
import com.velvevia.ccm.model.TestBGData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Provides access to the blood glucose REST endpoints
 */
internal interface BGResource {

    /** Readings from "start", paged by "count" and "offset". */
    @GET("/mobile/v1/users/me/readings/bg")
    suspend fun getBGData(@QueryMap params: Map<String, String>): BgData

    /** Target ranges from "start". */
    @GET("/mobile/v1/users/me/readings/bg/targets")
    suspend fun getBGTargetRange(@QueryMap params: Map<String, String>): BgTargetsObject

    /** Adds a reading as if a meter had sent it; test builds only. */
    @POST("/mobile/v1/users/me/readings/bg/test")
    suspend fun uploadBGData(@Body data: TestBGData): Response<Void>

    @PATCH("/mobile/v1/users/me/readings/bg/{readingId}")
    suspend fun updateBGReadingWithNote(
        @Body body: BGNoteBody,
        @Path("readingId") readingId: Int
    ): BGReading

    /** Orders test strips ("orderType"); a 400 carries a JSON body with a "code" field. */
    @POST("/mobile/v1/users/me/supplies/orders")
    suspend fun reorderStrips(@Body order: Map<String, String>): Response<Void>
}
