/*
 * Carries a feed card's metaData plus the last food entry, which may be null and can be replaced
 * after construction.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData

data class FoodCardData(
        val metaData: HomeFeedItemMetaData,
        var lastFoodEntry: FoodEntry? = null
):FeedItem(){
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
