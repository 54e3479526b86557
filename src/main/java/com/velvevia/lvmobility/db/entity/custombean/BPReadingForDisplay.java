/*
 * Holds one blood-pressure reading for display: its id, time, systolic and diastolic values, and a
 * flag for whether it has been uploaded.
 */
package com.velvevia.lvmobility.db.entity.custombean;

import java.util.Objects;

import org.joda.time.DateTime;

public class BPReadingForDisplay {

    public boolean isUploaded;
    public DateTime readingTime;
    public int systolic;
    public int diastolic;
    public long id;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BPReadingForDisplay)) return false;
        BPReadingForDisplay target = (BPReadingForDisplay) object;
        // Every field must match, including isUploaded. The same reading before and after upload
        // therefore compares unequal.
        return target.id == id
            && target.systolic == systolic
            && target.diastolic == diastolic
                && Objects.equals(readingTime, target.readingTime)
            && target.isUploaded == isUploaded;
    }
}
