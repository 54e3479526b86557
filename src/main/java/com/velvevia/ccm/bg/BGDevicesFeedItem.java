/*
 * Feed entry for the BG devices card that carries the most recent reading, which may be null.
 * Equality depends only on that reading.
 */
package com.velvevia.ccm.bg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.db.entity.BGReading;

import java.util.Objects;

public class BGDevicesFeedItem extends BGFeedItem {
  public BGReading latestBGReading;

  public BGDevicesFeedItem(@NonNull BGFeedType feedType) {
    super(feedType);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    if (!(other instanceof BGDevicesFeedItem)) {
      return false;
    }
    BGDevicesFeedItem otherItem = (BGDevicesFeedItem) other;
    // The feed type is not compared, so any two devices items holding equal readings, or both
    // holding null, are equal. Objects.equals handles the null cases.
    return Objects.equals(latestBGReading, otherItem.latestBGReading);
  }

  public BGDevicesFeedItem(@NonNull BGFeedType feedType, BGReading latestBGReading) {
    this(feedType);
    this.latestBGReading = latestBGReading;
  }

  /**
   * Returns the stored reading, or null when none has been set.
   */
  public BGReading getLatestBGreading() {
    if (latestBGReading != null) {
      return latestBGReading;
    }
    return null;
  }

  public void setLatestBGReading(BGReading latestBGReading) {
    this.latestBGReading = latestBGReading;
  }
}
