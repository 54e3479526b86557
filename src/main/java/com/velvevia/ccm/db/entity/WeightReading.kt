/*
 * A Room entity for one weight reading, keyed by id. Gson maps the JSON names normalizedWeightLb
 * to weight and measurementTime to timestamp, and the dirty and fake flags default to false.
 */
package com.velvevia.ccm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

@Entity
data class WeightReading(
        @PrimaryKey val id: Long,
        @SerializedName("normalizedWeightLb") val weight: Double,
        @SerializedName("measurementTime") val timestamp: DateTime?,
        val provider: Provider?,
        var isIrregular: Boolean,
        var isDirty: Boolean = false,
        var isFake: Boolean = false
)
