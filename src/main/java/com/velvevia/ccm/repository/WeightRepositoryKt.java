/*
 * Holds the same three query key names and values as BGRepositoryKt: start, count and offset.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class WeightRepositoryKt {

    @NotNull
    public static final String QUERY_START_KEY = "start";

    @NotNull
    public static final String QUERY_COUNT_KEY = "count";

    @NotNull
    public static final String QUERY_OFFSET_KEY = "offset";
}
