/*
 * Builds Retrofit adapters for resource interfaces and fits each with an OkHttp interceptor, plus
 * a token-refresh authenticator for authenticated clients. Non-auth clients send Basic credentials
 * derived from the client secret. Auth clients send a Bearer token from User.INSTANCE.accessToken
 * and fall back to Basic when it is null. Both add apikey, User-Agent and Content-Type and log
 * each response with key headers masked. When OkHttp passes an auth challenge to the
 * authenticator, threads coordinate on accessTokenLock so that only one refreshes the token while
 * the others wait, and each then retries with the new token.
 */
package com.velvevia.ccm.network.rest

import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Conf
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.extensions.getVersionCode
import com.velvevia.ccm.extensions.getVersionName
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.usecase.RefreshTokenUseCase
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * A singleton that gives access (through the use of [ApiResources]) to REST resources
 * that implement endpoints for specific domain areas.
 */
object VelveviaResourceClient {
    const val NETWORK_DEBUG_TAG = "network_debug"
    /**
     * Response header whose value is copied into the network log.
     */
    const val REQUEST_UUID_KEY = "X-REQUEST-UUID"
    private const val LOG_TAG = "VelveviaResourceClient"

    /**
     * Starts with zero permits, so waiters block until releaseAccessTokenLock hands out permits or
     * one second passes. The same object also serves as the monitor in refreshAndRetry.
     */
    val accessTokenLock = Semaphore(0)

    /**
     * Obtains an instance of the requested REST resource. If [nonAuth] is true, a client that supports
     * basic auth will be returned instead.
     */
    fun <T> getResource(clazz: Class<T>, nonAuth: Boolean): T {
        // Only authenticated clients get the authenticator, so Basic-only requests never trigger a
        // token refresh.
        return ApiResources.buildAdapter(clazz, VelveviaUrls.Velvevia.url, interceptor = getInterceptor(nonAuth), authenticator = if (nonAuth) null else tokenRefreshAuthenticator)
    }

    fun <T> getGardafenResource(clazz: Class<T>, nonAuth: Boolean): T {
        // Same wiring as getResource, but against the Gardafen login base URL.
        return ApiResources.buildAdapter(clazz, VelveviaUrls.GardafenLoginBase.url, interceptor = getInterceptor(nonAuth), authenticator = if (nonAuth) null else tokenRefreshAuthenticator)
    }

    private fun getInterceptor(nonAuth: Boolean): Interceptor = if (nonAuth) nonAuthInterceptor else authInterceptor

    @VisibleForTesting
    fun <T> getResource(clazz: Class<T>, nonAuth: Boolean, url: String): T {
        // Lets tests point the same interceptor and authenticator wiring at any URL.
        return ApiResources.buildAdapter(clazz, url, interceptor = getInterceptor(nonAuth), authenticator = if (nonAuth) null else tokenRefreshAuthenticator)
    }

    private val nonAuthInterceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()

            val builder: Headers.Builder = request.headers().newBuilder()
            addDefaultHeaders(builder)
            // Appended after the default headers, and computed anew from Conf on each request.
            builder.add("Authorization", "Basic $authHeader")
            val newRequest = request.newBuilder().headers(builder.build()).build()
            val response: Response = chain.proceed(newRequest)

            // Logged after proceed so the status code and response headers are known.
            logResponse(newRequest, response)

            return response
        }
    }

    private val authInterceptor: Interceptor = Interceptor {
        // Authorization is set before the default headers are added, and withAuthHeader replaces
        // any Authorization value the request already had.
        val request: Request = withAuthHeader(it.request(), User.INSTANCE.accessToken)
        val builder: Headers.Builder = request.headers().newBuilder()
        addDefaultHeaders(builder)

        val token: String? = User.INSTANCE.accessToken

        val authedRequest = request.newBuilder().headers(builder.build()).build()
        val response: Response = it.proceed(authedRequest)
        logResponse(authedRequest, response)

        return@Interceptor response
    }

    private fun addDefaultHeaders(builder: Headers.Builder) {
        val context = ChronicCare.appContext
        // The two User-Agent forms differ in format: with versionName 2.3 and versionCode 45, the
        // second ends in "2.3(45)" and the first ends in "/2.3+45".
        val userAgent = if (Runtime.INSTANCE.isOneApp()) {
            "CCM SDK/0.6.1+1 ${
                    String.format(
                        context.getString(R.string.user_agent_value),
                        context.getString(R.string.user_agent_value_identifier)
                    )
            }/${context.getVersionName()}+${context.getVersionCode()}"
        } else {
            String.format(
                context.getString(R.string.user_agent_value),
                context.getString(R.string.user_agent_value_identifier)
            ) + " ${context.getVersionName()}(${context.getVersionCode()})"
        }

        builder
            .add("apikey", Conf.getApiKey())
            .add("User-Agent", userAgent)
        builder.add("Content-Type", "application/json")
    }

    /**
     * A null token yields Basic credentials, so a request still goes out before any access token
     * exists.
     */
    private fun withAuthHeader(request: Request, token: String?): Request { // token value can be null
        return request.newBuilder()
            .header("Authorization", if (token == null) "Basic $authHeader" else "Bearer $token").build()
    }

    fun acquireAccessTokenLock() {
        Logger.d(NETWORK_DEBUG_TAG, "Acquire lock..")
        // The boolean result is ignored, so the caller continues either when a permit arrives or
        // when the one-second timeout ends.
        accessTokenLock.tryAcquire(
            1, TimeUnit.SECONDS
        )
    }

     fun releaseAccessTokenLock() {
        if (accessTokenLock.hasQueuedThreads()) {
            // Releases one permit for each queued thread so every waiter wakes; queueLength is
            // only an estimate.
            accessTokenLock.release(accessTokenLock.queueLength)
            Logger.d(NETWORK_DEBUG_TAG, "lock released")
        } else {
            Logger.d(NETWORK_DEBUG_TAG, "no lock to release")
        }
    }

    val authHeader: String
        get() {
            val base64AuthHeader: String = "mobileIosV1:" + Conf.getClientSecret()
            // Base64.DEFAULT appends a newline, and trim strips it so the header value stays on
            // one line.
            return Base64.encodeToString(base64AuthHeader.toByteArray(), Base64.DEFAULT).trim()
        }

    private val tokenRefreshAuthenticator: Authenticator =
        object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // The first 401 has no prior response (count 0) and its retry's 401 has one (count
                // 1); both refresh. A third 401 (count 2) returns null, which gives up.
                return if (countPriorResponses(response) > 1) {
                    // give up, we've already attempted to auth, get unauthed
                    null
                } else {
                    refreshAndRetry(response)
                }
            }

            private fun refreshAndRetry(response: Response): Request? {
                return try {
                    Logger.d(
                        NETWORK_DEBUG_TAG,
                        "retrofit token expired, url = ${response.request().url()}"
                    )
                    // The header holds "Bearer <token>" or "Basic <credentials>". The part after
                    // the space is compared with User.INSTANCE.accessToken to tell whether another thread
                    // has already refreshed.
                    val currentToken = response.request().header("Authorization")?.substringAfter(" ")
                    // SINGLETON LOCK
                    synchronized(accessTokenLock) {
                        // token haven't been refreshed
                        if (currentToken == User.INSTANCE.accessToken) {
                            // other requests are waiting on the lock, hold off a second, wait for new token.
                            if (!accessTokenLock.hasQueuedThreads()) {
                                // Runs while holding the monitor, so threads that enter afterwards
                                // see the changed token and skip the refresh.
                                Logger.d(NETWORK_DEBUG_TAG, "retrofit refresh token..")
                                // Whether a retry follows depends only on
                                // User.INSTANCE.accessToken differing from currentToken after this
                                // call.
                                RefreshTokenUseCase().refreshToken()
                            }
                            else {
                                Logger.d(NETWORK_DEBUG_TAG, "waiting for others to release the lock..")
                                // Waits while still inside the synchronized block, for up to one
                                // second.
                                acquireAccessTokenLock()
                            }
                        }
                    }
                    // Re-read after leaving the lock so any refresh done by this or another thread
                    // is seen.
                    val newToken = User.INSTANCE.accessToken
                    Logger.d(
                        NETWORK_DEBUG_TAG,
                        "retrofit retry = ${(currentToken != newToken)}, url = ${response.request().url()}"
                    )
                    // For example, a request sent with "abc" when the store now holds "xyz" is
                    // rebuilt with "Bearer xyz". If the store still holds "abc", null hands the
                    // 401 back to the caller.
                    if (currentToken != newToken) {
                        withAuthHeader(response.request(), newToken)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    // Any failure, including one thrown during the refresh, hands the original
                    // failed response back to the caller.
                    null
                }
            }
        }

    private fun countPriorResponses(response: Response): Int {
        var count = 0
        // Walks the chain of earlier responses that OkHttp keeps for each retry or redirect.
        var prev = response.priorResponse()
        while (prev != null) {
            count++
            prev = prev.priorResponse()
        }
        return count
    }

    private fun logResponse(request: Request, response: Response) {
        val url = request.url()
        val statusCode = response.code()
        val requestUUID = response.header(REQUEST_UUID_KEY)
        val formattedHeaders = formatHeadersForLog(request.headers())

        val errorLogMessage = formatLogMessage(request.method(), url, statusCode, requestUUID, formattedHeaders)

        // 2xx responses log as success and 4xx/5xx as failure with the network state; other codes
        // such as 3xx are not logged.
        when {
            response.isSuccessful -> {
                Logger.networkSuccess(LOG_TAG, errorLogMessage)
            }
            statusCode in 400..599 -> {
                Logger.networkFailure(LOG_TAG, "$errorLogMessage\n• Network Connection ${Runtime.INSTANCE.getNetworkState()}")
            }
        }
    }

    @VisibleForTesting
    fun formatLogMessage(method: String, url: HttpUrl, statusCode: Int, requestUUID: String?, formattedHeaders: String): String {
        return "• Request URL: $method $url \n• Status Code: $statusCode " +
                "\n• Request Headers: [$formattedHeaders] \n• Request UUID: $requestUUID"
    }

    @VisibleForTesting
    fun formatHeadersForLog(headers: Headers): String {
        // Masking for access key ( apikey, accessToken)
        val headersToMask = arrayListOf("apikey", "Authorization")

        return buildString {
            (0 until headers.size()).map { headers.name(it) to headers.value(it) }.forEachIndexed { index, header ->
                append(header.first)
                append(": ")
                // Matches case-insensitively and yields the matched name or null; only apikey and
                // Authorization values shrink to their last 10 characters.
                val maskFirstHalf = headersToMask.firstOrNull { it.equals(header.first, ignoreCase = true) }
                if (!maskFirstHalf.isNullOrBlank())
                    append(RemoteLoggerUtils.getLast10CharactersOfString(header.second))
                else
                    append(header.second)
                // Puts a separator between entries but none after the last one.
                if (index != headers.size() - 1) {
                    append(", ")
                }
            }
        }
    }
}
