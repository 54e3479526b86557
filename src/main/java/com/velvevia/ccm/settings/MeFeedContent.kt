/*
 * Pairs a feed type with an optional string resource and icon attribute.
 */
package com.velvevia.ccm.settings

import androidx.annotation.AttrRes

data class MeFeedContent(
    val feedType: Int,
    val content: Int?,
    @AttrRes val icon: Int?,
) : MeFeedItem(feedType)
