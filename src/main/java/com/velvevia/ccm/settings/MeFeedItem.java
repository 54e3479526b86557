/*
 * Base feed entry that carries a plain int type; MeFeedType names the ids 0 to 12 that the card
 * view holders return from getMeFeedType.
 */
package com.velvevia.ccm.settings;

public class MeFeedItem {

    /**
     * Public and mutable, so getType reports whatever was assigned last, and nothing checks it
     * against the MeFeedType range.
     */
    public int feedType;

    public MeFeedItem(int feedType) {
        this.feedType = feedType;
    }

    public int getType() {
        return feedType;
    }

    /**
     * Each typeId equals the constant's position in declaration order, and each name string equals
     * the constant's identifier; the ids are set by hand, so inserting a constant does not
     * renumber the others.
     */
    public enum MeFeedType {
        ME_FEED_PROFILE_AND_HEALTH_CARD("ME_FEED_PROFILE_AND_HEALTH_CARD", 0),
        ME_FEED_MESSAGES_CARD("ME_FEED_MESSAGES_CARD", 1),
        ME_FEED_MEDICAL_INFO_CARD("ME_FEED_MEDICAL_INFO_CARD", 2),
        ME_FEED_SUMMARY_REPORT_CARD("ME_FEED_SUMMARY_REPORT_CARD", 3),
        ME_FEED_PULSE_REMINDER_CARD("ME_FEED_PULSE_REMINDER_CARD", 4),
        ME_FEED_SETTINGS_CARD("ME_FEED_SETTINGS_CARD", 5),
        ME_FEED_ORDER_SUPPLIES_CARD("ME_FEED_ORDER_SUPPLIES_CARD", 6),
        ME_FEED_CONTACT_COACH_CARD("ME_FEED_CONTACT_COACH_CARD", 7),
        ME_FEED_MEMBER_SUPPORT_CARD("ME_FEED_MEMBER_SUPPORT_CARD", 8),
        ME_FEED_PROGRAMS_CARD("ME_FEED_PROGRAMS_CARD", 9),
        ME_FEED_DEVICES_CARD("ME_FEED_DEVICES_CARD", 10),
        ME_FEED_REMINDER_CARD("ME_FEED_REMINDER_CARD", 11),
        ME_FEED_SEND_FEEDBACK("ME_FEED_SEND_FEEDBACK", 12);

        public final String name;
        public final int typeId;

        MeFeedType(String name, int typeId) {
            this.name = name;
            this.typeId = typeId;
        }
    };
}
