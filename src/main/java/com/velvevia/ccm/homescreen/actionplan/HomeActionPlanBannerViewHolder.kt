/*
 * Binds the action plan intro or banner card on the home screen. setupWithContent picks the title
 * from the feed type, hides the close button when the banner asks for it, and wires the action
 * button so that a tap first logs an onboarding-button event and then navigates into the action
 * plan flow.
 */
package com.velvevia.ccm.homescreen.actionplan

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenActionPlanIntroCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.dbModels.FeedItem.FeedType
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.homescreen.HomeScreenBaseViewHolder
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import org.json.JSONObject

class HomeActionPlanBannerViewHolder(val binding: HomescreenActionPlanIntroCardBinding) : HomeScreenBaseViewHolder(binding.root) {
    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        // The feed item must be an ActionPlanBanner; any other FeedItem makes this cast throw
        // ClassCastException.
        val banner = cardData as ActionPlanBanner

        binding.introCardTitle.setText(
            when (banner.objectType) {
                // Only the banner card type gets the banner title; every other type falls back to
                // the intro title.
                FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD -> R.string.homescreen_action_plan_banner_card_title
                else -> R.string.homescreen_action_plan_intro_card_title
            }
        )

        binding.closeBtn.visibility = if (banner.hideClose) { View.GONE } else { View.VISIBLE }

        binding.introCardAction.handleOnClickListener {
            // Placement follows the same split as the title: the banner card type reports the
            // secondary card, any other type the primary card.
            val placement = when (banner.objectType) {
                FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD -> EventsHelper.EventAttributeValues.secondaryCard.getAttributeName()
                else -> EventsHelper.EventAttributeValues.primaryCard.getAttributeName()
            }
            val properties = JSONObject()
            properties.put(
                EventsHelper.EventAttributesNames.screen.getAttributeName(),
                EventsHelper.EventAttributeValues.homescreen.getAttributeName()
            )
            properties.put(
                EventsHelper.EventAttributesNames.placement.getAttributeName(),
                placement
            )
            // The event is sent before navigation is attempted.
            sendEvent(EventsHelper.EventNames.apOnboardingButtonTapped, properties)

            // Navigation starts from home_fragment; onboarding banners open the action plan intro,
            // and all others go straight to activity browse.
            it.safeNavigation(
                R.id.home_fragment,
                HomeScreenFragmentDirections.actionplanAction(
                    if (banner.isOnboarding) {
                        ScreenType.ACTION_PLAN_INTRO
                    } else {
                        ScreenType.ACTION_PLAN_ACTIVITY_BROWSE
                    }
                )
            )
        }
    }
}
