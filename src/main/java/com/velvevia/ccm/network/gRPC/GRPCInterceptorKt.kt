package com.velvevia.ccm.network.gRPC

import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.network.rest.VelveviaResourceClient
import com.velvevia.ccm.usecase.RefreshTokenUseCase
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import io.grpc.Status

/**
 * Returns true only for UNAUTHENTICATED, or INTERNAL with an expired token, and only when the
 * current token then differs from expiredAuthToken. A null status never retries.
 */
fun Status?.shouldRetryAfterRefresh(expiredAuthToken: String?): Boolean {
    if (this == null) return false
    val isUnauthenticated = code.toStatus() == Status.UNAUTHENTICATED
    val isInternalExpired = code.toStatus() == Status.INTERNAL && Runtime.INSTANCE.isAccessTokenExpired()
    if (isUnauthenticated || isInternalExpired) {
        // refresh the token only if it is still the expired one and no other
        // thread is waiting for the lock, else wait for the lock; retry once
        // the access token has changed
        synchronized(VelveviaResourceClient.accessTokenLock) {
            // Skips refreshing when another caller has already replaced the expired token.
            if (expiredAuthToken == User.INSTANCE.accessToken) {
                if (!VelveviaResourceClient.accessTokenLock.hasQueuedThreads()) {
                    Logger.d("network_debug", "grpc refresh token..")
                    RefreshTokenUseCase().refreshToken()
                } else {
                    Logger.d("network_debug", "waiting for others to release the lock..")
                    VelveviaResourceClient.acquireAccessTokenLock()
                }
            }
        }
        return expiredAuthToken != User.INSTANCE.accessToken
    }
    return false
}
