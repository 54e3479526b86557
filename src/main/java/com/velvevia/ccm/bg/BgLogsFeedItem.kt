/*
 * Holds the feed type plus the reminder and reading flags for one BG logs feed entry.
 */
package com.velvevia.ccm.bg

data class BgLogsFeedItem(
    val bgFeedType: BGFeedItem.BGFeedType,
    val displayReminders: Boolean,
    val hasReadings: Boolean,
) : BGFeedItem(bgFeedType)
