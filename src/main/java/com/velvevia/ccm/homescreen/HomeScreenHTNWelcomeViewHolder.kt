/*
 * Binds the blood pressure home card, which plays two roles chosen by the feed item's type. For
 * the onboarding type it hides the image and sends both the card and its button to
 * openHtnOnboarding, which builds a web URL carrying the user's token and navigates there. Other
 * types show the image, let the button hand off to screenDispatcher, and let the card open the
 * metrics screen.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.BPCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.addHttpParams
import com.velvevia.ccm.hypertension.bpHomescreenGetStartedClicked
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenHTNWelcomeViewHolder(
    val binding: HomescreenBaseCardBinding,
    val fragment: HomeScreenFragment
) :
    HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.bp_card_root,
            R.id.bp_card_title,
            R.id.bp_card_image,
            R.id.bp_card_message,
            R.id.bp_card_action_button
        )
    }

    override fun setupWithContent(feedItem: FeedItem) {
        super.setupWithContent(feedItem)
        val data = feedItem as BPCardData
        setupBasicCard(data.metaData)

        // Image visibility is set in both branches, so a holder first bound to an onboarding card
        // shows its image again when it is rebound to another type.
        if (data.objectType == FeedItem.FeedType.HOMESCREEN_HTN_ONBOARDING_CARD) {
            mImageView.visibility = View.GONE
            mActionButton.handleOnClickListener {
                openHtnOnboarding(it)
            }

            mOuterView.handleOnClickListener {
                openHtnOnboarding(it)
            }

        } else {
            mImageView.visibility = View.VISIBLE

            mActionButton.handleOnClickListener {
                // Only the welcome type logs the get-started event; other non-onboarding types go
                // straight to handleBPScreen.
                if (data.objectType == FeedItem.FeedType.HOMESCREEN_HTN_WELCOME_CARD) {
                    AnalyticsHelper.trackEvent(data.currentDeviceBundle.bpHomescreenGetStartedClicked(), null)
                }

                // The first argument is true only when a reading is present; for example, it is
                // false while bpValue is null.
                screenDispatcher.handleBPScreen(
                    data.bpValue != null,
                    data.currentDeviceBundle,
                    fragment.activity,
                    null,
                    false
                )
            }

            mOuterView.handleOnClickListener {
                it.safeNavigation(
                    R.id.home_fragment,
                    HomeScreenFragmentDirections.bpMetricsAction()
                )
            }
        }
    }

    /**
     * Redirect user to HTN onboarding
     */
    fun openHtnOnboarding(view: View) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpHomescreenRegisterClicked.eventName, null)

        // The access token is added as the authToken query parameter on the upsell URL.
        val url = VelveviaUrls.HtnLegacyUpsell.url.addHttpParams(mapOf("authToken" to User.INSTANCE.accessToken))

        val dir = HomeScreenFragmentDirections.htnOnboardingAction(
            true,
            true,
            "bp_onboarding_event"
        ).setUrl(url)

        view.safeNavigation(
            R.id.home_fragment,
            dir
        )
    } // fun openHtnOnboarding
} // class HomeScreenHTNWelcomeViewHolder
