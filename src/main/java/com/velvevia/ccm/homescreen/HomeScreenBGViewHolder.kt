/*
 * Binds a BG feed item onto the shared data-card layout. The init block maps the layout's view ids
 * onto the base holder's view fields. setupWithContent then casts the item to BGCardData and fills
 * the value, range tag colours, timestamp, meal tag, info text and action button from it. A tap on
 * the card opens the BG metrics screen through one shared handler object. The action button opens
 * the add-reading screen through the hosting fragment's activity.
 */
package com.velvevia.ccm.homescreen

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.db.entity.custombean.BGCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.combineTextsWithCustomStyles
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.utils.setContentDescription

/** Specialized [HomeScreenCardWithDataViewHolder] implementation to show BG data cards */
class HomeScreenBGViewHolder(val binding: HomescreenDataCardBinding,
                             val fragment: HomeScreenFragment): HomeScreenCardWithDataViewHolder(binding) {

    init {
        // The ids are positional, so their order must follow setupViewWithIds' parameter list; the
        // one null leaves that slot without a view.
        setupViewWithIds(
                R.id.bg_card_root,
                R.id.bg_card_title,
                R.id.bg_card_value,
                R.id.bg_card_timestamp,
                R.id.bg_card_range_label,
                R.id.bg_card_change_label,
                R.id.bg_card_info_label,
                null,
                R.id.bg_card_message,
                R.id.bg_card_action_button)
    }

    /** Send the user to the details screen on tap */
    object BgMetricsClickHandler: (View) -> Unit {
        /**
         * A stateless object, so a single instance serves every bound card instead of a new lambda
         * per bind.
         */
        override fun invoke(v: View) {
            sendEvent(EventsHelper.EventNames.bghomescreenCardClicked, null)
            // The event id rides along in the navigation arguments built by the generated
            // directions class.
            val navAction = HomeScreenFragmentDirections.bgMetricsAction().apply {
                intentApptentiveEventId = EventsHelper.ApptentiveEventNames.bgHomeScreenCardClicked.eventName
            }
            v.safeNavigation(R.id.home_fragment, navAction)
        }
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // This cast throws if any item other than BGCardData is bound to this holder, so only BG
        // items may be routed here.
        val cardData = (feedItem as BGCardData)
        setupBasicCard(cardData.metaData)

        // Show the current BG value and the bg color (bg color is used for displaying the
        // ranges)
        cardData.bgValue?.let {
            // When bgValue is null the text is set to empty, so no earlier value stays on this
            // view.
            mValue.text = it.combineTextsWithCustomStyles(
                    mValue.context,
                    R.style.Label_Large_FontStyle,
                    R.string.insight_bg_unit,
                    R.style.Body_Small_FontStyle,
                    cardData.bgColorId)
        } ?: run { mValue.text = "" }
        mRangeLabel.text = cardData.bgTag

        // Sync the colors of the bg with the category
        cardData.bgColorId?.let {
            val color = ContextCompat.getColor(context, it)
            mRangeLabel.setTextColor(color)
        }
        cardData.bgTagBackgroundColorId?.let {
            val color = ContextCompat.getColor(context, it)
            (mRangeLabel.background as GradientDrawable).apply {
                setColor(color)
                // getDimension returns pixels as a float; toInt drops the fraction.
                setStroke(
                        context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                        color)
            }
        }

        // Show the timestamp of the update
        mDate.text = cardData.timestamp

        // Show the meal tag
        mInfoOrAvgLabel.text = cardData.bgMealTag

        // Add the click handler
        mOuterView.handleOnClickListener(BgMetricsClickHandler)

        // Update the content description of the entire card
        binding.dataCardContent.cardContainer.setContentDescription(
                mRangeLabel.text, mValue.text, mDate.text, mChangeOrAvgValue.text, mInfoOrAvgLabel.text
        )

        // Update the "info icon" stuff here
        cardData.bgInfoTextView?.let { bgInfoTextId ->
            infoTextView.text = infoTextView.context.getText(bgInfoTextId)
            // A null info text id hides the view rather than leaving earlier text visible.
            infoTextView.visibility = View.VISIBLE
        } ?: run { infoTextView.visibility = View.GONE }

        actionButton.run {
            // The click handler is set only when button text exists; otherwise the button is
            // hidden.
            if (cardData.bgButtonText != null) {
                text = cardData.bgButtonText?.let { context.getText(it) }
                visibility = View.VISIBLE
                handleOnClickListener {
                    // If the fragment has no activity at tap time, the tap does nothing.
                    fragment.activity?.let { activity -> ScreenDispatcher().startAddBGReadingScreen(activity, deviceFlexEnabled = true) }
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}
