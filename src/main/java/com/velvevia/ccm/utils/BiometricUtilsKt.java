package com.velvevia.ccm.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only a private log tag; no behavior is declared here.
 */
public final class BiometricUtilsKt {

    @NotNull
    private static final String LOG_TAG = "BiometricUtils";
}
