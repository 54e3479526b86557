/*
 * Declares four public string constants: a settings store name and keys for an onboarding status
 * and two launchpad markers, so callers share one spelling of each.
 */
package com.velvevia.ccm.onboarding;

import org.jetbrains.annotations.NotNull;

public final class EnhancedOnboardingSettingsKt {
    @NotNull
    public static final String ENHANCED_ONBOARDING_SETTINGS_FILE = "enhanced_onboarding_settings";
    
    /**
     * Key for onboarding status.
     */
    @NotNull
    public static final String ONBOARDING_STATUS_KEY = "onboarding_status";
    
    @NotNull
    public static final String LAUNCHPAD_TASK_COACH_COMPLETE_KEY = "launchpad_task_coach_complete";
    
    @NotNull
    public static final String LAUNCHPAD_COMPLETION_NOTIFIED_KEY = "launchpad_completion_notified";
}
