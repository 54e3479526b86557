/*
 * Shows an informational nudge card: it marks the title with a card accessibility role and puts
 * the NudgeResponse message in the contents view.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenNudgeInformationBinding
import com.velvevia.ccm.db.entity.NudgeResponse
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.UIHelper

class NudgeInfoViewHolder(val binding: HomescreenNudgeInformationBinding) :
    HomeScreenBaseViewHolder(binding.root) {

    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        UIHelper.setRoleDescriptionForView(binding.nudgeTitle, R.string.accessibility_role_card)
        // Any feed item other than NudgeResponse throws ClassCastException.
        val data = cardData as NudgeResponse
        binding.nudgeContents.text = data.message
    }
}
