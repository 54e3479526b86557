/*
 * Binds the pulse check card to the shared welcome-card views; only the action button gets a click
 * handler, which hands the card's device bundle to screenDispatcher.handleBPScreen.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.PulseCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.handleOnClickListener

class HomeScreenPulseCheckViewHolder(
    val binding: HomescreenBaseCardBinding,
    val fragment: HomeScreenFragment
) : HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.pulse_card_root,
            R.id.pulse_card_title,
            R.id.pulse_card_image,
            R.id.pulse_card_message,
            R.id.pulse_card_action_button
        )
    }

    override fun setupWithContent(cardData: FeedItem) {
        setupBasicCard((cardData as PulseCardData).metaData)

        mActionButton.handleOnClickListener {
            // The first argument is fixed to true here, whereas the HTN card derives it from
            // whether a reading exists.
            screenDispatcher.handleBPScreen(
                true,
                cardData.currentDeviceBundle,
                fragment.activity,
                null,
                false
            )
        }
    }
} // class HomeScreenPulseCheckViewHolder
