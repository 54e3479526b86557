package com.velvevia.ccm.bg

import com.velvevia.ccm.model.DFEmptyStateContent

/**
 * Device-Flex empty state.
 */
data class BGEmptyStateFeedItem(val bgFeedType: BGFeedItem.BGFeedType, val emptyStateContent: DFEmptyStateContent? = null)
    : BGFeedItem(bgFeedType)
