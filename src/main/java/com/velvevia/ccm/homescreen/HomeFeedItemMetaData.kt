package com.velvevia.ccm.homescreen

import androidx.annotation.AttrRes

/**
 * This class wraps all the metadata that may determine the looks of a homescreen feed item.
 */
data class HomeFeedItemMetaData(
        var titleStringId: Int,
        val smallIconId: Int,
        var bigIconId: Int?,
        var actionButtonTextId: Int? = null,
        var cardMessageText: String? = null,
        val showChevron: Boolean = true,
        @AttrRes val bigIconAttrRes: Int? = null,
        val bgSyncInstructionText: Pair<String, String>? = null
)
