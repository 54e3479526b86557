package com.velvevia.ccm.coaching.emphasizedcoaching

import android.util.ArrayMap
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.isActive
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the prediabetes metric variant is present and active.
internal class StatusFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ArrayMap<MetricName, MetricVariant>> {

    override suspend fun emit(
        value: ArrayMap<MetricName, MetricVariant>
    ) {
        // A map without a PREDIABETES entry gives false; otherwise the entry's isActive decides,
        // so an inactive variant also gives false.
        val hasPrediabetes = value[MetricName.PREDIABETES]
            ?.let { variant -> variant.isActive }
            ?: false
        // Emits once per map, even when the value repeats; the controller's distinctUntilChanged
        // drops the repeats.
        collector.emit(hasPrediabetes)
    }
}
