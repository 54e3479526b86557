/*
 * Singleton factory function returning a new UpdateOnboardingStatusUseCase each time it is
 * invoked.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase

object UpdateOnboardingStatusFactory : () -> UpdateOnboardingStatusUseCase {
    override fun invoke(): UpdateOnboardingStatusUseCase = UpdateOnboardingStatusUseCase()
}
