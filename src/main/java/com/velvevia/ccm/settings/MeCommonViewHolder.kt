/*
 * Renders one row of the "Me" menu, choosing its container and title views by the numeric feed
 * type given at construction. A messages row shows an icon with an unread-count badge and a spoken
 * badge description. Other rows take their text from a string resource and their icon from a theme
 * attribute. The pulse-reminder row navigates to the reminders screen, and every other row falls
 * back to the base class's click handling.
 */
package com.velvevia.ccm.settings

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.chat.ChatUtils
import com.velvevia.ccm.extensions.addBadgeDetailsForScreenReader
import com.velvevia.ccm.extensions.createOrUpdateBadge
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.settings.MeFeedItem.MeFeedType
import com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_MESSAGES_CARD
import com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_PULSE_REMINDER_CARD
import com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_SETTINGS_CARD
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

/**
 * The type is expected to be one of MeFeedType's typeId values.
 */
class MeCommonViewHolder(itemView: View, val type: Int) : MeBaseTextViewHolder(itemView) {
    init {
        // A type that matches no branch never calls setIDs, so the base holder keeps whatever view
        // ids it starts with.
        when (type) {
            MeFeedType.ME_FEED_PROFILE_AND_HEALTH_CARD.typeId -> {
                setIDs(R.id.menu_profile_and_health_info_container, R.id.menu_profile_and_health_info_title)
            }
            MeFeedType.ME_FEED_SUMMARY_REPORT_CARD.typeId -> {
                setIDs(R.id.menu_summary_report_container, R.id.menu_summary_report_title)
            }
            MeFeedType.ME_FEED_PULSE_REMINDER_CARD.typeId -> {
                setIDs(R.id.menu_pulse_reminders_container, R.id.menu_pulse_reminders_title)
            }
            MeFeedType.ME_FEED_MEDICAL_INFO_CARD.typeId -> {
                setIDs(R.id.menu_medical_info_container, R.id.menu_medical_info_title)
            }
            MeFeedType.ME_FEED_SETTINGS_CARD.typeId -> {
                setIDs(R.id.menu_settings_container, R.id.menu_settings_title)
            }
            MeFeedType.ME_FEED_MESSAGES_CARD.typeId -> {
                setIDs(R.id.menu_messages_container, R.id.menu_messages_title)
            }
        }
    }

    override fun setupWithContent(feedItem: MeFeedItem) {
        feedItem.run {
            with(mTitleText) {
                val drawable: Drawable?
                if (type == ME_FEED_MESSAGES_CARD.typeId) {
                    // This cast throws ClassCastException if a messages-type holder is bound to
                    // any other item class.
                    feedItem as MeMessagesContent
                    setText(feedItem.content)
                    val icon: Drawable? = ContextCompat.getDrawable(context, feedItem.icon)
                    // A missing icon yields a null drawable, and the row then shows only the
                    // arrow.
                    drawable = icon?.let {
                        it.createOrUpdateBadge(
                            context,
                            feedItem.messageCount,
                            ChatUtils.isUnreadMessageCountEnabled()
                        )
                    }
                    setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_right),
                        null
                    )
                    // The badge count is appended to the spoken text so a screen reader announces
                    // what the visual badge shows.
                    contentDescription =
                        text.addBadgeDetailsForScreenReader(
                            feedItem.messageCount,
                            ChatUtils.isUnreadMessageCountEnabled()
                        )
                } else {
                    // A non-messages row must hold MeFeedContent, or this cast throws.
                    feedItem as MeFeedContent
                    // With a null content the previous text is kept, which can carry over stale
                    // text from a recycled view.
                    if (feedItem.content != null) {
                        setText((feedItem.content).toInt())
                    }
                    setCompoundDrawablesWithIntrinsicBounds(
                        this.getResourceIdByAttr(feedItem.icon ?: 0),
                        0,
                        R.drawable.ic_arrow_right,
                        0
                    )
                }
                // Only the settings row hides its divider. Every other row sets it visible again,
                // which also resets recycled views.
                if (feedItem.type == ME_FEED_SETTINGS_CARD.typeId) {
                    mDivider.visibility = View.GONE
                } else mDivider.visibility = View.VISIBLE
            }

            // this@MeCommonViewHolder is needed because inside run the bare type would resolve to
            // the feed item's type.
            if (this@MeCommonViewHolder.type == ME_FEED_PULSE_REMINDER_CARD.typeId)
                itemView.handleOnClickListener {
                    itemView.safeNavigation(
                        R.id.settings_fragment,
                        MeFragmentDirections.createReminders()
                    )

                    // The analytics event is sent after the navigation request, on every tap.
                    EventsHelper.EventNames.profileRemindersTapped.sendEvent()
                }
            else
                super.setupWithContent(feedItem)
        }
    }

    /**
     * The type comes from the constructor, not from the bound item.
     */
    override fun getMeFeedType(): Int = type
}
