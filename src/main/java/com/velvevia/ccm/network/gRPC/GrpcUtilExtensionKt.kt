/*
 * Converts between the protobuf time messages (AbsoluteTimestamp, Timestamp, the calendar Date and
 * an Int32Value offset) and java.time or Joda values. Precision is whole seconds: milliseconds are
 * divided by 1000 going out, and nanos are never read coming in. A null or unset timestamp becomes
 * null on the way in and an empty AbsoluteTimestamp on the way out.
 */
@file:JvmName("GrpcUtilExtensionKt")

package com.velvevia.ccm.network.gRPC

import com.google.protobuf.Int32Value
import com.google.protobuf.Timestamp
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass.AbsoluteTimestamp
import com.velvevia.protobuf.common.types.DateOuterClass.Date
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JvmSynthetic
internal fun absTimestampToLocalDateTime(timeStamp: AbsoluteTimestamp?): LocalDateTime? {
    // Only the seconds are used; tzOffset is ignored, and the time is read in the device's default
    // zone.
    return if (timeStamp != null && timeStamp.hasTimeStamp()) {
        LocalDateTime.ofInstant(
            Instant.ofEpochSecond(timeStamp.timeStamp.seconds),
            ZoneId.systemDefault()
        )
    } else {
        null
    }
}

@JvmSynthetic
internal fun absoluteTimestampToDateTime(timeStamp: AbsoluteTimestamp?): DateTime? {
    return when {
        timeStamp != null && timeStamp.hasTimeStamp() -> {
            // tzOffset times MILLIS_TO_MINUTES gives milliseconds, which reverses the division
            // done in buildTzOffset.
            val timeZone = try {
                // An offset outside the valid range falls back to the default zone.
                DateTimeZone.forOffsetMillis(timeStamp.tzOffset * DateUtils.MILLIS_TO_MINUTES)
            } catch (e: IllegalArgumentException) {
                DateTimeZone.getDefault()
            }
            DateTime(timeStamp.timeStamp.seconds * 1000, timeZone)
        }
        else -> null
    }
}

@JvmSynthetic
internal fun buildTzOffset(millis: Int): Int32Value = Int32Value
    .newBuilder()
    .setValue(millis / DateUtils.MILLIS_TO_MINUTES)
    .build()

@JvmSynthetic
internal fun dateTimeToAbsoluteTimestamp(time: DateTime?): AbsoluteTimestamp {
    return if (time == null) {
        // A default instance has no timeStamp set, so absTimestampToLocalDateTime and
        // absoluteTimestampToDateTime turn it back into null.
        AbsoluteTimestamp.newBuilder().build()
    } else {
        // The offset comes from DateUtils.getTimeZoneOffset and not from the zone of time, and
        // millis / 1000 truncates, so 1500 ms gives 1 s.
        AbsoluteTimestamp.newBuilder()
            .setTimeStamp(
                Timestamp.newBuilder()
                    .setSeconds(time.millis / 1000)
                    .build()
            )
            .setTzOffset(DateUtils.getTimeZoneOffset())
            .build()
    }
}

/**
 * Joda's monthOfYear is 1 to 12 and is copied as is.
 */
@JvmSynthetic
internal fun DateTime.toCommonDateTime(): Date = Date.newBuilder()
    .setYear(this.year)
    .setMonth(this.monthOfYear)
    .setDay(this.dayOfMonth)
    .build()

@JvmSynthetic
internal fun dateTimeToAbsoluteTimestamp(time: LocalDateTime?): AbsoluteTimestamp {
    return if (time == null) {
        AbsoluteTimestamp.newBuilder().build()
    } else {
       // The LocalDateTime is placed in the system default zone before taking epoch seconds, so
       // the same value gives different seconds on devices set to different zones.
       AbsoluteTimestamp.newBuilder()
            .setTimeStamp(
                Timestamp.newBuilder()
                    .setSeconds(time.atZone(ZoneId.systemDefault()).toInstant().epochSecond)
                    .build()
            ).setTzOffset(DateUtils.getTimeZoneOffset())
            .build()
    }
}

@JvmSynthetic
internal fun DateTime.datetimeToTimeStamp(): Timestamp? {
    return Timestamp.newBuilder()
        .setSeconds(TimeUnit.MILLISECONDS.toSeconds(this.millis))
        .build()
}

@JvmSynthetic
internal fun Timestamp.timestampToDateTime(): DateTime {
    // The DateTime uses Joda's default zone.
    return DateTime(TimeUnit.SECONDS.toMillis(this.seconds))
}

@JvmSynthetic
internal fun Date.toDateTime(): DateTime? {
    // Builds midnight in the default zone. Out-of-range fields, such as month 0 from an unset
    // Date, make Joda throw, and the result is then null.
    return try {
        DateTime(
            this.year,
            this.month,
            this.day,
            0,
            0
        )
    } catch (e: Exception) {
        null
    }
}
