/*
 * Stores the CKD onboarding flags in a private preferences file and exposes whether the onboarding
 * screen should be shown. The setters write single keys. showCkdOnboardingScreen observes both
 * keys as flows and combines them, so its result can change when either flag is written.
 */
package com.velvevia.ccm.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.utils.booleanLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal object CkdSettings {

    fun clearCkdSettings() {
        // Removes every key in the file, so both flags read as their false defaults afterwards.
        appPreferences().edit { clear() }
    }

    fun setCkdOnboardingScreenHasSeen() {
        appPreferences().edit {
            putBoolean(CKD_ONBOARDING_SCREEN_HAS_SEEN_KEY, true)
        }
    }

    fun setShouldShowCkdOnboardingScreen(show: Boolean) {
        appPreferences().edit {
            putBoolean(SHOULD_SHOW_CKD_ONBOARDING_SCREEN_KEY, show)
        }
    }


    fun showCkdOnboardingScreen(): Flow<Boolean> {
        val shouldShow = appPreferences().booleanLiveData(SHOULD_SHOW_CKD_ONBOARDING_SCREEN_KEY, false, true).asFlow()
        val hasSeen = appPreferences().booleanLiveData(CKD_ONBOARDING_SCREEN_HAS_SEEN_KEY, false, true).asFlow()
        // Emits true only when showing was requested and the screen is not marked seen; for
        // example should=true and seen=true give false. distinctUntilChanged drops repeated
        // values.
        return shouldShow.combine(hasSeen) { should, seen ->
            should && !seen
        }.distinctUntilChanged()
    }

    private fun appPreferences(): SharedPreferences {
        return ChronicCare.appContext.getSharedPreferences("ckd_settings", Context.MODE_PRIVATE)
    }

    private const val SHOULD_SHOW_CKD_ONBOARDING_SCREEN_KEY = "show_ckd_onboarding_screen"
    private const val CKD_ONBOARDING_SCREEN_HAS_SEEN_KEY = "ckd_onboarding_screen_seen"
}
