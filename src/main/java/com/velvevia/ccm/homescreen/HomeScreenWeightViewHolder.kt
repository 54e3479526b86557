/*
 * Fills a weight data card from a WeightCardData: its value, timestamp, stats, range label and an
 * optional target button, then a click action and an accessibility description. The description is
 * built last from the texts set above, so it reflects this item.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.utils.setContentDescription

class HomeScreenWeightViewHolder(val binding: HomescreenDataCardBinding) :
    HomeScreenCardWithDataViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.weight_card_root,
            R.id.weight_card_title,
            R.id.weight_card_value,
            R.id.weight_card_timestamp,
            R.id.weight_card_range_label,
            R.id.weight_card_change_label,
            R.id.weight_card_info_label,
            R.id.weight_card_target_button
        )
    }

    override fun setupWithContent(feedItem: FeedItem) {
        val data = feedItem as WeightCardData
        setupBasicCard(data.metaData)

        mDate.text = data.timestamp
        mChangeOrAvgValue.text = data.weightStatsValue
        mInfoOrAvgLabel.text = data.weightStatsLabel
        setRangeLabel(data.biometricData, data.weightValue, R.string.weight_unit)
        // The let block ends in an assignment, so it yields Unit, and the run branch runs only
        // when targetText is null. Both branches set visibility, so the button never keeps a state
        // from an earlier bind.
        data.targetText?.let {
            setupTargetMessage(it.toInt())
            mTargetButton.visibility = View.VISIBLE
        } ?: run {
            mTargetButton.visibility = View.GONE
        }

        // Setup card click listener
        mOuterView.handleOnClickListener { v ->
            sendEvent(EventsHelper.EventNames.weightHomescreenCardClicked, null)
            val action = HomeScreenFragmentDirections.weightMetricsAction()
            // An event id is attached to the navigation action only in monitoring mode; otherwise
            // the action goes out unchanged.
            if (data.isWeightMonitoringMode) {
                action.setIntentApptentiveEventId(EventsHelper.ApptentiveEventNames.weightMonitoringMetricsScreenLoaded.eventName)
            }

            v.safeNavigation(R.id.home_fragment, action)
        }

        binding.dataCardContent.cardContainer.setContentDescription(
            mRangeLabel.text,
            mValue.text,
            mDate.text,
            mChangeOrAvgValue.text,
            mInfoOrAvgLabel.text
        )
    }
}
