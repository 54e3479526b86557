/*
 * Declares five public string constants, two grouped as onboarding status values and three as
 * result values, each equal to its own uppercase word.
 */
package com.velvevia.ccm.onboarding;

import org.jetbrains.annotations.NotNull;

/** ONBOARDING STATUS */
public final class EnhancedProgramOnboardingFragmentKt {
    @NotNull
    public static final String ONBOARDING_STATUS_SKIPPED = "SKIPPED";
    
    @NotNull
    public static final String ONBOARDING_STATUS_COMPLETED = "COMPLETED";
    
    /** RESULTS KEYS */
    @NotNull
    public static final String ONBOARDING_RESULT_OK = "OK";
    
    @NotNull
    public static final String ONBOARDING_RESULT_BACK = "BACK";
    
    @NotNull
    public static final String ONBOARDING_RESULT_SKIP = "SKIP";
}
