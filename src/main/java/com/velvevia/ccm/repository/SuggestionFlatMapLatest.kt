/*
 * Emits the content-checked activity for a suggestion into the receiving collector. It uses the
 * repository's content flow when an activityId is present, and the null fallback flow otherwise.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import com.velvevia.ccm.model.ActivitySuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ActionPlanActivityWithContent?>.SuggestionFlatMapLatest(suggestion: ActivitySuggestion?) {
    val activityId = suggestion?.activityId
    // Without a suggested activity a single null is emitted
    val flow: Flow<ActionPlanActivityWithContent?> = if (activityId != null) {
        ActivityContentMapFlow(ActionPlanRepository.getActivityContentById(activityId))
    } else {
        NullActivityFlow()
    }
    // emitAll suspends until the chosen flow completes and forwards every value it emits.
    emitAll(flow)
}
