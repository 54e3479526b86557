/*
 * Binds a blood-glucose welcome item onto the shared welcome card layout and gives that layout its
 * BG-specific view ids when constructed. Tapping the card body logs an event and navigates from
 * the home fragment to the BG metrics screen. Tapping the action button opens the add-reading
 * screen through the hosting fragment's activity and then logs a tap event. Whether the item's
 * feed type is the device-flex welcome card decides both the add-reading flag and which event is
 * sent.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.analytics.EventsHelper
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.BGCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.dbModels.FeedItem.FeedType
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

/**
 * View-holder for Blood Glucose Welcome Card
 * */
class HomeScreenBGWelcomeViewHolder(
    val binding: HomescreenBaseCardBinding,
    val fragment: HomeScreenFragment
) : HomeScreenCardWelcomeViewHolder(binding) {

    init {
        // Runs after the superclass init blocks, so the generic views already exist. It gives them
        // this card's ids and rebuilds the constraints around those ids.
        setupViewWithIds(
            R.id.bg_card_root,
            R.id.bg_card_title,
            R.id.bg_card_image,
            R.id.bg_card_message,
            R.id.bg_card_action_button
        )
    }

    /**
     * Sends nothing when the flag is false. Otherwise a NOT_AVAILABLE device-flex meter state
     * sends the add-reading event, and any other state sends the get-started event.
     */
    fun sendCardTapEvent(isAddBGButton: Boolean) {
        if (isAddBGButton) {
            if (DeviceFlexSetting.deviceFlexMeterState == DFMeterState.NOT_AVAILABLE) {
                EventNames.dfHomescreenCardAddReadingTapped.sendEvent()
            } else {
                EventNames.dfHomescreenCardGetStartedTapped.sendEvent()
            }
        }
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // This is an unchecked cast, so any FeedItem that is not a BGCardData throws a
        // ClassCastException here.
        with(feedItem as BGCardData) {
            setupBasicCard(metaData)

            mOuterView.handleOnClickListener {
                EventNames.bghomescreenCardClicked.sendEvent(null)
                val action = HomeScreenFragmentDirections.bgMetricsAction()
                // Passes the Apptentive event name as an argument of the navigation action.
                action.intentApptentiveEventId =
                    EventsHelper.ApptentiveEventNames.bgHomeScreenCardClicked.eventName
                it.safeNavigation(R.id.home_fragment, action)
            }

            mActionButton.handleOnClickListener {
                fragment.activity?.let {
                    screenDispatcher.startAddBGReadingScreen(
                        it, false,
                        objectType == FeedType.HOMESCREEN_BG_DF_WELCOME_CARD
                    )
                }
                sendCardTapEvent(objectType == FeedType.HOMESCREEN_BG_DF_WELCOME_CARD)
            }
        }
    }
}
