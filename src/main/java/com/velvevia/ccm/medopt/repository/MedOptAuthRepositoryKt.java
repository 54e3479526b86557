/*
 * Holds a logger tag and two event-name strings as constants; no code runs here.
 */
package com.velvevia.ccm.medopt.repository;

import org.jetbrains.annotations.NotNull;

public final class MedOptAuthRepositoryKt {
    @NotNull
    public static final String loggerTag = "MedOptAuthRepository";
    @NotNull
    public static final String createSdkTokenEvent = "Create Gardafen SDK Token";
    @NotNull
    public static final String checkOnboardingStatusEvent = "Check Onboarding Status";
}
