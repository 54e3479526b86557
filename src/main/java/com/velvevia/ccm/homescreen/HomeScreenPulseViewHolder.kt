/*
 * Binds a pulse reading from a feed item into the home screen's shared data card. The init block
 * gives the base class this card's view ids. setupWithContent then fills those views, shows or
 * hides the target button, and last builds the accessibility description from the texts it set.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.db.entity.custombean.PulseCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.setContentDescription

class HomeScreenPulseViewHolder(
    val binding: HomescreenDataCardBinding
) : HomeScreenCardWithDataViewHolder(binding) {

    init {
        setupViewWithIds(
            R.id.pulse_card_root,
            R.id.pulse_card_title,
            R.id.pulse_card_value,
            R.id.pulse_card_timestamp,
            R.id.pulse_card_range_label,
            R.id.pulse_card_change_label,
            R.id.pulse_card_info_label,
            R.id.pulse_card_target_button
        )
    }

    override fun setupWithContent(cardData: FeedItem) {
        (cardData as PulseCardData).also {
            setupBasicCard(it.metaData)
            mDate.text = it.timestamp
            mChangeOrAvgValue.text = it.avgValue
            mInfoOrAvgLabel.text = it.avgLabel
            mTargetButton.apply {
                if (it.targetText != null) {
                    // toInt throws NumberFormatException unless targetText is an integer string.
                    setupTargetMessage(it.targetText.toInt())
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }

            setRangeLabel(it.biometricData, it.pulseValue, R.string.insight_pulse_unit)

            // Placed last so the description reads the range label and texts just bound.
            binding.dataCardContent.cardContainer.setContentDescription(
                mRangeLabel.text,
                mValue.text,
                mDate.text,
                mChangeOrAvgValue.text,
                mInfoOrAvgLabel.text
            )
        }
    }
}
