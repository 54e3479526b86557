/*
 * Declares the enrollment call that fetches a migration access code, sending purpose=IDP_SAML
 * unless another claim is given.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.clientmigration.AccessCodeResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface EnrollmentResource {
    @GET("/v1/users/me/auth/accessCodeFromJWT")
    suspend fun getMigrationAccessCode(@Query("purpose") claim: String = "IDP_SAML"): AccessCodeResponse

}
