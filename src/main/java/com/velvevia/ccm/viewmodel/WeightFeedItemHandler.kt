/*
 * Stores a weight feed item in the view model's weight group, and first signals the goal-reached
 * dialog when it applies.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.weightmanagement.WeightSettings

class WeightFeedItemHandler(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke(feedItem: FeedItem?) {
        // A null item fails the type check, so it never signals the dialog.
        if (//  Dispatch weight reached dialog when weight goal is achieved
                feedItem?.objectType == FeedItem.FeedType.HOMESCREEN_WEIGHT_SET_NEW_GOAL_CARD && !WeightSettings.hasSeenGoalReachedDialog()) {
            viewModel.weightGoalLiveData.postValue(true)
        }

        // This runs for every item, including null and goal cards.
        viewModel.adjustFeedMap(HomeScreenViewModel.FeedIndex.weightGroup, feedItem)
    }
}
