/*
 * Carries an alert outreach card as a feed item: an optional Int title, optional String body, and
 * the alert id and type; clone defers to FeedItem.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.dbModels.FeedItem

data class HFAlertOutreachCardData(var titleText: Int? = null,
                                   var bodyText: String? = null,
                                   val idAndType: HFAlertCardIdAndType) :
                                    FeedItem() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
