/*
 * Event pairing the latest BGReading with a percentage-in-range double. Both public fields are set
 * in the constructor and stay writable afterward.
 */
package com.velvevia.events;

import com.velvevia.ccm.db.entity.BGReading;

public class LatestBGUpdatedEvent {
  public LatestBGUpdatedEvent(BGReading mReading, double percentageInRange) {
    latestBgReading = mReading;
    this.percentageInRange = percentageInRange;
  }

  public BGReading latestBgReading;
  public double percentageInRange;

  public BGReading getLatestBgReading() {
    return latestBgReading;
  }
  public double getPercentageInRange() {
    return percentageInRange;
  }

}
