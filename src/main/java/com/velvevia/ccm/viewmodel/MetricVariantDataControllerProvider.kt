/*
 * Supplies a new MetricVariantDataController on each call and serves as the lazy initializer in
 * InfoViewModel.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.homescreen.MetricVariantDataController

internal object MetricVariantDataControllerProvider : () -> MetricVariantDataController {

    override fun invoke() =
        MetricVariantDataController()
}
