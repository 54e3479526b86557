/*
 * Wraps a source flow so every collector is passed through ActivityContentMapCollector before the
 * source is collected, which turns activities lacking content into null.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityContentMapFlow(
    private val source: Flow<ActionPlanActivityWithContent?>
) : Flow<ActionPlanActivityWithContent?> {

    override suspend fun collect(collector: FlowCollector<ActionPlanActivityWithContent?>) =
        source.collect(
            ActivityContentMapCollector(collector)
        )
}
