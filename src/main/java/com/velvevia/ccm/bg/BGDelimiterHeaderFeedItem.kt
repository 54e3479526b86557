/*
 * Holds a BG feed header's timestamp, today flag and optional average text, and makes clone public
 * by delegating to FeedItem.
 */
package com.velvevia.ccm.bg

import com.velvevia.ccm.dbModels.FeedItem
import org.joda.time.DateTime

data class BGDelimiterHeaderFeedItem(
    var timestamp: DateTime,
    val isToday: Boolean,
    var bgAverageStr: String? = null
) : FeedItem() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
