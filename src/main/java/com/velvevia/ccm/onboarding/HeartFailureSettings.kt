/*
 * Keeps the heart-failure onboarding flags and the last dismissed symptom-collector alert id in
 * the private SharedPreferences file "hf_settings". Setters write through the androidx edit
 * helper, which applies the changes asynchronously. Getters expose the stored values as flows
 * built from LiveData wrappers. showHFOnboardingScreen combines the two onboarding flags, and
 * clearHFSettings removes all stored keys. ChronicCare.appContext must be available before any
 * call.
 */
package com.velvevia.ccm.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.utils.longLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("TooManyFunctions")
object HeartFailureSettings {

    private const val PREF_SHOW_ONBOARDING = "show_hf_onboarding_screen"
    private const val PREF_ALREADY_SEEN_ONBOARDING = "hf_onboarding_screen_seen"
    private const val PREF_LAST_DISMISSED_HF_SYMPTOM_COLLECTOR_ALERT_ID = "hf_symptom_collector_alert_id"

    /**
     * The file is looked up on every call instead of being cached, and Android hands back the same
     * instance for the same name.
     */
    private fun preferences(): SharedPreferences = ChronicCare.appContext
        .getSharedPreferences("hf_settings", Context.MODE_PRIVATE)

    fun clearHFSettings() = preferences().edit {
        clear()
    }

    fun setHFOnboardingScreenHasSeen() = preferences().edit {
        putBoolean(PREF_ALREADY_SEEN_ONBOARDING, true)
    }

    fun setLastDismissedAlertId(alertId: Long) = preferences().edit {
        putLong(PREF_LAST_DISMISSED_HF_SYMPTOM_COLLECTOR_ALERT_ID, alertId)
    }

    fun setShouldShowHFOnboardingScreen(shouldShow: Boolean) = preferences().edit {
        putBoolean(PREF_SHOW_ONBOARDING, shouldShow)
    }

    /**
     * Gives -1L when no alert id is stored, including after clearHFSettings.
     */
    fun getLastDismissedAlertId(): Flow<Long> = preferences().longLiveData(
        key = PREF_LAST_DISMISSED_HF_SYMPTOM_COLLECTOR_ALERT_ID, defValue = -1L, needInitUpdate = true
    ).asFlow()

    /**
     * True only when the show flag is set and the seen flag is not. For example,
     * setShouldShowHFOnboardingScreen(true) yields true. setHFOnboardingScreenHasSeen then yields
     * false until the settings are cleared.
     */
    fun showHFOnboardingScreen(): Flow<Boolean> {
        val showOnboardingScreen = preferences().booleanLiveData(
            key = PREF_SHOW_ONBOARDING, defValue = false, needInitUpdate = true
        ).asFlow()

        val alreadySeenOnboarding = preferences().booleanLiveData(
            key = PREF_ALREADY_SEEN_ONBOARDING, defValue = false, needInitUpdate = true
        ).asFlow()

        // combine waits for both flows to emit once, and distinctUntilChanged drops repeats, such
        // as a toggled show flag while the seen flag is already true.
        return showOnboardingScreen
            .combine(alreadySeenOnboarding) { showOnboardingScreen, alreadySeenOnboarding ->
                showOnboardingScreen && !alreadySeenOnboarding
            }
            .distinctUntilChanged()
    }
}
