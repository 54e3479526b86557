/*
 * A weight measurement that Gson fills from the JSON keys normalizedWeightLb and measurementTime
 * into weight and timestamp; it extends FeedItem.
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.dbModels.FeedItem

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class WeightReading(
    val id: Long,
    @field:SerializedName("normalizedWeightLb")
    val weight: Double,
    @field:SerializedName("measurementTime")
    val timestamp: DateTime?,
    val provider: Provider?,
    var isIrregular: Boolean,
    var isDirty: Boolean = false,
    var isFake: Boolean = false
) : FeedItem()
