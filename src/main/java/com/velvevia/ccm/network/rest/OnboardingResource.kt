/*
 * Retrofit calls for the member service's onboarding and launchpad state: onboarding is read,
 * posted and deleted at one path, and the launchpad is read and patched at another.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.LaunchpadStatusResponse
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.model.UpdateLaunchpadStatusRequest
import com.velvevia.ccm.model.UpdateOnboardingStatusRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Provides access to the onboarding and launchpad REST endpoints
 */
internal interface OnboardingResource {

    @GET("/service-member/v1/users/me/onboarding")
    suspend fun getOnboardingStatus(): OnboardingStatusResponse

    /**
     * With no return type, this call and deleteOnboardingStatus discard any body and throw on a
     * non-2xx reply.
     */
    @POST("/service-member/v1/users/me/onboarding")
    suspend fun postOnboardingStatus(@Body request: UpdateOnboardingStatusRequest)

    @DELETE("/service-member/v1/users/me/onboarding")
    suspend fun deleteOnboardingStatus()

    @GET("/service-member/v1/users/me/launchpad")
    suspend fun getJourneyLaunchpadStatus(): LaunchpadStatusResponse

    /**
     * The patch returns the launchpad status as updated.
     */
    @PATCH("/service-member/v1/users/me/launchpad")
    suspend fun updateLaunchpadStatus(@Body request: UpdateLaunchpadStatusRequest): LaunchpadStatusResponse
}
