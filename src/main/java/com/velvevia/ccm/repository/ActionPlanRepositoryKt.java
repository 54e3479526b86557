/*
 * Holds shared numeric limits (a page size of 25, day windows of 30 and 7, an active count of 3, a
 * page limit of 20) and two key strings, with one default value of 0.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class ActionPlanRepositoryKt {

    public static final int SUMMARY_PAGE_SIZE = 25;

    public static final int VALID_ACTIVITY_DAYS = 30;

    public static final int VALID_ATTEMPTED_ACTIVITY_DAYS = 7;

    public static final int MAX_ACTIVE_ACTIVITY_COUNT = 3;

    @NotNull
    public static final String SUMMARY_LAST_FETCHED_TIMESTAMP = "summary_last_fetched_timestamp";

    public static final long SUMMARY_LAST_FETCHED_DEFAULT_VALUE = 0;

    public static final int MAX_PAGE_LIMIT = 20;

    @NotNull
    public static final String USER_NEED_ONBOARDING = "USER_NEED_ONBOARDING";
}
