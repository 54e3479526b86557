/*
 * Onboarding kinds for single programs, program combinations and other program types, with INVALID
 * as a separate final constant.
 */
package com.velvevia.ccm.model;

public enum OnboardingType {
    CHRONIC_KIDNEY_DISEASE,
    HEART_FAILURE,
    EMPHASIZED_COACHING,
    DIABETES_DEVICE_FLEX,
    ONBOARDING_WM,
    ONBOARDING_DPP,
    ONBOARDING_DM,
    ONBOARDING_HTN,
    ONBOARDING_DM_HTN,
    ONBOARDING_DM_WM,
    ONBOARDING_HTN_DPP,
    ONBOARDING_HTN_WM,
    ONBOARDING_DM_HTN_WM,
    INVALID
}
