/*
 * Forwards each heart-failure onboarding flag to the view model; collectLatest cancels an
 * unfinished forward when a newer flag arrives, and collecting suspends the caller.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.onboarding.HeartFailureSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HFOnboardingCollector(private val model: HomeScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        HeartFailureSettings.showHFOnboardingScreen()
            .collectLatest(OnboardingFlagCollector(model)::invoke)
    }
}
