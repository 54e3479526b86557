/*
 * Holds average systolic, diastolic and heart-rate values up to endTime, filled by Room from the
 * query columns named in ColumnInfo.
 */
package com.velvevia.ccm.db.entity.custombean

import androidx.room.ColumnInfo
import org.joda.time.DateTime

data class BPAverageData(
    @ColumnInfo(name = "systolic_average")
    val systolic: Double,
    @ColumnInfo(name = "diastolic_average")
    val diastolic: Double,
    @ColumnInfo(name = "heart_rate_average")
    val heartRate: Double,
    val endTime: DateTime
)
