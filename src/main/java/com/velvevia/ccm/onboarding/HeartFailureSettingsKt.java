/*
 * Declares three public string constants: two keys about an onboarding screen being seen or shown,
 * and one key for an alert identifier.
 */
package com.velvevia.ccm.onboarding;

import org.jetbrains.annotations.NotNull;

public final class HeartFailureSettingsKt {
    /** HEART FAILURE ONBOARDING SETTINGS */
    @NotNull
    public static final String HF_ONBOARDING_SCREEN_SEEN = "hf_onboarding_screen_seen";
    
    @NotNull
    public static final String SHOW_HF_ONBOARDING_SCREEN = "show_hf_onboarding_screen";
    
    /** HEART FAILURE ALERTS SETTINGS */
    @NotNull
    public static final String HF_SYMPTOM_COLLECTOR_ALERT_ID_KEY = "hf_symptom_collector_alert_id";
}
