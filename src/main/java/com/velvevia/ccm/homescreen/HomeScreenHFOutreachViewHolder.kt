/*
 * Binds a heart failure alert outreach card: it fills the title and body from the alert data and
 * shows a button, except on contact cards, that passes the alert's id to setLastDismissedAlertId.
 */
package com.velvevia.ccm.homescreen

import androidx.core.view.isVisible
import com.velvevia.ccm.databinding.HomescreenSymptomCollectorOutreachCardBinding
import com.velvevia.ccm.db.entity.custombean.HFAlertCardType
import com.velvevia.ccm.db.entity.custombean.HFAlertOutreachCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.onboarding.HeartFailureSettings
import com.velvevia.ccm.utils.handleOnClickListener

class HomeScreenHFOutreachViewHolder(
    val binding: HomescreenSymptomCollectorOutreachCardBinding
) : HomeScreenBaseViewHolder(binding.root) {
    val title = binding.outreachCardTitle
    val body = binding.outreachCardBody
    val button = binding.outreachCardButton

    override fun setupWithContent(feedItem: FeedItem) {
        val data = feedItem as HFAlertOutreachCardData
        // A null title or body leaves whatever text the view already holds, including text from a
        // card bound earlier to this holder.
        data.titleText?.let {
            title.setText(it)
        }
        data.bodyText?.let {
            body.text = it
        }

        button.handleOnClickListener {
            HeartFailureSettings.setLastDismissedAlertId(data.idAndType.alertId)
        }

        button.isVisible = data.idAndType.cardType != HFAlertCardType.CONTACT
    } // fun setupWithContent
} // class HomeScreenHFOutreachViewHolder
