package com.velvevia.ccm.coaching

import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary

/**
 * We share the same model for different view types.
 * [summary] is only read for [ViewType.SUMMARY] items.
 */
data class SessionSummaryContent(
    val viewType: ViewType,
    val summary: CoachingSessionSummary? = null
)
