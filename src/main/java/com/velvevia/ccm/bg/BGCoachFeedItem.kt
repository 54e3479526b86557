/*
 * Marks a BG feed entry as a coach item with emphasized-coaching flag.
 */
package com.velvevia.ccm.bg

data class BGCoachFeedItem(val emphasizedCoachingEnabled: Boolean, val bgFeedType: BGFeedItem.BGFeedType?) :
    BGFeedItem(bgFeedType)
