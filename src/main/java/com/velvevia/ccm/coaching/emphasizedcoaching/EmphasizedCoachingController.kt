/*
 * Turns metric variant updates into an on/off flow for emphasized coaching, dropping repeated
 * equal values.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import com.velvevia.ccm.homescreen.MetricVariantDataController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class EmphasizedCoachingController {

    /**
     * Built on first use and then shared by every status flow.
     */
    private val dataController: MetricVariantDataController by lazy {
        MetricVariantDataController()
    }

    /**
     * Each get returns a new cold flow that does nothing until collected.
     */
    val emphasizedCoachingStatus: Flow<Boolean>
        get() = StatusFlow(dataController.metricVariantsFlow)
            .distinctUntilChanged()
}
