/*
 * Translates an OnboardingType into the navigation graph used for onboarding and into the matching
 * biometric alert type.
 */
package com.velvevia.ccm.extensions

import com.velvevia.ccm.R
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts

/**
 * The four listed types use the program graph, while null and every other type use the enhanced
 * graph.
 */
fun OnboardingType?.getOnboardingNavId() = when (this) {
    OnboardingType.CHRONIC_KIDNEY_DISEASE, OnboardingType.HEART_FAILURE, OnboardingType.EMPHASIZED_COACHING, OnboardingType.DIABETES_DEVICE_FLEX -> R.navigation.program_onboarding_navigation
    else -> R.navigation.enhanced_program_onboarding_navigation
}

/**
 * Each of the nine listed types maps to the alert value of the same name, and any other type
 * yields INVALID.
 */
fun OnboardingType.toAlertType(): BiometricAlerts.AlertType.Values {
    return when (this) {
        OnboardingType.ONBOARDING_DPP -> BiometricAlerts.AlertType.Values.ONBOARDING_DPP
        OnboardingType.ONBOARDING_WM -> BiometricAlerts.AlertType.Values.ONBOARDING_WM
        OnboardingType.ONBOARDING_HTN_DPP -> BiometricAlerts.AlertType.Values.ONBOARDING_HTN_DPP
        OnboardingType.ONBOARDING_HTN_WM -> BiometricAlerts.AlertType.Values.ONBOARDING_HTN_WM
        OnboardingType.ONBOARDING_DM_HTN -> BiometricAlerts.AlertType.Values.ONBOARDING_DM_HTN
        OnboardingType.ONBOARDING_DM_HTN_WM -> BiometricAlerts.AlertType.Values.ONBOARDING_DM_HTN_WM
        OnboardingType.ONBOARDING_DM_WM -> BiometricAlerts.AlertType.Values.ONBOARDING_DM_WM
        OnboardingType.ONBOARDING_HTN -> BiometricAlerts.AlertType.Values.ONBOARDING_HTN
        OnboardingType.ONBOARDING_DM -> BiometricAlerts.AlertType.Values.ONBOARDING_DM
        else -> BiometricAlerts.AlertType.Values.INVALID
    }
}
