/*
 * Shows the home-screen coaching card. It sends a viewed event when the holder is created and a
 * tapped event on each tap of the card root or its action view, and both taps navigate from the
 * home fragment to the coaching destination.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenCoachingCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import org.json.JSONObject

class HomeScreenCoachingViewHolder(val binding: HomescreenCoachingCardBinding) :
    HomeScreenBaseViewHolder(binding.root) {
    /**
     * This attribute set holds screen=homescreen and is shared by both the viewed and the tapped
     * events.
     */
    val attribute = JSONObject()

    init {
        attribute.put(
            EventsHelper.EventAttributesNames.screen.attributeName,
            EventsHelper.EventAttributeValues.homescreen.attributeName
        )
        UIHelper.setRoleDescriptionForView(
            binding.coachingCardText, R.string.accessibility_role_card)
        // Because this is sent from init, it fires once per holder creation, not on each bind.
        sendEvent(EventsHelper.EventNames.coachCardViewed, attribute)
    }


    override fun setupWithContent(feedItem: FeedItem) {
        super.setupWithContent(feedItem)
        val action = HomeScreenFragmentDirections.coachingAction(
            (feedItem as HomeCoachingFeed).emphasizedCoachingEnabled
        )
        // The action is built once per bind and shared by both listeners, so they navigate
        // identically.
        binding.root.handleOnClickListener {
            sendEvent(EventsHelper.EventNames.coachCardTapped, attribute)
            it.safeNavigation(R.id.home_fragment, action)
        }
        binding.coachingCardAction.handleOnClickListener {
            sendEvent(EventsHelper.EventNames.coachCardTapped, attribute)
            it.safeNavigation(R.id.home_fragment, action)
        }
    }

}
