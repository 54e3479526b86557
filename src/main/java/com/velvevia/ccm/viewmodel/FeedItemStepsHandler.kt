/*
 * Puts a steps feed item, possibly null, into the view model's steps slot.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem

class FeedItemStepsHandler(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke(feedItem: FeedItem?) {
        viewModel.updateFeedItem(HomeScreenViewModel.FeedIndex.STEPS.index, feedItem)
    }

}
