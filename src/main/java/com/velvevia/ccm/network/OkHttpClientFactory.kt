/*
 * Gives the app one shared OkHttpClient, built on the first read of okHttpClient. That client has
 * 90-second connect, write and read timeouts, certificate pins taken from CBridging, and an
 * interceptor that adds an Accept-Language header to each request. The private constructor means
 * everything is reached through the companion object.
 */
package com.velvevia.ccm.network

import com.velvevia.ccm.utils.CBridging
import com.velvevia.ccm.utils.SystemUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientFactory private constructor() {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still build one client,
         * and every later read returns that same instance.
         */
        private val clientLazy = lazy {
            val builder = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

            // Read once here, so pins returned later by CBridging never reach the already-built
            // client.
            val certPinner = certPinner
            builder.certificatePinner(certPinner)

            builder.addInterceptor(languageHeaderInterceptor)

            builder.build()
        }

        private const val TIMEOUT_SECONDS: Long = 90

        val okHttpClient: OkHttpClient
            get() {
                return client
            }

        private val client: OkHttpClient
            get() {
                return clientLazy.value
            }

        /**
         * Each read builds a fresh CertificatePinner by asking CBridging for host and pin pairs;
         * an empty list yields a pinner with no pins.
         */
        val certPinner: CertificatePinner
            get() {
                val builder = CertificatePinner.Builder()
                val hosts = CBridging.cLibGetCertPinning()

                for (host in hosts) {
                    builder.add(host.host, host.pin)
                }

                return builder.build()
            }

        const val CHARLES_TAG = "charles"

        val languageHeaderInterceptor = object : Interceptor {
            @kotlin.Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val request = chain.request()
                val headersBuilder = request.headers().newBuilder()
                // The builder appends rather than replaces, so a request that already has an
                // Accept-Language header ends up with two.
                headersBuilder.add("Accept-Language", SystemUtils.getLanguageTag())
                return chain.proceed(request.newBuilder().headers(headersBuilder.build()).build())
            }
        }
    }

}
