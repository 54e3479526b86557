/*
 * Adapts a flow of metric variant maps into a boolean flow by wrapping each downstream collector
 * in StatusFlowCollector.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import android.util.ArrayMap
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFlow(
    private val flow: Flow<ArrayMap<MetricName, MetricVariant>>
) : Flow<Boolean> {

    /**
     * Each collect subscribes to the upstream flow anew, and each upstream map yields one boolean.
     */
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = flow.collect(StatusFlowCollector(collector))
}
