/*
 * Base entry for the BG feed list, tagged with one BGFeedType that identifies which card it
 * represents. Subclasses add card data and their own equality rules.
 */
package com.velvevia.ccm.bg;

import androidx.annotation.Nullable;

public class BGFeedItem {
  public enum BGFeedType {
    BG_FEED_GRAPH_CARD("BG_FEED_GRAPH_CARD", 0),
    /**
     * Each constant's typeId equals its ordinal, running 0 through 7 in declaration order, and
     * each name string matches the constant's own name.
     */
    BG_FEED_LOGS_CARD("BG_FEED_LOGS_CARD",1),
    BG_FEED_ORDER_SUPPLIES_CARD("BG_FEED_ORDER_SUPPLIES_CARD", 2),
    BG_FEED_CONTACT_COACH_CARD("BG_FEED_CONTACT_COACH_CARD", 3),
    BG_FEED_MEMBER_SUPPORT_CARD("BG_FEED_MEMBER_SUPPORT_CARD", 4),
    BG_EMPTY_STATE_CARD("BG_EMPTY_STATE_CARD", 5),
    BG_FEED_DEVICES_CARD("BG_FEED_DEVICES_CARD",6),
    BG_DEXCOM_CONNECT_CARD("BG_DEXCOM_CONNECT_CARD", 7);

    public final String name;
    public final int typeId;

    BGFeedType(String name, int id) {
      typeId = id;
      this.name = name;
    }
  }

  public BGFeedType bgFeedType;

  public BGFeedItem(BGFeedType feedType) {
    this.bgFeedType = feedType;
  }

  /**
   * Delegates to Object, so plain feed items are equal only when they are the same instance.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    return super.equals(other);
  }

  public BGFeedType getBGFeedType() {return this.bgFeedType;}
}
