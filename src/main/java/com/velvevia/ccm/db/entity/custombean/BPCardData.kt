/*
 * Carries the data for one bp feed card as a cloneable FeedItem; only metaData lacks a default, so
 * every caller must pass it.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.model.BiometricLabelData
import com.velvevia.ccm.repository.ChallengeStepsPair
import org.joda.time.DateTime

/**
 * The var properties sit in the primary constructor, so setting one later changes equals and
 * hashCode results.
 */
data class BPCardData(
        val bpValue: String? = null,
        val readingTime: DateTime? = null,
        val bpSynced: Boolean = false,
        val checkedToday: Boolean = false,
        var avgLabel: String? = null,
        var avgValue: String? = null,
        val challengeGoalText: String? = null,
        val steps: ChallengeStepsPair = ChallengeStepsPair(),
        val metaData: HomeFeedItemMetaData,
        val currentDeviceBundle:DeviceBundle = DeviceBundle.HTNAND,
        val bpId:Long?=null,
        var biometricData: BiometricLabelData?=null,
        var targetText:Int?=null
): FeedItem(){
        /**
         * Declared so Java callers see the checked exception; the result comes from FeedItem's
         * clone.
         */
        @Throws(CloneNotSupportedException::class)
        override fun clone(): Any {
                return super.clone()
        }

        /**
         * Formatted anew on each read; the extension is called on a readingTime that may be null.
         */
        val timestamp: String
                get() = readingTime.abbrMonthDayTime()
}
