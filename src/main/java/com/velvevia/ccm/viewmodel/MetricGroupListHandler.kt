/*
 * Applies a metric group map to the home screen view model in three steps: it builds the group
 * list, syncs the active-program flag, and then updates the coaching card.
 */
package com.velvevia.ccm.viewmodel

import android.util.ArrayMap

import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant

class MetricGroupListHandler(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke(metricGroupList: ArrayMap<MetricName, MetricVariant>) {

        viewModel.getGroupList(metricGroupList)

        // The flag comes from the data controller, not from the map passed in.
        val hasActivePrograms = viewModel.metricVariantDataController.hasActivePrograms()
        viewModel.setHasActivePrograms(hasActivePrograms)

        viewModel.updateCoachingCard(metricGroupList)
    }
}
