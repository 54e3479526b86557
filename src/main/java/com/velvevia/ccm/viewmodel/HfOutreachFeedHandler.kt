/*
 * Stores the given feed item, or null, at the heart-failure outreach index of the view model's
 * feed.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex

class HfOutreachFeedHandler(private val model: HomeScreenViewModel) {
    suspend operator fun invoke(item: FeedItem?) {
        model.updateFeedItem(FeedIndex.HF_OUTREACH.index, item)
    }
}
