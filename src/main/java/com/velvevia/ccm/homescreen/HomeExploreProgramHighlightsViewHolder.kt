package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenExploreProgramHighlightsBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import org.json.JSONObject

/** [HomeScreenBaseViewHolder] implementation for the Explore Program Highlights feed item.
 *
 *  @param binding generated binding object for the layout [R.layout.homescreen_explore_program_highlights]
 *  @param viewModel view model from [HomeScreenFragment]
 */
class HomeExploreProgramHighlightsViewHolder(val binding: HomescreenExploreProgramHighlightsBinding,
                                             val viewModel: HomeScreenViewModel):
    HomeScreenBaseViewHolder(binding.root) {

    // Object to hold the click handler for the "Explore program highlights" action button
    object OnboardingTapHandler : (View) -> Unit {
        /**
         * Stateless singleton, so every holder shares one handler and binding allocates no new
         * listener.
         */
        override fun invoke(v: View) {
            val navAction = HomeScreenFragmentDirections.programOnboardingAction(
                EnhancedOnboardingSettings.getOnboardingFlowName())
            v.safeNavigation(R.id.home_fragment, navAction)

            // The tap, view and close events all carry the same location attribute, so they can be
            // grouped as coming from the onboarding card.
            val attrs = JSONObject().apply {
                put(EventsHelper.EventAttributesNames.location.attributeName,
                    EventsHelper.EventAttributeValues.ccmOnBoardingLocationCard.attributeName)
            }
            sendEvent(EventsHelper.EventNames.ccmOnBoardingExploreProgramHighlightsTapped, attrs)
        }
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // Base setup runs before this card's own views are configured.
        super.setupWithContent(feedItem)

        // Set the click handler for the Close button
        with(binding.closeBtn) {
            UIHelper.setRoleDescriptionForView(this, R.string.accessibility_role_button)

            // log the event when it is viewed
            val attrs = JSONObject().apply {
                put(EventsHelper.EventAttributesNames.location.attributeName,
                    EventsHelper.EventAttributeValues.ccmOnBoardingLocationCard.attributeName)
            }
            // Runs on every bind, so a rebound or recycled card logs another view event.
            sendEvent(EventsHelper.EventNames.ccmOnBoardingExploreProgramHighlightsViewed, attrs)

            // Set the handler for the "Explore program highlights" action button
            with(binding.introCardAction) {
                UIHelper.setRoleDescriptionForView(this, R.string.accessibility_role_button)
                handleOnClickListener(OnboardingTapHandler)
            }

            // pop the card on click
            handleOnClickListener {
                // The card is removed from the feed first, then the dismissal is recorded against
                // the current onboarding flow before the close event is logged.
                viewModel.removeOnboardingCard()
                viewModel.updateOnboardingScreen("CARD_DISMISSED", EnhancedOnboardingSettings.getOnboardingFlowName().name)

                // log the event when it is closed
                val closeAttrs = JSONObject().apply {
                    put(EventsHelper.EventAttributesNames.location.attributeName,
                        EventsHelper.EventAttributeValues.ccmOnBoardingLocationCard.attributeName)
                }
                sendEvent(EventsHelper.EventNames.ccmOnBoardingExploreProgramHighlightsClosed, closeAttrs)
            }
        }
    }
}
