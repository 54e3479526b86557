/*
 * Holds the display values for a step card; every field is mutable and has a default, so a card
 * can be built empty and filled later.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.dbModels.FeedItem

data class StepCardData(
    var formattedStepCount: String? = null,
    var timestamp: String? = null,
    var progress: Int = 0,
    var goal: Int = 0
) : FeedItem() {
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
