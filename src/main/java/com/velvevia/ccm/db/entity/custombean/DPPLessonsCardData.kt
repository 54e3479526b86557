/*
 * Carries a card message index and an optional coach name as a FeedItem whose clone defers to
 * FeedItem's.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.dbModels.FeedItem

data class DPPLessonsCardData (
    val cardMessageIndex: Int,
    val assignedCoachName: String? = null
): FeedItem(){
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
