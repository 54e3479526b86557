/*
 * Binds the home screen PBC enrollment card: its button first sends the item's event name, then
 * asks the listener to open the enrollment URL.
 */
package com.velvevia.ccm.medopt

import com.velvevia.ccm.databinding.HomescreenPbcEnrollmentCardBinding
import com.velvevia.ccm.db.entity.custombean.PBCEnrollmentCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.homescreen.HomeScreenBaseViewHolder
import com.velvevia.ccm.utils.handleOnClickListener

class HomeScreenPBCEnrollmentViewHolder(
    val binding: HomescreenPbcEnrollmentCardBinding,
    private val ctaClickListener: (MedOptCTAAction) -> Unit,
) : HomeScreenBaseViewHolder(binding.root) {

    override fun setupWithContent(feedItem: FeedItem) {
        with(binding) {
            pbcEnrollmentCardActionButton.handleOnClickListener {
                // The cast requires the bound item to be a PBCEnrollmentCardData; any other
                // FeedItem fails when the button is clicked, not when it is bound.
                sendEvent((feedItem as PBCEnrollmentCardData).buttonActionEventName)
                ctaClickListener(MedOptCTAAction.OpenPBCEnrollmentURL)
            }
        }
    }
}
