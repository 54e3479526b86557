/*
 * Holds a 90-day limit, the log tag "BGRepository", three query parameter names (start, count,
 * offset) and one credential label string.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class BGRepositoryKt {

    public static final int DAYS_LIMIT = 90;

    @NotNull
    public static final String LOG_TAG = "BGRepository";

    @NotNull
    public static final String QUERY_START_KEY = "start";

    @NotNull
    public static final String QUERY_COUNT_KEY = "count";

    @NotNull
    public static final String QUERY_OFFSET_KEY = "offset";

    @NotNull
    public static final String PARTNER_CREDENTIAL_LABEL = "Get Partner Credential label";
}
