/*
 * Shows a general nudge card with its body text and up to two answer buttons, chosen by how many
 * answers the nudge has.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenNudgeGeneralBinding
import com.velvevia.ccm.db.entity.Nudge
import com.velvevia.ccm.db.entity.NudgeAnswer
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.UIHelper

class NudgeScreenViewHolder(val binding: HomescreenNudgeGeneralBinding) :
    HomeScreenBaseViewHolder(binding.root) {

    /**
     * Picks one of three layouts. With no answers, both the single button and the two-button group
     * are hidden; with one, the single button is shown. With two or more, the group shows the
     * first two messages, so with three answers the third is not shown. Each case sets both
     * visibilities, so no earlier layout lingers.
     */
    fun setupAnswerButtons(nudgeAnswers: List<NudgeAnswer>) {
        when (nudgeAnswers.size) {
            0 -> {
                binding.multiButtonGroup.visibility = View.GONE
                binding.nudgeOneButton.visibility = View.GONE
            }
            1 -> {
                binding.multiButtonGroup.visibility = View.GONE
                binding.nudgeOneButton.apply {
                    visibility = View.VISIBLE
                    text = nudgeAnswers[0].message
                }
            }
            else -> {
                binding.multiButtonGroup.visibility = View.VISIBLE
                binding.nudgeOneButton.visibility = View.GONE
                binding.nudgeMultiButton1.text = nudgeAnswers[0].message
                binding.nudgeMultiButton2.text = nudgeAnswers[1].message
            }
        }
    }

    override fun setupWithContent(cardData: FeedItem) {
        UIHelper.setRoleDescriptionForView(binding.nudgeTitle, R.string.accessibility_role_card)
        val data = cardData as Nudge
        binding.nudgeContents.text = data.body
        // A null answer list counts as no answers, so no earlier card's buttons stay shown.
        setupAnswerButtons(data.nudgeAnswers.orEmpty())
    }
}
