/*
 * Says whether to show an onboarding flow, which flow, and which home cards.
 */
package com.velvevia.ccm.model

data class OnboardingStatusResponse(
    val showFlow: Boolean,
    val flowName: OnboardingType,
    val showHomeCard: Boolean,
    val showOneAppCard: Boolean
)
