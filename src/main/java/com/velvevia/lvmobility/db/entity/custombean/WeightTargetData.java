package com.velvevia.lvmobility.db.entity.custombean;

import com.velvevia.lvmobility.db.entity.WeightReading;
import com.velvevia.lvmobility.db.entity.WeightTarget;

/**
 * Pairs a weight target with the latest weight reading so the two travel together. Both are stored
 * and returned as given, so either may be null until it is set.
 */
public class WeightTargetData {

    private WeightTarget target;
    private WeightReading latestReading;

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
