/*
 * A feed item that records whether emphasized coaching is enabled on the home feed.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.ccm.dbModels.FeedItem

data class HomeCoachingFeed(
    val emphasizedCoachingEnabled: Boolean
) : FeedItem() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
