/*
 * Binds the food welcome card to the shared welcome-card layout and sends both taps to the food
 * log. Unlike the focus card, it goes through the navigation graph rather than starting an
 * activity, and it records an analytics event first.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.FoodCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenFoodWelcomeViewHolder(
    val binding: HomescreenBaseCardBinding
) : HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.food_card_root,
            R.id.food_card_title,
            R.id.food_card_image,
            R.id.food_card_message,
            R.id.food_card_action_button
        )
    }

    /**
     * The card body and the action button both call this, so the same click event is sent
     * whichever one is tapped, and the tapped view performs the navigation.
     */
    fun openFoodLog(view: View) {
        sendEvent(EventsHelper.EventNames.foodHomescreenCardClicked, null)
        view.safeNavigation(
            R.id.home_fragment,
            HomeScreenFragmentDirections.foodLogAction()
        )
    }

    override fun setupWithContent(feedItem: FeedItem) {
        setupBasicCard((feedItem as FoodCardData).metaData)

        mOuterView.handleOnClickListener {
            openFoodLog(it)
        }

        mActionButton.handleOnClickListener {
            openFoodLog(it)
        }
    }
} // class HomeScreenFoodWelcomeViewHolder
