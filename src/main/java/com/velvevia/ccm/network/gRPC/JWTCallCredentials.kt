package com.velvevia.ccm.network.gRPC

import com.velvevia.ccm.user.User
import io.grpc.CallCredentials
import io.grpc.Metadata
import java.util.concurrent.Executor

/**
 * Sends the signed-in user's access token (a JWT) as a bearer Authorization header on every call.
 */
class JWTCallCredentials(val jwt: String) : CallCredentials() {

    override fun applyRequestMetadata(
        requestInfo: RequestInfo,
        appExecutor: Executor,
        applier: MetadataApplier
    ) {
        val headers = Metadata()
        headers.put(AUTHORIZATION_HEADER, "$BEARER_PREFIX$jwt")
        applier.apply(headers)
    }

    companion object {
        private const val BEARER_PREFIX = "Bearer "
        private val AUTHORIZATION_HEADER: Metadata.Key<String> =
            Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

        /** Credentials for the current user; the token is read at each call of this function. */
        @JvmStatic
        fun getVelveviaUserCredentials(): JWTCallCredentials =
            JWTCallCredentials(User.INSTANCE.accessToken ?: "")
    }
}
