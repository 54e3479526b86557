/*
 * Final class holding one private constant string key, "caseId".
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching;

import org.jetbrains.annotations.NotNull;

public final class CoachingSessionDetailKt {
    @NotNull
    private static final String CASE_ID = "caseId";
}
