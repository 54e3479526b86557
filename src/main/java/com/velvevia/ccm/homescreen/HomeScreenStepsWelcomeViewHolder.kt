/*
 * Renders a fixed welcome card for steps setup, and its content never depends on the feed item
 * passed in. The init block binds the card's views by id, and setupWithContent fills them from
 * constant resources. Both the card body and its action button go through one handler, which
 * records an analytics event before navigating.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenStepsWelcomeViewHolder(val binding: HomescreenBaseCardBinding) :
    HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.steps_card_root,
            R.id.steps_card_title,
            R.id.steps_card_image,
            R.id.steps_card_message,
            R.id.steps_card_action_button
        )
    }

    fun navigateToStepsConnect(v: View) {
        sendEvent(EventsHelper.EventNames.stepsHomescreenSetupClicked, null)
        val navStepsConnectAction = HomeScreenFragmentDirections.stepsConnectAction()
        v.safeNavigation(R.id.home_fragment, navStepsConnectAction)
    }

    /**
     * feedItem is not read: every value comes from string, attribute and drawable resources, and
     * only the message is resolved to text here.
     */
    override fun setupWithContent(feedItem: FeedItem) {
        val itemData = HomeFeedItemMetaData(
            R.string.homescreen_card_steps,
            R.attr.ic_steps,
            R.drawable.steps_welcome,
            R.string.steps_welcome_card_action_button,
            context.getString(R.string.steps_welcome_card_message),
        )

        setupBasicCard(itemData)

        mOuterView.handleOnClickListener {
            navigateToStepsConnect(it)
        }

        mActionButton.handleOnClickListener {
            navigateToStepsConnect(it)
        }
    }
}
