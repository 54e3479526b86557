/*
 * Holds the Int ids for an enrollment card's title, description and button text, plus the event
 * name for the button action, as a feed item.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.dbModels.FeedItem

data class PBCEnrollmentCardData(val titleResId: Int,
                            val descriptionResId: Int,
                            val buttonTextRestId: Int,
                            val buttonActionEventName: EventsHelper.EventNames) : FeedItem() {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
