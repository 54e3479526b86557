/*
 * Declares the suspend Retrofit endpoints for sign-in, MFA, token refresh and revocation, profile
 * reads, device registration, event tracking and sharing. Each call but getPartnerUUID returns a
 * Retrofit Response, so callers check the status code and body themselves. A Retrofit adapter
 * built for this interface, for example through VelveviaResourceClient.getResource, supplies the
 * base URL, headers and token handling.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.user.EmailCoachRequest
import com.velvevia.ccm.user.EventTrackingRequest
import com.velvevia.ccm.user.FirebaseTokenRegisterRequest
import com.velvevia.ccm.user.HealthProfileResponse
import com.velvevia.ccm.user.MFAChallengeData
import com.velvevia.ccm.user.MFAChallengeRequest
import com.velvevia.ccm.user.MFAContactPoints
import com.velvevia.ccm.user.PersonalData
import com.velvevia.ccm.user.ResetPasswordRequest
import com.velvevia.ccm.user.TimeZoneInfo
import com.velvevia.ccm.user.User
import com.velvevia.ccm.user.UserBiometricInfo
import com.velvevia.ccm.user.UserLoginRequest
import com.velvevia.ccm.user.UserLogoutRequest
import com.velvevia.ccm.user.UserPartnerResponse
import com.velvevia.ccm.user.UserRefreshTokenRequest
import com.velvevia.ccm.user.UserShareRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Provides access to the user REST endpoints
 */
internal interface UserResource {

    /**
     * Sends an MFA challenge request and returns the challenge data parsed from the response body.
     */
    @POST("/mobile/v1/users/auth/mfa/challenges")
    suspend fun getMFAChallengeData(@Body request: MFAChallengeRequest): Response<MFAChallengeData>

    @POST("/mobile/v1/users/me/auth")
    suspend fun postUserLogin(@Body request: UserLoginRequest): Response<User.AuthJSONResponse>

    @POST("/mobile/v1/users/me/auth/refresher")
    suspend fun refreshToken(@Body request: UserRefreshTokenRequest): Response<User.AuthJSONResponse>

    /**
     * Response<Void> means only the status code and headers carry the outcome.
     */
    @POST("/mobile/v1/auth/logout")
    suspend fun logoutUser(@Body request: UserLogoutRequest): Response<Void>

    @POST("/mobile/v1/auth/accessTokenRevoker")
    suspend fun revokeAccessToken(): Response<Void>

    /**
     * mfaToken fills the path segment, and Retrofit URL-encodes it.
     */
    @GET("/mobile/v1/users/auth/mfa/{mfaToken}/contactPoints")
    suspend fun getMFAContactPoints(@Path("mfaToken") mfaToken: String): Response<MFAContactPoints>

    /**
     * The sendMsgOnly=true query is part of the fixed path, so every call sends it and callers
     * cannot change it.
     */
    @POST("/mobile/v1/users/me/coaches/scheduling/requests?sendMsgOnly=true")
    suspend fun sendEmailToCoach(@Body request: EmailCoachRequest): Response<Void>

    @POST("/mobile/v1/users/me/mobile/firebase/registration")
    suspend fun registerFirebaseToken(@Body request: FirebaseTokenRegisterRequest): Response<Void>

    @GET("/mobile/v1/users/me/info/personal")
    suspend fun getPersonalData(): Response<PersonalData>

    @GET("/mobile/v1/users/me/info/health")
    suspend fun getHealthProfile(): Response<List<HealthProfileResponse>>

    @GET("/mobile/v1/users/me/auth/biometricLoginInfo")
    suspend fun getUserBiometricLoginInfo(): Response<UserBiometricInfo>

    /**
     * PATCH with no body; the code travels only as the ssoAccessCode query parameter.
     */
    @PATCH("/service-sso-member/user/liv/me/v1/externalId")
    suspend fun sendAccessCode(@Query("ssoAccessCode") baseToken: String): Response<Void>

    /**
     * The {gardafen} placeholder is filled from partnerName.
     */
    @GET("/service-sso-member/v1/auth/partners/{gardafen}/sp/mp/oidc")
    suspend fun getGardafenLoginConf(@Path("gardafen") partnerName: String): Response<Void>

    /**
     * Kotlin callers may omit info, and then a fresh TimeZoneInfo() is serialized as the body.
     */
    @PUT("/mobile/v1/users/me/timezone")
    suspend fun putTimeZone(@Body info: TimeZoneInfo = TimeZoneInfo()): Response<Void>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path instead of
     * the host root.
     */
    @POST("mobile/v1/users/me/info/password/tokens")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<Void>

    @POST("/mobile/v1/users/me/events")
    suspend fun postEventTracking(@Body request: EventTrackingRequest): Response<Void>

    /**
     * Returns the parsed body directly, so a non-2xx status reaches the caller as a thrown
     * Retrofit HttpException, not as a Response.
     */
    @POST("/mobile/v1/users/me/partners/PUBLIC")
    suspend fun getPartnerUUID(): UserPartnerResponse

    /**
     * This is also a relative path, resolved against the base URL's path like resetPassword.
     */
    @POST("mobile/v1/users/me/shares")
    suspend fun shareHSR(@Body request: UserShareRequest): Response<Void>
}
