/*
 * Mutable holder pairing one weight reading with one weight target. Each setter stores the
 * reference as passed and each getter returns it, null until set.
 */
package com.velvevia.ccm.db.entity.custombean;

import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.db.entity.WeightTarget;

public class WeightTargetData {
    private WeightReading latestReading;
    private WeightTarget target;

    public WeightReading getLatestReading() {
        return latestReading;
    }

    public WeightTarget getTarget() {
        return target;
    }

    public void setLatestReading(WeightReading latestReading) {
        this.latestReading = latestReading;
    }

    public void setTarget(WeightTarget target) {
        this.target = target;
    }
}
