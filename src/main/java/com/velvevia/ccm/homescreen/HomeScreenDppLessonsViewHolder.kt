/*
 * Binds the lessons home card: the constructor gives its text view the card accessibility role,
 * and each setupWithContent call picks the message text and rewires the button to the lessons
 * screen.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDppLessonsCardBinding
import com.velvevia.ccm.db.entity.custombean.DPPLessonsCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenDppLessonsViewHolder(
    val binding: HomescreenDppLessonsCardBinding
) : HomeScreenBaseViewHolder(binding.root) {
    init {
        UIHelper.setRoleDescriptionForView(
            binding.dppLessonsCardText,
            R.string.accessibility_role_card
        )
    }

    override fun setupWithContent(feedItem: FeedItem) {
        super.setupWithContent(feedItem)

        val data = feedItem as DPPLessonsCardData

        binding.dppLessonsCardText.apply {
            // cardMessageIndex selects from the string array, so it must lie in 0 until the array
            // size; index 1 shows the second entry, and an out-of-range value throws.
            text = context.resources.getStringArray(R.array.homescreen_dpp_card_texts)[
                data.cardMessageIndex
            ]
        }

        binding.dppLessonsCardButton.handleOnClickListener {
            it.safeNavigation(
                R.id.home_fragment,
                HomeScreenFragmentDirections.dppLessonAction(false)
            )
        }
    }
}
