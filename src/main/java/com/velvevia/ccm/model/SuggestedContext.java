/*
 * Suggestion contexts, each with an optional name string. NONE carries null, so callers of
 * getSuggestedName must handle a missing value.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.Nullable;

public enum SuggestedContext {

    HOME("home"),
    ACTIVITY_SUMMARY("activitySummary"),
    NONE(null);

    @Nullable
    private final String suggestedName;

    SuggestedContext(String suggestedName) {
        this.suggestedName = suggestedName;
    }

    @Nullable
    public final String getSuggestedName() {
        return suggestedName;
    }
}
