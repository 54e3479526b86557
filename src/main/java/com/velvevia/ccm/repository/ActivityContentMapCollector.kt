/*
 * Forwards each activity from a source to a wrapped collector, replacing it with null when its
 * content is missing, so the wrapped collector receives only null or activities with content.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityContentMapCollector(
    private val collector: FlowCollector<ActionPlanActivityWithContent?>
) : FlowCollector<ActionPlanActivityWithContent?> {

    // Activities without content are passed on as null
    override suspend fun emit(value: ActionPlanActivityWithContent?) =
        collector.emit(if (value?.activityContent == null) null else value)
}
