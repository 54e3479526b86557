package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.onboarding.CkdSettings
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects Ckd onboarding settings changes on behalf of the HomeScreenViewModel.
 */
class CkdOnboardingCollector(private val viewModel: HomeScreenViewModel) {
    suspend fun collect() {
        // Suspends for as long as the settings flow runs; postValue lets values arrive from any
        // thread.
        CkdSettings.showCkdOnboardingScreen().collectLatest {
            viewModel.ckdOnboardingSource.postValue(it)
        }
    }
}
