/*
 * Holds the readings, target, stats and flags for a weight feed item. Every field is optional or
 * defaulted, and the last-updated time is set on demand.
 */
package com.velvevia.lvmobility.db.entity.custombean

import com.velvevia.lvmobility.db.entity.WeightReading
import com.velvevia.lvmobility.db.entity.WeightStats
import com.velvevia.lvmobility.db.entity.WeightTarget
import com.velvevia.lvmobility.dbModels.FeedItem
import com.velvevia.lvmobility.model.MetricVariant
import org.joda.time.DateTime

/**
 * All fields are mutable with defaults, so an empty card can be built and filled field by field.
 * isHas3RegularReadings is nullable yet starts as false.
 */
data class WeightCardData(

    var latestReading: WeightReading? = null,
    var firstReading: WeightReading? = null,
    var target: WeightTarget? = null,
    var metricVariant: MetricVariant? = null,
    var achievedReading: WeightReading? = null,
    var isHasReadings: Boolean = false,
    var isHas3RegularReadings: Boolean? = false,
    var thirtyDayStats: WeightStats? = null,
    var sevenDayStats: WeightStats? = null,
    var lastUpdated: DateTime? = null,
    var hasPassedOnboarding: Boolean = false

) : FeedItem() {

     /**
      * Sets lastUpdated to the current instant in Joda's default time zone.
      */
     fun setLastUpdated() {
        lastUpdated = DateTime()
    }
}
