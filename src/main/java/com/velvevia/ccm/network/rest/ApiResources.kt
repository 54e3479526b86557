/*
 * Builds Retrofit adapters for the network layer and hands out the app's typed REST clients.
 * buildAdapter copies the shared OkHttpClientFactory client and adds an optional interceptor and
 * authenticator. It then calls createAdapter, which wraps that client in a Retrofit instance whose
 * Gson comes from createGson. createGson registers the custom deserializers for the app's models
 * and an adapter for Joda DateTime, so every adapter built here parses those types the same way.
 * The get...Client functions delegate to VelveviaResourceClient and build nothing themselves.
 */
package com.velvevia.ccm.network.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.BPReading
import com.velvevia.ccm.db.entity.BPStats
import com.velvevia.ccm.db.entity.HTNChallengeReveal
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.model.ActionPlanContent
import com.velvevia.ccm.model.InstantSearchResponse
import com.velvevia.ccm.model.ProgramGroup
import com.velvevia.ccm.model.SymptomCollectorContent
import com.velvevia.ccm.network.OkHttpClientFactory
import com.velvevia.ccm.network.deserializer.ActionPlanContentsDeserializer
import com.velvevia.ccm.network.deserializer.BGReadingDeserializer
import com.velvevia.ccm.network.deserializer.BPReadingDeserializer
import com.velvevia.ccm.network.deserializer.BPStatsDeserializer
import com.velvevia.ccm.network.deserializer.DeviceDeserializer
import com.velvevia.ccm.network.deserializer.HTNChallengeRevealDeserializer
import com.velvevia.ccm.network.deserializer.InstantSearchDeserializer
import com.velvevia.ccm.network.deserializer.SymptomCollectorContentDeserializer
import com.velvevia.ccm.network.deserializer.WeightTargetDeserializer
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiResources {
    const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash. Endpoint paths
     * that begin with a slash, as those in EnrollmentResource and FoodLoggerResource do, resolve
     * from the host root, so any path in baseUrl is dropped. Each call creates a new Retrofit and
     * a new interface proxy; nothing is cached here.
     */
    fun <T> createAdapter(client: OkHttpClient, clazz: Class<T>, baseUrl: String, jsonDateFormat: String? = null): T {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(createGson(jsonDateFormat)))
                .build()

        return retrofit.create(clazz)
    }

    fun <T> buildAdapter(
        clazz: Class<T>,
        url: String,
        jsonDateFormat: String? = null,
        interceptor: Interceptor? = null,
        authenticator: Authenticator? = null
    ): T {
        // newBuilder leaves the shared client untouched while the copy keeps its connection pool,
        // dispatcher and existing interceptors, so anything added below affects only this adapter.
        val clientBuilder = OkHttpClientFactory.okHttpClient.newBuilder()

        interceptor?.let {
            // Added as an application interceptor, it runs after any interceptors the shared
            // client already had, and once per call even when the call follows redirects.
            clientBuilder.addInterceptor(it)
        }

        authenticator?.let {
            // OkHttp consults the authenticator only when a response comes back 401; it returns
            // either a request to retry or null to give up.
            clientBuilder.authenticator(it)
        }

        val client = clientBuilder.build()
        return createAdapter(client, clazz, url, jsonDateFormat)
    }

    fun createGson(jsonDateFormat: String? = null): Gson {
        // registerTypeAdapter binds each deserializer to that exact class, so subclasses of these
        // models fall back to Gson's reflective parsing.
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(ProgramGroup::class.java, DeviceDeserializer())
            .registerTypeAdapter(BPReading::class.java, BPReadingDeserializer())
            .registerTypeAdapter(BPStats::class.java, BPStatsDeserializer())
            .registerTypeAdapter(HTNChallengeReveal::class.java, HTNChallengeRevealDeserializer())
            .registerTypeAdapter(WeightTarget::class.java, WeightTargetDeserializer())
            .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
            .registerTypeAdapter(ActionPlanContent::class.java, ActionPlanContentsDeserializer())
            .registerTypeAdapter(SymptomCollectorContent::class.java, SymptomCollectorContentDeserializer())
            .registerTypeAdapter(BGReading::class.java, BGReadingDeserializer())
            .registerTypeAdapter(InstantSearchResponse::class.java, InstantSearchDeserializer())

        // setDateFormat governs java.util.Date fields only; DateTime fields keep using
        // DateTimeAdapter whatever pattern is given, and a null format leaves Gson's default date
        // handling.
        jsonDateFormat?.let {
            gsonBuilder.setDateFormat(it)
        }

        return gsonBuilder.create()
    }

    /**
     * Enrollment, food logger, onboarding and SSO clients come from getGardafenResource; all other
     * clients come from getResource. The refresh flag is passed through unchanged.
     */
    fun getEnrollmentClient(refresh: Boolean = false): EnrollmentResource {
        return VelveviaResourceClient.getGardafenResource(EnrollmentResource::class.java, refresh)
    }
    fun getFoodLoggerClient(refresh: Boolean = false): FoodLoggerResource = VelveviaResourceClient.getGardafenResource(FoodLoggerResource::class.java, refresh)

    fun getVelveviaBGClient(refresh: Boolean = false): BGResource {
        return VelveviaResourceClient.getResource(BGResource::class.java, refresh)
    }

    fun getVelveviaBPClient(refresh: Boolean = false): BPResource {
        return VelveviaResourceClient.getResource(BPResource::class.java, refresh)
    }

    fun getVelveviaChallengeClient(refresh: Boolean = false): ChallengeResource {
        return VelveviaResourceClient.getResource(ChallengeResource::class.java, refresh)
    }

    fun getVelveviaDeviceClient(refresh: Boolean = false): DeviceResource {
        return VelveviaResourceClient.getResource(DeviceResource::class.java, refresh)
    }

    fun getVelveviaFeatureConfigClient(refresh: Boolean = false): FeatureConfigResource {
        return VelveviaResourceClient.getResource(FeatureConfigResource::class.java, refresh)
    }

    fun getVelveviaStepClient(refresh: Boolean = false): StepsResource {
        return VelveviaResourceClient.getResource(StepsResource::class.java, refresh)
    }

    fun getVelveviaUserClient(refresh: Boolean = false): UserResource {
        return VelveviaResourceClient.getResource(UserResource::class.java, refresh)
    }

    fun getVelveviaWeightClient(refresh: Boolean = false): WeightResource {
        return VelveviaResourceClient.getResource(WeightResource::class.java, refresh)
    }

    fun getOnboardingClient(refresh: Boolean = false): OnboardingResource {
        return VelveviaResourceClient.getGardafenResource(OnboardingResource::class.java, refresh)
    }

    /**
     * This uses the same UserResource interface as getVelveviaUserClient but obtains it through
     * getGardafenResource.
     */
    fun getGardafenSSOClient(refresh: Boolean = false): UserResource {
        return VelveviaResourceClient.getGardafenResource(UserResource::class.java, refresh)
    }
}
