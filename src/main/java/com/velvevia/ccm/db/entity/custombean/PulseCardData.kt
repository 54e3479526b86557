/*
 * Carries one pulse reading, plus the device bundle and feed metadata needed to show it, as an
 * item in the home feed.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.model.BiometricLabelData
import com.velvevia.ccm.extensions.abbrMonthDayTime
import org.joda.time.DateTime

data class PulseCardData constructor(
    val pulseValue: String,
    val readingTime: DateTime,
    val checkedToday: Boolean = false,
    val avgValue: String? = null,
    val currentDeviceBundle: DeviceBundle,
    val metaData: HomeFeedItemMetaData,
    val avgLabel: String,
    var biometricData: BiometricLabelData? = null,
    val targetText: Int? = null,
) : FeedItem() {
    /**
     * Formatted from readingTime on each read; because it is declared in the body, it is left out
     * of equals, hashCode and copy.
     */
    val timestamp: String
        get() = readingTime.abbrMonthDayTime()

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
