/*
 * Fills the blood-pressure data card from a BPCardData item and writes the timestamp, the average
 * label and value, and the range label. The target button is shown only when the item has a target
 * text. Tapping the card navigates to the BP metrics screen. The last step builds the container's
 * accessibility description from the texts already written, so it must stay after every text
 * assignment.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.db.entity.custombean.BPCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.utils.setContentDescription

/**
 * View-holder for Blood Pressure Card
 * */
class HomeScreenBPViewHolder(val binding: HomescreenDataCardBinding) :
    HomeScreenCardWithDataViewHolder(binding) {

    init {
        setupViewWithIds(
            R.id.bp_card_root,
            R.id.bp_card_title,
            R.id.bp_card_value,
            R.id.bp_card_timestamp,
            R.id.bp_card_range_label,
            R.id.bp_card_change_label,
            R.id.bp_card_info_label,
            R.id.bp_card_target_button
        )
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // This is an unchecked cast, so an item of another type throws a ClassCastException.
        with(feedItem as BPCardData) {
            setupBasicCard(metaData)

            mDate.text = timestamp
            mInfoOrAvgLabel.text = avgLabel
            mChangeOrAvgValue.text = avgValue
            // Passes the blood-pressure unit string resource together with the reading and its
            // biometric data.
            setRangeLabel(biometricData, bpValue, R.string.bp_unit)

            // A null target hides the button with GONE, so a recycled holder does not keep a
            // button left visible by an earlier bind.
            targetText?.let {
                setupTargetMessage(it)
                mTargetButton.visibility = View.VISIBLE
            } ?: run {
                mTargetButton.visibility = View.GONE
            }

            mOuterView.handleOnClickListener {
                it.safeNavigation(R.id.home_fragment, HomeScreenFragmentDirections.bpMetricsAction())
            }

            // Reads the current text of each view, so it only reflects values set before this
            // call.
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
