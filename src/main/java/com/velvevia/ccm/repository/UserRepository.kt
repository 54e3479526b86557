/*
 * Fetches and caches the signed-in user's personal data, loads the health profile and partner
 * UUID, and posts event tracking, timezone, coach email and share requests through a UserResource
 * client. Each network call goes through safeApiCall, and its ResponseResult is split into Success
 * with a 2xx or non-2xx response, HttpError and other results. The profile stream combines the
 * active state of the blood glucose and weight metric variants with a shared state flow of health
 * profile data. That state flow holds null until getProfile fetches a profile and emits it.
 */
package com.velvevia.ccm.repository

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.HealthProfileData
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.UserResource
import com.velvevia.ccm.timezone.TimezoneSettings
import com.velvevia.ccm.user.EmailCoachRequest
import com.velvevia.ccm.user.EventTrackingRequest
import com.velvevia.ccm.user.HealthProfileResponse
import com.velvevia.ccm.user.MessageDestination
import com.velvevia.ccm.user.User
import com.velvevia.ccm.user.UserShareRequest
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLogger
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Headers
import org.json.JSONObject

class UserRepository() : BaseRepository() {
    companion object {
        private const val TAG = "UserRepository"
        private const val MULTICOND_TYPE = "MULTICOND"
        private const val SHARE_ID = -180
        private const val EMAIL_DESTINATION = "EMAIL"
    }

    /**
     * Defaults to the same client as the internal constructor's default and is replaced by the
     * secondary constructors.
     */
    private var resource: UserResource = ApiResources.getVelveviaUserClient(true)

    /**
     * Called with no argument, getVelveviaUserClient(true) runs once for the default argument and
     * once more in the property initializer reached through this(). The assignment then keeps the
     * argument's client.
     */
    internal constructor(resource: UserResource = ApiResources.getVelveviaUserClient(true)) : this() {
        this.resource = resource
    }

    /**
     * Public entry point that picks the authenticated or unauthenticated user client; the client
     * built by the property initializer is replaced.
     */
    constructor(useAuthentication: Boolean) : this() {
        resource = ApiResources.getVelveviaUserClient(useAuthentication)
    }

    /**
     * Outcome of loadUserInfoAsync; a cache hit also counts as STATUS_SUCCESS.
     */
    enum class PersonalDataStatus { STATUS_SUCCESS, STATUS_FAIL }

    /**
     * bgWeightPair holds (blood glucose active, weight active), in that order.
     */
    data class ProfileData(
        val bgWeightPair: Pair<Boolean, Boolean>,
        val healthProfileData: HealthProfileData
    )

    // region init
    private fun putRequestUuid(json: JSONObject, headers: Headers? = null) {
        /**
         * Does nothing when headers is null or has no X-REQUEST-UUID; otherwise adds the header
         * value under the requestId attribute.
         */
        headers?.get("X-REQUEST-UUID")?.let { id ->
            json.put(EventsHelper.EventAttributesNames.requestId.getAttributeName(), id)
        }
    }

    /**
     * Lazy, so the controller is built only when observeBgWeightStatusPair is first called.
     */
    private val metricVariantController: MetricVariantDataController by lazy { MetricVariantDataController() }

    // endregion

    // region Profile Flow
    private val healthProfileFlow = MutableStateFlow<HealthProfileData?>(null)

    /**
     * combine emits only after both sources have emitted once. Because healthProfileFlow starts at
     * null, collectors get null until getProfile has emitted a profile.
     */
    fun observeProfile(): Flow<ProfileData?> {
        return combine(
            observeBgWeightStatusPair(),
            healthProfileFlow
        ) { bgWeightPair, healthProfileData ->
            healthProfileData?.let {
                // For example, BG active and weight inactive with profile data P give
                // ProfileData((true, false), P).
                ProfileData(bgWeightPair, healthProfileData)
            }
        }
    }

    private fun observeBgWeightStatusPair(): Flow<Pair<Boolean, Boolean>> =
        metricVariantController.metricVariantsFlow
            .map { metricVariantsMap ->
                val bgStatus = metricVariantsMap[MetricName.BLOOD_GLUCOSE]?.isActive() ?: false
                // A metric missing from the map counts as inactive, so an empty map yields (false,
                // false).
                val weightStatus = metricVariantsMap[MetricName.WEIGHT]?.isActive() ?: false
                // distinctUntilChanged stops repeated pairs, such as (true, false) twice, from
                // re-triggering combine.
                Pair(bgStatus, weightStatus)
            }.distinctUntilChanged()
    // endregion

    // region User Profile
    suspend fun loadUserInfoAsync(force: Boolean): PersonalDataStatus =
        withContext(Dispatchers.IO) {
            // Runs the network call and the User storage update on the IO dispatcher.
            loadUserInfo(force)
        }

    private suspend fun loadUserInfo(force: Boolean): PersonalDataStatus {
        when {
            // When personalData is initialized and force is false, returns success with no request
            // and no analytics event.
            User.INSTANCE.data.personalData.isInitialized && !force -> return PersonalDataStatus.STATUS_SUCCESS
            else -> {
                val jsonObject = JSONObject()
                val response = safeApiCall { resource.getPersonalData() }
                when {
                    response is ResponseResult.Success && response.data.isSuccessful -> {
                        // A successful response with an empty body still returns STATUS_SUCCESS,
                        // but User.INSTANCE.data and the stored data stay unchanged.
                        response.data.body()?.let {
                            jsonObject.put(EventsHelper.EventAttributesNames.email.getAttributeName(), it.email)
                            // The stored value is re-read below so the analytics identity calls
                            // use what User.INSTANCE now holds.
                            User.INSTANCE.data.personalData = it
                            User.INSTANCE.data.personalData?.let { personalData ->
                                AnalyticsHelper.identifyMixpanelEventsWithID(personalData.email)
                                AnalyticsHelper.identifyMixpanelUser(personalData.email)
                                AnalyticsHelper.setPeopleProperties(personalData.email, "${it.firstName} ${personalData.lastName}")
                                AnalyticsHelper.trackEvent(EventsHelper.EventNames.memberInfoReceived.getEventName(), null)
                            }
                            // Persists only after personalData has been replaced, and only then
                            // pushes the user info to the wearable and sets the remote logger
                            // identifier.
                            User.INSTANCE.saveData()
                            Runtime.INSTANCE.updateUserInfoToWear()
                            RemoteLogger.setDeviceIdentifier(it.email)
                        }
                        // Code and request UUID are added on every 2xx result, so the event
                        // carries the email only when a body was present.
                        jsonObject.put(EventsHelper.EventAttributesNames.code.getAttributeName(), response.data.code())
                        putRequestUuid(jsonObject, response.data.headers())
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.getProfileApiResponse.getEventName(), jsonObject)
                        return PersonalDataStatus.STATUS_SUCCESS
                    }
                    // A non-2xx response only logs and sends no analytics event, then falls
                    // through to STATUS_FAIL.
                    response is ResponseResult.Success && !response.data.isSuccessful -> {
                        Logger.d(TAG, "loadUserInfo(): Bad URL")
                    }
                    // The error event carries the exception message but no response code. Any
                    // other result type falls into the empty branch and fails without tracking.
                    response is ResponseResult.Error -> {
                        jsonObject.put(
                            EventsHelper.EventAttributesNames.errorMessage.getAttributeName(),
                            response.exception.message
                        )
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.getProfileApiResponse.getEventName(), jsonObject)
                    }
                    else -> {
                    } // intentionally empty
                }
                return PersonalDataStatus.STATUS_FAIL
            }
        }
    }
    // endregion

    // region Health Profile Data
    suspend fun getHealthProfile(): List<HealthProfileResponse>? {
        // Stays null unless a Success result supplies a body, so every failure path returns null.
        var healthProfileResponse: List<HealthProfileResponse>? = null
        when (val response = safeApiCall { resource.getHealthProfile() }) {
            is ResponseResult.Success -> {
                healthProfileResponse = response.data.body()
            }
            is ResponseResult.HttpError -> {
                // The non-fatal message carries the HTTP code, for example "<responseCode>
                // 500--<getHealthProfileDataFailed>".
                val exception = Exception(
                    "${EventsHelper.EventAttributeValues.responseCode.getAttributeName()} ${response.code}--${EventsHelper.NonFatalEventNames.getHealthProfileDataFailed.getNonFatalEventName()}")
                exception.report()
                Logger.e(TAG, "loadHealthProfile() response error", exception)
            }
            else -> {
                // The message has no code because these results carry none.
                val exception = Exception(
                    "${EventsHelper.EventAttributeValues.responseCode.getAttributeName()} --${EventsHelper.NonFatalEventNames.getHealthProfileDataFailed.getNonFatalEventName()}")
                exception.report()
                Logger.e(TAG, "loadHealthProfile() response error", exception)
            }
        }
        return healthProfileResponse
    }

    suspend fun getPartnerUUID(): String? {
        val response = safeApiCall { resource.getPartnerUUID() }
        return if (response is ResponseResult.Success) {
            // Returns null for any non-Success result, or when the response data is null.
            response.data?.uuid
        } else {
            null
        }
    }
    // endregion

    // region Home Screen
    suspend fun getProfile(): Flow<ProfileData?> {
        // Emits before returning, so the returned flow already sees the new value. A failed fetch
        // emits null, which clears a previously held profile and makes observeProfile emit null.
        withContext(Dispatchers.IO) {
            healthProfileFlow.emit(
                getHealthProfile()?.let { HealthProfileData(it) }
            )
        }
        return observeProfile()
    }
    // endregion

    // region Utility Methods
    suspend fun postEventTracking(requestData: EventTrackingRequest) {
        // Non-null only for failures that carry an HTTP code; successes and other errors report
        // nothing.
        var responseCode: Int? = null

        val response = safeApiCall { resource.postEventTracking(requestData) }
        when {
            response is ResponseResult.Success && !response.data.isSuccessful -> {
                responseCode = response.data.code()
            }
            response is ResponseResult.HttpError -> responseCode = response.code
            else -> {
                // Nothing to report
            }
        }

        responseCode?.let {
            // Example non-fatal message for a 404: "<responseCode> 404 -- <eventLoggingFailed> --
            // <eventName>".
            Exception(
                "${EventsHelper.EventAttributeValues.responseCode.getAttributeName()} $it -- ${EventsHelper.NonFatalEventNames.eventLoggingFailed.getNonFatalEventName()} -- ${requestData.eventName}").report()
        }
    }

    suspend fun putTimeZone() {
        when (val response = safeApiCall { resource.putTimeZone() }) {
            is ResponseResult.Success -> {
                if (response.data.isSuccessful) {
                    // The timezone-changed flag is cleared only on a 2xx response; on every
                    // failure it keeps its value.
                    TimezoneSettings.getInstance().setTimezoneChanged(false)
                } else {
                    Logger.e(TAG, "timezone update failed")
                }
            }
            else -> {
                Logger.e(TAG, "timezone update failed")
            }
        }
    }

    suspend fun sendEmailToCoach(coachEmail: String, message: String): Boolean {
        val response = safeApiCall {
            // The timestamp is taken inside the safeApiCall block. ISO_LOCAL_DATE_TIME gives
            // device local time with no zone or offset, such as yyyy-MM-ddTHH:mm:ss.
            val now = LocalDateTime.now()
            val timeStamp = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(now)
            resource.sendEmailToCoach(EmailCoachRequest(coachEmail, message, timeStamp))
        }
        // True only for a Success result with a 2xx response; HTTP errors and exceptions both give
        // false.
        return response is ResponseResult.Success && response.data.isSuccessful
    }

    suspend fun shareHSR(email: String): Boolean {
        val response = safeApiCall {
            // The request uses the fixed MULTICOND type, SHARE_ID and a single EMAIL destination
            // for the given address.
            resource.shareHSR(
                UserShareRequest(
                    MULTICOND_TYPE,
                    SHARE_ID,
                    mutableListOf(MessageDestination(EMAIL_DESTINATION, email))
                )
            )
        }
        // Same rule as sendEmailToCoach: true only for a Success with a 2xx response.
        return response is ResponseResult.Success && response.data.isSuccessful
    }
    // endregion
}
