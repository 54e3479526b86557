/*
 * Keeps date headers in a chat container in step with its message bubbles.
 * updateDateDelimiterViews walks the container's children once, in order, and tracks the latest
 * delimiter it has seen or created. Before each bubble whose day differs from that delimiter's, it
 * asks the view controller to build a header from a Field of type "dateDelimiter". It also drops
 * delimiters that repeat the previous day or that directly follow another delimiter. Each
 * delimiter stores its start-of-day DateTime in field.data, and later passes compare days through
 * that value. removeDateDelimiterFields removes those same fields from a Screen.
 */
package com.gardafen.members.sdk.utils.messaging

import com.gardafen.members.sdk.utils.isYesterday
import com.gardafen.members.sdk.utils.formatDateForMessages
import com.gardafen.members.sdk.utils.isToday
import com.gardafen.members.sdk.utils.isTheSameDay
import com.gardafen.members.sdk.utils.isCurrentWeek
import com.gardafen.members.sdk.utils.isAtLeastADayAfter
import com.gardafen.members.sdk.utils.extensions.localized
import android.view.ViewGroup
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.formatDateForMessages
import com.gardafen.members.sdk.views.chat.DateDelimiterView
import com.gardafen.members.sdk.views.chat.MessagingBubble
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

object DateDelimiterHelper {
    /**
     * This is only the first format tried; parseTimestamp sends any string it rejects to a
     * fallback parser.
     */
    private val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")

    private fun createDateDelimiterField(date: DateTime): Field {
        // The title is uppercased with Locale.ROOT so the casing rules don't vary by device
        // locale, and the same string serves as both title and name.
        val delimiterTitle = formatDelimiterTitle(date).uppercase(Locale.ROOT)
        val field = Field()
        field.title = delimiterTitle
        field.type = "dateDelimiter"
        field.name = delimiterTitle
        // getDelimiterDateTime later reads the day back from here on the created view, and the
        // "dateDelimiter" type is what removeDateDelimiterFields matches.
        field.data["dateTime"] = date
        return field
    }

    private fun formatDelimiterTitle(date: DateTime): String {
        // The checks run in order, so today and yesterday take priority over the weekday name, and
        // a null localization gives an empty title.
        return when {
            date.isToday() -> {
                "TODAY".localized() ?: ""
            }
            date.isYesterday() -> {
                "YESTERDAY".localized() ?: ""
            }
            date.isCurrentWeek() -> {
                date.dayOfWeek().getAsText(Locale.getDefault())
            }
            else -> {
                formatDateForMessages(date)
            }
        }
    }

    private fun createDelimiterView(
        date: DateTime,
        vc: BaseViewController,
        root: ViewGroup,
        pos: Int
    ): DateDelimiterView? {
        val delimiterField = createDateDelimiterField(date)

        // The new view is read back from slot pos. The result is null if the controller reports
        // failure or if that child is not a DateDelimiterView.
        val success = vc.createViewForField(root, pos, delimiterField)
        return if (success) {
            root.getChildAt(pos) as? DateDelimiterView
        } else {
            null
        }
    }

    private fun parseTimestamp(stringDate: String): DateTime? {
        return try {
            // Any exception from the primary pattern sends the string to
            // Misc.dateTimeFromRawFormatMCV2.
            dateTimeFormatter.parseDateTime(stringDate)
        } catch (exception: Exception) {
            Misc.dateTimeFromRawFormatMCV2(stringDate)
        }
    }

    fun updateDateDelimiterViews(vc: BaseViewController, containerView: ViewGroup) {
        // This is true while the most recent bubble or delimiter child was an existing delimiter,
        // which lets two delimiters in a row be detected.
        var lastDelimiterWasAdded = false

        var lastDelimiterView: DateDelimiterView? = null
        var index = 0

        while (index < containerView.childCount) {
            val currentChild = containerView.getChildAt(index)

            when (currentChild) {
                is MessagingBubble -> {
                    var previousBubbleStartOfDay = lastDelimiterView?.let { getDelimiterDateTime(it) }
                    val bubbleStartOfDay = getBubbleStartOfDay(currentChild)
                    if (bubbleStartOfDay != null && previousBubbleStartOfDay != null && previousBubbleStartOfDay.isAtLeastADayAfter(bubbleStartOfDay)) {
                        // The latest delimiter sits before this bubble, so removing it shifts the
                        // bubble one slot left, and index-- keeps index on the bubble.
                        containerView.removeView(lastDelimiterView)
                        index--
                    }

                    previousBubbleStartOfDay  = lastDelimiterView?.let { getDelimiterDateTime(it) }
                    // A header is inserted at the bubble's own slot unless the latest delimiter
                    // already has its day. E.g. for a bubble at 3, the header takes 3 and the
                    // bubble moves to 4; index++ gives 4, and the loop's index++ moves on to 5.
                    if (bubbleStartOfDay != null && !(previousBubbleStartOfDay != null && previousBubbleStartOfDay.isTheSameDay(bubbleStartOfDay))) {
                        lastDelimiterView = createDelimiterView(bubbleStartOfDay, vc, containerView, index)
                        if (lastDelimiterView != null) {
                            index ++
                        }
                    }

                    lastDelimiterWasAdded = false
                }
                is DateDelimiterView -> {
                    if (lastDelimiterView != null) {
                        val currentDateTime = getDelimiterDateTime(currentChild)
                        val lastDateTime = lastDelimiterView?.let { getDelimiterDateTime(it) }

                        val removeBecauseTheSame = lastDateTime != null && currentDateTime != null && lastDateTime.isTheSameDay(currentDateTime)

                        // drop a delimiter of the same day, or the earlier of two back-to-back delimiters
                        if (removeBecauseTheSame) {
                            // Removing the current child pulls the next one into this slot, and
                            // index-- cancels the loop's increment so that child is still visited.
                            containerView.removeViewAt(index)
                            index--
                        } else if (lastDelimiterWasAdded && lastDelimiterView?.parent == containerView) {
                            // The earlier delimiter, if not already removed, heads no messages;
                            // removing it shifts this child one slot left.
                            containerView.removeView(lastDelimiterView)
                            index--
                        }
                    }
                    lastDelimiterView = currentChild

                    lastDelimiterWasAdded = true

                }
                else -> {
                    // do nothing
                }
            }

            index++
        }
    }

    private fun getDelimiterDateTime(delimiterView: DateDelimiterView): DateTime? {
        // This is null when the view has no field or the stored value is not a DateTime, and then
        // callers skip the day comparisons.
        return delimiterView.field?.data?.get("dateTime") as? DateTime
    }

    private fun getBubbleStartOfDay(bubble: MessagingBubble): DateTime? {
        // A missing or unparseable timestamp gives null, so that bubble neither gains a header nor
        // removes one.
        return bubble.chatMessage.data.timestamp?.let {
            parseTimestamp(it)?.withTimeAtStartOfDay()
        }
    }

    fun removeDateDelimiterFields(screen: Screen) {
        // This matches the type that createDateDelimiterField sets.
        screen.fields.removeAll { it.type == "dateDelimiter"}
    }
}
