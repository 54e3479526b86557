/*
 * Event holding one int feed type, returned by getMeFeedType.
 */
package com.velvevia.events;

public class OnMeCardClickEvent {
  public int feedType;

  public OnMeCardClickEvent(int meFeedType) {
    this.feedType = meFeedType;
  }

  public int getMeFeedType() {
    return feedType;
  }
}
