package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.ChallengeRequest
import com.velvevia.ccm.model.ChallengeResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Provides access to the challenge REST endpoints
 */
internal interface ChallengeResource {

    /** The user's hypertension baseline challenges, each with its status. */
    @POST("/mobile/v1/users/me/challenges/htn/baseline")
    suspend fun getHTNBaselineChallengeStatus(@Body request: ChallengeRequest): List<ChallengeResponse>
}
