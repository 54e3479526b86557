/*
 * Holds one day's step total from one source and device as a feed item, with a sync flag, a flag
 * asking for minute data and a last-sync time. The time has no plain setter: setLastSyncDate looks
 * it up by source, so source must be assigned first, since a switch on null throws
 * NullPointerException. equals and hashCode use the same ten fields, lastSyncDate among them, so
 * refreshing the sync time changes both.
 */
package com.velvevia.lvmobility.db.entity;

import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.dbModels.FeedItem;
import com.velvevia.lvmobility.step.Fitbit.FitbitDataModel;
import com.velvevia.lvmobility.step.GoogleFit.GoogleFitHelper;

import java.util.Objects;

public class StepRecordDay extends FeedItem {

    public enum DataSource {
		UNKNOWN ("UNKNOWN"),
        FITBIT ("FITBIT"),
		SAMSUNG_HEALTH ("SAMSUNG_HEALTH"),
		GOOGLEFIT ("GOOGLEFIT");

        private String dataSource;
        private DataSource (String dataSource){
            this.dataSource = dataSource;
        }
    }

    public enum StepDeviceType {
		WATCH("WATCH"),
		STEP_COUNTER ("STEP_COUNTER"),
		PHONE ("PHONE"),
        SELF_ENTRY ("SELF_ENTRY");

		private String deviceType;
		private StepDeviceType(String deviceType){
			this.deviceType = deviceType;
		}

		/**
		 * Maps a Google Fit device-type code: 3 gives WATCH, 4 gives STEP_COUNTER, and any other
		 * code, such as 0 or 7, falls back to PHONE.
		 */
		public static StepDeviceType fromGoogleFitDeviceType(int type) {
			switch (type) {
				case 3:
					return WATCH;
				case 4:
					return STEP_COUNTER;
				default:
					return PHONE;
			}
		}
	}

	public int yearMonthDayId;

	public int stepId;

    public int value;

	public boolean isSycned;

	/**
	 * Written only by setLastSyncDate; -1 means the source had no case there.
	 */
	private long lastSyncDate;

	public DataSource source;

	public String sourceId;

    public String sourceManufacturer;

    public StepDeviceType deviceType;

    //This is to get minute data for this day

	public boolean needsMinuteData;

    public StepRecordDay(){
    }

	public long getLastSyncDate() {
    	return lastSyncDate;
	}

	public void setLastSyncDate() {
		// Starts at -1 so UNKNOWN, which has no case below, keeps -1.
		lastSyncDate = -1; // unknown
		switch (source) {
			case FITBIT:
				lastSyncDate = FitbitDataModel.getInstance().getLastSyncTime();
				break;
			case SAMSUNG_HEALTH:
				// Reads from shared preferences opened in mode 0, private; when no time is stored
				// the result is 0, not -1.
				lastSyncDate = App.context.getSharedPreferences("SETTINGS_SHEALTH_STEPS_PREF_KEY", 0)
						.getLong("SETTINGS_SHEALTH_LAST_SYNC_TIME", 0L);
				break;
			case GOOGLEFIT:
				lastSyncDate =  GoogleFitHelper.getLastSyncTime();
				break;
		}
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof StepRecordDay)) {
			return false;
		}

		StepRecordDay stepRecordDay = (StepRecordDay) object;

		// Inherited FeedItem fields are not compared; sourceId and sourceManufacturer use
		// Objects.equals so null matches null.
		return (yearMonthDayId == stepRecordDay.yearMonthDayId) && (stepId == stepRecordDay.stepId) &&
				(value == stepRecordDay.value) && (isSycned == stepRecordDay.isSycned) &&
				(source == stepRecordDay.source) && Objects.equals(sourceId, stepRecordDay.sourceId) &&
                Objects.equals(sourceManufacturer, stepRecordDay.sourceManufacturer) &&
                (deviceType == stepRecordDay.deviceType) && (needsMinuteData == stepRecordDay.needsMinuteData) &&
				(lastSyncDate == stepRecordDay.lastSyncDate);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares; changing any of them while the record is a
		// hash key or set member leaves it in the wrong bucket.
		return Objects.hash(yearMonthDayId, stepId, value, isSycned, source, sourceId,
				sourceManufacturer, deviceType, needsMinuteData, lastSyncDate);
	}
}
