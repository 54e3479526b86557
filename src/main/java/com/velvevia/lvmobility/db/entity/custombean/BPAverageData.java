/*
 * Holds averaged systolic and diastolic values with an end time, and equality compares all three.
 */
package com.velvevia.lvmobility.db.entity.custombean;

import java.util.Objects;

import org.joda.time.DateTime;

public class BPAverageData {
    public DateTime endTime;
    public double systolic;
    public double diastolic;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BPAverageData)) return false;
        BPAverageData bpAverageData = (BPAverageData) object;
        // The doubles are compared with ==, so a NaN average never equals itself and 0.0 equals
        // -0.0.
        return systolic == bpAverageData.systolic &&
            diastolic == bpAverageData.diastolic &&
            Objects.equals(endTime, bpAverageData.endTime);
    }
}
