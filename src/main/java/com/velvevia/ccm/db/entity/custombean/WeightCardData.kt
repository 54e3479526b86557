/*
 * Holds what a home-feed weight card shows as a cloneable feed item: the latest weight and its
 * time, stats text and label, goal, onboarding and monitoring flags, and the target and label
 * data.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.model.BiometricLabelData

/**
 * metaData is the only parameter without a default, so every instance must be given one.
 */
data class WeightCardData(
    var weightValue: String? = null,
    var timestamp: String? = null,
    var isValidReadingIn24Hours: Boolean = false,
    var weightStatsValue: String? = null,
    var weightStatsLabel: String? = null,
    var isAchievedGoalValid: Boolean = false,
    var needNewWeighIn: Boolean = false,
    var isFirstDayWeighIn: Boolean = false,
    var isWeightGoalActive: Boolean = true,
    var isWeightMonitoringMode: Boolean = false,
    var target: WeightTarget? = null,
    var isHasReadings: Boolean = false,
    var isHas3RegularReadings: Boolean? = false,
    var hasPassedOnboarding: Boolean = false,
    val metaData: HomeFeedItemMetaData,
    var readingId: Long? = null,
    var biometricData: BiometricLabelData? = null,
    var targetText: Int? = null,
) : FeedItem() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun regularReadingIsNull(): Boolean {
        // Compares against the localized default weight string, so a null weightValue yields false
        // rather than true.
        return weightValue ==
                ChronicCare.appContext.getString(R.string.weight_default_value)
    }
}
