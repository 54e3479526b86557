/*
 * Carries a feed item's content id, drawable icon and message count, passing feedType on to
 * MeFeedItem.
 */
package com.velvevia.ccm.settings

import androidx.annotation.DrawableRes

data class MeMessagesContent(
    val feedType: Int,
    val content: Int,
    @DrawableRes val icon: Int,
    val messageCount: Int
) : MeFeedItem(feedType)
