/*
 * Builds a cold flow that emits a single null and then completes, serving as the no-activity
 * fallback.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun NullActivityFlow(): Flow<ActionPlanActivityWithContent?> = flow {
    emit(null)
}
