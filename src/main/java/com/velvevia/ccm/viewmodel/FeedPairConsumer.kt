package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.PBC_ENROLLMENT
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.YOUR_CARE

class FeedPairConsumer(private val model: HomeScreenViewModel) {
    /**
     * Expects YOUR_CARE or PBC_ENROLLMENT; any other index also clears the YOUR_CARE slot.
     */
    suspend operator fun invoke(pair: Pair<Int, FeedItem?>) {
        model.updateFeedItem(pair.first, pair.second)
        // Only one of the two cards is shown; clear the other slot
        val clearIndex = if (pair.first == YOUR_CARE.index) PBC_ENROLLMENT.index else YOUR_CARE.index
        model.updateFeedItem(clearIndex, null)
    }
}
