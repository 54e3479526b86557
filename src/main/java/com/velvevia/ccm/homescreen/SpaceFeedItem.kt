/*
 * A feed item holding colour and dimension resource ids for a spacer card.
 */
package com.velvevia.ccm.homescreen

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.velvevia.ccm.dbModels.FeedItem

data class SpaceFeedItem(
    @ColorRes val color: Int,
    @DimenRes val height: Int
) : FeedItem()
