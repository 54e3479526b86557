/*
 * Renders a weight welcome card. Its action button always opens the weight screen through
 * screenDispatcher, while a tap on the card body depends on the item's type. openWeightScreen
 * records a get-started event only for the welcome card type, then hands the data and the
 * fragment's activity on.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenWeightWelcomeViewHolder(val binding: HomescreenBaseCardBinding, val fragment: HomeScreenFragment) :
    HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.weight_card_root,
            R.id.weight_card_title,
            R.id.weight_card_image,
            R.id.weight_card_message,
            R.id.weight_card_action_button
        )
    }

    fun openWeightScreen(data: WeightCardData) {
        if (data.objectType == FeedItem.FeedType.HOMESCREEN_WEIGHT_WELCOME_CARD) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightManagementGetStartedClicked.eventName, null)
        }
        screenDispatcher.displayWeightScreen(data, fragment.activity, null, false)
    }

    override fun setupWithContent(feedItem: FeedItem) {
        val data = feedItem as WeightCardData
        setupBasicCard(data.metaData)
        mActionButton.handleOnClickListener {
            openWeightScreen(data)
        }

        // For the welcome card type, a body tap behaves like the button. Any other type navigates
        // to the weight metrics destination instead, without the analytics event.
        mOuterView.handleOnClickListener { v ->
            if (data.objectType == FeedItem.FeedType.HOMESCREEN_WEIGHT_WELCOME_CARD) {
                openWeightScreen(data)
            } else {
                val action = HomeScreenFragmentDirections.weightMetricsAction()
                v.safeNavigation(R.id.home_fragment, action)
            }
        }
    }
}
