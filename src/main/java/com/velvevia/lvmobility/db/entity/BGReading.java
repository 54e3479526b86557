/*
 * Holds one BG reading as a feed item, with its value, a local timestamp and a zoned date-time,
 * meal, feeling, carb and insulin codes, a note, two out-of-range flags and a target-range status.
 */
package com.velvevia.lvmobility.db.entity;

import com.velvevia.lvmobility.dbModels.FeedItem;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class BGReading  extends FeedItem {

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

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof BGReading)) {
			return false;
		}

		BGReading bgReading = (BGReading) object;

		// Equal only when all eighteen fields match, including id. timestamp, dateTime and note go
		// through Objects.equals, so two nulls count as equal. Fields inherited from FeedItem are
		// not compared, and a new field must be added here or differing readings will compare
		// equal.
		return (id == bgReading.id) && (value == bgReading.value)
				&& Objects.equals(timestamp, bgReading.timestamp)
				&& Objects.equals(dateTime, bgReading.dateTime)
				&& (isControl == bgReading.isControl)
				&& (source == bgReading.source)
				&& (eatCode == bgReading.eatCode)
				&& (feelingCode == bgReading.feelingCode)
				&& (carb == bgReading.carb)
				&& Objects.equals(note, bgReading.note)
				&& (mealCode == bgReading.mealCode)
				&& (mealTimeRelation == bgReading.mealTimeRelation)
				&& (insulinShort == bgReading.insulinShort)
				&& (insulinLong == bgReading.insulinLong)
				&& (insulinPremix == bgReading.insulinPremix)
				&& (isOORHigh == bgReading.isOORHigh)
				&& (isOORLow == bgReading.isOORLow)
				&& (adaTargetRangeStatus == bgReading.adaTargetRangeStatus);
	}
}
