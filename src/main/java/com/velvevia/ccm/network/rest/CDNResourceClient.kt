/*
 * Builds CDN clients that send a cached etag as If-None-Match and log the outcome of each fetch.
 * Each getter builds a fresh adapter through ApiResources.buildAdapter, with an interceptor that
 * captures the given etag, so a changed etag needs a new adapter. The interceptor adds the header
 * and proceeds. It then passes the modified request and its response to logFetchResult, which
 * formats the message with formatLogMessage and formatEtagHeaders.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.lvmobilitycommons.utils.Logger
import java.net.HttpURLConnection
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object CDNResourceClient {
    const val TAG = "CDNResourceClient"
    const val HEADER_ETAG_REQUEST = "If-None-Match"
    const val HEADER_ETAG_RESPONSE = "etag"

    fun getResource(etag: String?) = ApiResources.buildAdapter(
            clazz = CDNResource::class.java,
            url = VelveviaUrls.CDN.url,
            interceptor = getHeaderInterceptor(etag)
    )

    fun getCDNActionPlanResource(etag: String?) = ApiResources.buildAdapter(
        clazz = CDNResource::class.java,
        url = VelveviaUrls.CDNActionPlan.url,
        interceptor = getHeaderInterceptor(etag)
    )

    fun getHeaderInterceptor(etag: String?) = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val updatedHeaders = originalRequest.headers().newBuilder()

            // A null etag sends no conditional header, so the server returns the full content; add
            // appends, so a request that already carries If-None-Match ends up with two.
            etag?.let { updatedHeaders.add(HEADER_ETAG_REQUEST, it) }

            val modifiedRequest = originalRequest.newBuilder()
                    .headers(updatedHeaders.build())
                    .build()

            val response = chain.proceed(modifiedRequest)
            // The modified request is logged so that the sent etag appears; logging reads only
            // headers, leaving the response body unread for the caller.
            logFetchResult(modifiedRequest, response)

            return response
        }
    }

    fun logFetchResult(request: Request, response: Response) {
        val url = request.url()
        val requestHeaders = request.headers()
        val responseHeaders = response.headers()

        // Only 200 and 304 count as success; any other code, including other 2xx codes, is logged
        // as a failure.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                val headersValue = formatEtagHeaders(requestHeaders, responseHeaders)
                val logMessage = formatLogMessage("Content-JSON Fetched", url, response.code(), headersValue)
                Logger.networkSuccess(TAG, logMessage)
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                // A 304 means the sent etag matched, so the headers are not logged
                val logMessage = formatLogMessage("Content-JSON Fetched", url, response.code())
                Logger.networkSuccess(TAG, logMessage)
            }
            else -> {
                val logMessage = formatLogMessage("Content-JSON Fetch Failed", url, response.code())
                Logger.networkFailure(TAG, logMessage)
            }
        }
    }

    fun formatLogMessage(prefix: String, url: HttpUrl, status: Int, headers: String? = null): String =
            "[$prefix]\n" +
                    "• Request URL: $url \n" +
                    "• Status Code: $status \n" +
                    "• Headers: [$headers]"

    fun formatEtagHeaders(requestHeaders: Headers, responseHeaders: Headers): String {
        // OkHttp header lookup ignores case, so the lowercase name still matches an ETag response
        // header; a missing header prints as null, e.g. "If-None-Match: null, etag: abc1".
        val sentEtag = "$HEADER_ETAG_REQUEST: ${requestHeaders[HEADER_ETAG_REQUEST]}"
        val receivedEtag = "$HEADER_ETAG_RESPONSE: ${responseHeaders[HEADER_ETAG_RESPONSE]}"

        return "$sentEtag, $receivedEtag"
    }
}
