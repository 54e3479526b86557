/*
 * Carries an optional consultation and the isRAVEnabled flag into the home feed as a cloneable
 * feed item.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.medopt.MedOptFeature

data class YourCareCardData(
    val consultation: MedOptFeature.ConsultWrapper?,
    val isRAVEnabled: Boolean
) : FeedItem() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
