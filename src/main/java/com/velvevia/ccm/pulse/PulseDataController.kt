/*
 * Exposes whether the pulse metric is active as a Boolean flow, mapped from the pulse variant
 * stream of a lazily created MetricVariantDataController.
 */
package com.velvevia.ccm.pulse

import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PulseDataController {

    private val metricVariantDataController by lazy { MetricVariantDataController() }

    /**
     * Repeated equal values are dropped, so collectors see only changes.
     */
    private val pulseEnabledFlow: Flow<Boolean> = metricVariantDataController
        .getMetricVariant(MetricName.PULSE)
        .map { it.isActive() }
        .distinctUntilChanged()

    val pulseEnabled: Flow<Boolean>
        get() {
            return pulseEnabledFlow
        }
}
