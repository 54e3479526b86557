/*
 * Binds the DPP intro card. Common binding comes from the base class, then the action button logs
 * a click event and navigates from the home fragment to the lesson screen.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDppIntroCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class HomeScreenDppIntroViewHolder(val binding: HomescreenDppIntroCardBinding) :
    HomeScreenBaseViewHolder(binding.root) {

    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        binding.dppIntroCardActionBtn.handleOnClickListener {
            EventsHelper.EventNames.dppIntroCardClicked.sendEvent(null)
            // The action is built with true, and safeNavigation starts it from R.id.home_fragment.
            val action = HomeScreenFragmentDirections.dppLessonAction(true)
            it.safeNavigation(R.id.home_fragment, action)
        }
    }
}
