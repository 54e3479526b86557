/*
 * Keeps the server's onboarding status and two launchpad completion flags in one private
 * SharedPreferences file. setOnboardingStatus stores the whole response as a single Gson JSON
 * string. The two Flow methods watch that key and map it to a Boolean, while getOnboardingFlowName
 * parses it on demand. The flag getters read false until the matching update method has written a
 * value.
 */
package com.velvevia.ccm.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.OnboardingStatusResponse
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.utils.clearAll
import com.velvevia.ccm.utils.stringLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object EnhancedOnboardingSettings {

    /**
     * The full response goes under one key, so the Flow methods and getOnboardingFlowName each
     * read whatever this call wrote last. The androidx edit block applies the change
     * asynchronously by default.
     */
    fun setOnboardingStatus(onboardingStatus: OnboardingStatusResponse) {
        val prefs = getPreferences()
        prefs.edit {
            val response = Gson().toJson(onboardingStatus)
            putString(KEY_ONBOARDING_STATUS, response)
        }
    }

    fun shouldShowOnboardingHomeCard(): Flow<Boolean> {
        val response = getPreferences().stringLiveData(
            KEY_ONBOARDING_STATUS,
            null,
            needInitUpdate = true
        ).map { onboardingString ->
            onboardingString?.let { onboardingJson ->
                val onboardingStatus =
                    Gson().fromJson(onboardingJson, OnboardingStatusResponse::class.java)
                onboardingStatus.showHomeCard
            } ?: false
        }

        // needInitUpdate emits the stored value (null when removed) at once, and null becomes false.
        // distinctUntilChanged drops re-emissions when other fields of the status change but
        // showHomeCard does not.
        return response.asFlow().distinctUntilChanged()
    }

    /**
     * This repeats the pipeline of shouldShowOnboardingHomeCard but reads showFlow. It emits false
     * while no status is stored.
     */
    fun shouldShowOnboardingScreen(): Flow<Boolean> {
        val response = getPreferences().stringLiveData(
            KEY_ONBOARDING_STATUS,
            null,
            needInitUpdate = true
        ).map { onboardingString ->
            onboardingString?.let { onboardingJson ->
                val onboardingStatus =
                    Gson().fromJson(onboardingJson, OnboardingStatusResponse::class.java)
                onboardingStatus.showFlow
            } ?: false
        }
        return response.asFlow().distinctUntilChanged()
    }

    /**
     * This reads synchronously instead of observing the key. It returns INVALID when nothing is
     * stored, when the JSON fails to parse, or when flowName is null.
     */
    fun getOnboardingFlowName(): OnboardingType {
        val prefs = getPreferences()
        val onboardingJson = prefs.getString(KEY_ONBOARDING_STATUS, null)
        val response = onboardingJson?.let { parseOnboardingStatus(it) }
        return response?.flowName ?: OnboardingType.INVALID
    }

    /** Enhanced onboarding is on once the server has sent an onboarding flow. */
    fun isEnableEnhancedOnboarding(): Boolean = getOnboardingFlowName() != OnboardingType.INVALID

    /**
     * Malformed JSON gives null instead of throwing. Gson also returns null for a null input, so
     * callers only need a null check.
     */
    fun parseOnboardingStatus(status: String?) : OnboardingStatusResponse? {
        return try {
            Gson().fromJson(status, OnboardingStatusResponse::class.java)
        } catch (exception: JsonSyntaxException) {
            null
        }
    }

    private const val KEY_ONBOARDING_STATUS = "onboarding_status"

    /**
     * These two Boolean flags are separate from the JSON status. Their getters treat a missing key
     * as false.
     */
    private const val KEY_LAUNCHPAD_TASK_COACH_COMPLETE_NOTIFIED = "launchpad_task_coach_complete"
    private const val KEY_LAUNCHPAD_COMPLETION = "launchpad_completion_notified"

    /**
     * Each call looks up the same named file through ChronicCare.appContext, so that context has
     * to be available before any method here runs.
     */
    fun getPreferences(): SharedPreferences {
        return ChronicCare.appContext.getSharedPreferences(
            "enhanced_onboarding_settings",
            Context.MODE_PRIVATE,
        )
    }

    /**
     * The default argument marks the state as done. Pass false to reset it.
     */
    fun updateCoachTaskCompletionState(complete: Boolean = true) {
        getPreferences().edit {
            putBoolean(KEY_LAUNCHPAD_TASK_COACH_COMPLETE_NOTIFIED, complete)
        }
    }

    fun getCoachTaskCompletionState(): Boolean {
        return getPreferences().getBoolean(KEY_LAUNCHPAD_TASK_COACH_COMPLETE_NOTIFIED, false)
    }

    fun updateLaunchpadCompletionState(complete: Boolean = true) {
        getPreferences().edit {
            putBoolean(KEY_LAUNCHPAD_COMPLETION, complete)
        }
    }

    fun getLaunchpadCompletionState(): Boolean {
        return getPreferences().getBoolean(KEY_LAUNCHPAD_COMPLETION, false)
    }

    fun clearSettings() = getPreferences().clearAll()
}
