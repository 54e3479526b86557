/*
 * Renders a spacer card: a full-width block whose background colour and height come from the
 * resource ids in a SpaceFeedItem.
 */
package com.velvevia.ccm.homescreen

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velvevia.ccm.databinding.HomescreenFooterCardBinding
import com.velvevia.ccm.dbModels.FeedItem

class HomeScreenSpaceViewHolder(val binding: HomescreenFooterCardBinding) :
    HomeScreenBaseViewHolder(binding.root) {

    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        // Any other feed item type throws ClassCastException here.
        val data = cardData as SpaceFeedItem

        // getDimension returns pixels as a float, and toInt truncates it, so 12.7px becomes a 12px
        // height.
        val height = context.resources.getDimension(data.height).toInt()
        val color = ContextCompat.getColor(context, data.color)

        binding.footerBackground.setBackgroundColor(color)
        binding.footerBackground.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
    }
}
