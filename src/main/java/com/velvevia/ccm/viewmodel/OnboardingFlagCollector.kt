/*
 * Posts each onboarding flag to the view model's onboarding source with postValue.
 */
package com.velvevia.ccm.viewmodel

class OnboardingFlagCollector(private val model: HomeScreenViewModel) {
    suspend operator fun invoke(showOnboarding: Boolean) {
        model.hfOnboardingSource.postValue(showOnboarding)
    }
}
