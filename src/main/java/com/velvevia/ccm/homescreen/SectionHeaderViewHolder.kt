/*
 * Binds a section title: setText resolves the HomeSectionHeader's string resource id to text in
 * the header view.
 */
package com.velvevia.ccm.homescreen

import com.velvevia.ccm.databinding.HomescreenSectionHeaderCardBinding
import com.velvevia.ccm.dbModels.FeedItem

class SectionHeaderViewHolder(val binding: HomescreenSectionHeaderCardBinding) :
    HomeScreenBaseViewHolder(binding.root) {

    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        val data = cardData as HomeSectionHeader
        binding.headerTitle.setText(data.titleResId)
    }
}
