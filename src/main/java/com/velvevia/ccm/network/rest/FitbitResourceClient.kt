/*
 * Builds Fitbit clients with one of two auth interceptors. One adds a bearer token taken from the
 * current user's Fitbit data; the other adds basic auth built from the configured client ID and
 * secret. getResource picks one of them by useBasicAuth and passes it, with the URL and date
 * format, to ApiResources.buildAdapter. Both interceptors are created once with the object and
 * shared by every adapter built from it.
 */
package com.velvevia.ccm.network.rest

import android.util.Base64
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.user.User
import okhttp3.Interceptor
import okhttp3.Response

internal object FitbitResourceClient {
    /**
     * Reads User.INSTANCE.data on every request, so a new access token takes effect without rebuilding the
     * adapter.
     */
    val userAuthInterceptor: Interceptor = Interceptor { chain ->
        attachBearerToken(chain)
    }

    val basicAuthInterceptor: Interceptor = Interceptor { chain ->
        attachBasicAuth(chain)
    }

    private fun attachBearerToken(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val updatedHeaders = originalRequest.headers().newBuilder()

        // With no Fitbit data stored, the request goes out without any Authorization header.
        User.INSTANCE.data.fitbitData?.let { fbData ->
            updatedHeaders.add("Authorization", "Bearer ${fbData.accessToken}")
        }

        val modifiedRequest = originalRequest.newBuilder()
                .headers(updatedHeaders.build())
                .build()

        return chain.proceed(modifiedRequest)
    }

    //Adds a "Basic ...base64-encoded-clientId:clientSecret..." header built from the Fitbit config
    private fun attachBasicAuth(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val updatedHeaders = originalRequest.headers().newBuilder()

        // The config is read per request, so config changes apply to adapters that already exist.
        val fitbitConfig = ChronicCare.chronicCareConfig.fitbitConfig

        val credentials = "${fitbitConfig?.clientId}:${fitbitConfig?.clientSecret}"
        // NO_WRAP keeps the output on one line. The standard alphabet with padding is used, as basic
        // auth expects.
        val encodedAuth = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP).trim()

        updatedHeaders.add("Authorization", "Basic $encodedAuth")
        updatedHeaders.add("Content-Type", "application/x-www-form-urlencoded")

        val modifiedRequest = originalRequest.newBuilder()
                .headers(updatedHeaders.build())
                .build()

        return chain.proceed(modifiedRequest)
    }

    fun getResource(
            useBasicAuth: Boolean,
            url: String = VelveviaUrls.Fitbit.url,
            dateFormat: String?
    ): FitbitResource {
        return ApiResources.buildAdapter(
                clazz = FitbitResource::class.java,
                url = url,
                jsonDateFormat = dateFormat,
                interceptor = if (useBasicAuth) basicAuthInterceptor else userAuthInterceptor
        )
    }
}
