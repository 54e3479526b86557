/*
 * Defines a Room table of blood glucose readings, each also usable as a FeedItem. A row holds the
 * value with a local and a zoned time, meal, feeling, carb and insulin codes, out-of-range flags,
 * a range status, and the device's brand, model and id.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.velvevia.ccm.dbModels.FeedItem;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

@Entity
public class BGReading extends FeedItem {
    @PrimaryKey
    public long id;
    public int value;
    public LocalDateTime timestamp;
    public DateTime dateTime;
    public boolean isControl;
    public int source;
    public int eatCode;
    public int feelingCode;
    public int carb;
    public String note;
    public int mealCode;
    public int mealTimeRelation;
    public int insulinShort;
    public int insulinLong;
    public int insulinPremix;
    public boolean isOORHigh;
    public boolean isOORLow;
    public int adaTargetRangeStatus;
    public String deviceBrandName;
    public String deviceModelName;
    public String deviceId;

    /**
     * Two readings are equal only when all 21 fields declared here match. Object fields such as
     * timestamp, note and the device strings compare through Objects.equals, so two nulls match.
     * Because the check uses instanceof, an instance of a subclass can also compare equal.
     */
    @Override public boolean equals( @Nullable Object o ) {
        if( this == o ) {
            return true;
        }
        if( !( o instanceof BGReading ) ) {
            return false;
        }
        BGReading reading = (BGReading) o;
        return !( id != reading.id
                || value != reading.value
                || !Objects.equals( timestamp, reading.timestamp )
                || !Objects.equals( dateTime, reading.dateTime )
                || isControl != reading.isControl
                || source != reading.source
                || eatCode != reading.eatCode
                || feelingCode != reading.feelingCode
                || carb != reading.carb
                || !Objects.equals( note, reading.note )
                || mealCode != reading.mealCode
                || mealTimeRelation != reading.mealTimeRelation
                || insulinShort != reading.insulinShort
                || insulinLong != reading.insulinLong
                || insulinPremix != reading.insulinPremix
                || isOORHigh != reading.isOORHigh
                || isOORLow != reading.isOORLow
                || adaTargetRangeStatus != reading.adaTargetRangeStatus
                || !Objects.equals( deviceBrandName, reading.deviceBrandName )
                || !Objects.equals( deviceModelName, reading.deviceModelName )
                || !Objects.equals( deviceId, reading.deviceId ) );
    }
}
