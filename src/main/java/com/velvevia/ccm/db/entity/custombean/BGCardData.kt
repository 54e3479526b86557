/*
 * Holds what one BG card in the feed shows: nullable reading, colour, tag and button values, plus
 * the required metadata, all passed on as a FeedItem.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData

/**
 * Class handles the item data to populate BG Card in Feed
 */
data class BGCardData(
        var bgValue: String? = null,
        var bgColorId: Int? = null,
        var bgTag: String? = null,
        var bgTagBackgroundColorId: Int? = null,
        var bgMealTag: String? = null,
        var timestamp: String? = null,
        val metaData: HomeFeedItemMetaData,
        var bgInfoTextView: Int? = null,
        var bgButtonText: Int? = null,
        var shouldShowBlePermissionContent: Boolean? = null
) : FeedItem() {

    /**
     * Makes clone public and returns the FeedItem clone result; it may still throw
     * CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
