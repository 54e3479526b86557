/*
 * Holds one constant, the log tag string "ProgramRepository".
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class ProgramRepositoryKt {
    @NotNull
    public static final String LOG_TAG = "ProgramRepository";
}
