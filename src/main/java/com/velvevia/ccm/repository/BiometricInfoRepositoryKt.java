/*
 * Holds the log tag "BiometricInfoRepository" and three preference key strings, for weight, heart
 * rate and blood pressure labels.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class BiometricInfoRepositoryKt {

    @NotNull
    public static final String LOG_TAG = "BiometricInfoRepository";

    @NotNull
    public static final String HF_WEIGHT_LABEL_PREFERENCE_KEY = "WEIGHT";

    @NotNull
    public static final String HF_HEART_RATE_LABEL_PREFERENCE_KEY = "HEART_RATE";

    @NotNull
    public static final String HF_BLOOD_PRESSURE_LABEL_PREFERENCE_KEY = "BLOOD_PRESSURE";
}
