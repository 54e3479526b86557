package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * Builds the suggested activity flow: the suggested activity source is switched to its
 * latest content flow and consecutive duplicates are dropped.
 */
internal object SuggestedActivityInitializer : () -> Flow<ActionPlanActivityWithContent?> {
    /**
     * transformLatest cancels the content flow of the previous suggestion when a new one arrives,
     * so only the newest suggestion's content is emitted.
     */
    override fun invoke(): Flow<ActionPlanActivityWithContent?> =
        ActionPlanRepository.suggestedActivityFlow
            .transformLatest { SuggestionFlatMapLatest(it) }
            .distinctUntilChanged()
}
