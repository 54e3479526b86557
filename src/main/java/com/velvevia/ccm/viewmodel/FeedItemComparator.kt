/*
 * Reports two feed items as unchanged only if they are equal and have the same object type and
 * feed index; two nulls match.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem

object FeedItemComparator : (FeedItem?, FeedItem?) -> Boolean {
    override fun invoke(feedItem1: FeedItem?, feedItem2: FeedItem?) =
        feedItem1 == feedItem2 && feedItem1?.objectType == feedItem2?.objectType && feedItem1?.feedIndex == feedItem2?.feedIndex
}
