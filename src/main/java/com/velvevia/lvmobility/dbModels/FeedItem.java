/*
 * Base type for home-screen feed entries. Each item carries a FeedType, and each FeedType names
 * the feed group it belongs to, which lets entries be sorted into sections by type. Subclasses
 * such as the card-data classes add their own fields and equals. getCopy produces a shallow clone
 * so an item can be duplicated, and it falls back to the same instance if cloning fails.
 */
package com.velvevia.lvmobility.dbModels;

import com.velvevia.lvmobility.feed.FeedGroups;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

public class FeedItem implements Cloneable {

    /**
     * Each constant is bound at construction to one FeedGroups.GroupType, and several constants
     * can share a group. For example, HOMESCREEN_BG_CARD and HOMESCREEN_BP_CARD both map to
     * HEALTH, while HOMESCREEN_FOOTER_CARD maps to FEED_FOOTER.
     */
    public enum FeedType {

        HOMESCREEN_NUDGE_CARD(FeedGroups.GroupType.DYNAMIC_CONTENT),
        HOMESCREEN_NUDGE_INFORMATION_CARD(FeedGroups.GroupType.DYNAMIC_CONTENT),
        HOMESCREEN_ACTION_PLAN_INTRO_CARD(FeedGroups.GroupType.DYNAMIC_CONTENT),
        HOMESCREEN_DPP_LESSONS_CARD(FeedGroups.GroupType.DPP),
        HOMESCREEN_INTRO_CARD(FeedGroups.GroupType.FEED_HEADER),
        HOMESCREEN_BG_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_BP_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_BG_WELCOME_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_HTN_WELCOME_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_HTN_CHALLENGE_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_BP_CHECK_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_STEPS_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_STEPS_WELCOME_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_SECURITY_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_WEIGHT_WELCOME_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_WEIGHT_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_WEIGH_IN_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_WEIGHT_SET_NEW_GOAL_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_FOOD_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_FOOD_WELCOME_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_HTN_ONBOARDING_CARD(FeedGroups.GroupType.HEALTH),
        HOMESCREEN_LIPIDS_CARD(FeedGroups.GroupType.LAB_RESULTS),
        HOMESCREEN_LAB_RESULTS_INTRO_CARD(FeedGroups.GroupType.LAB_RESULTS),
        HOMESCREEN_ACTION_PLAN_CARD(FeedGroups.GroupType.DYNAMIC_CONTENT),
        HOMESCREEN_ACTION_PLAN_BANNER_CARD(FeedGroups.GroupType.FEED_FOOTER),
        HOMESCREEN_SECTION_HEADER(FeedGroups.GroupType.FEED_HEADER),
        HOMESCREEN_FOOTER_CARD(FeedGroups.GroupType.FEED_FOOTER);

        public FeedGroups.GroupType groupType;

        /**
         * Despite its name, the feedType parameter is the GroupType that gets stored in groupType.
         */
        FeedType(FeedGroups.GroupType feedType) {
            this.groupType = feedType;
        }
    }

    /**
     * This field is public and is null until someone assigns it, because no constructor here sets
     * it.
     */
    public FeedType objectType;

    public FeedItem getCopy() {
        try {
            // Object.clone copies fields shallowly. A BPCardData copy therefore shares its
            // reading, average and device bundle objects with the source, so changing one of those
            // objects shows through both.
            return (FeedItem)super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logError(FeedItem.class.getName(), "Fail to get clone");
            // On failure the error is logged and the original instance comes back, so callers
            // still receive a non-null item.
            return this;
        }
    }

    public FeedType getObjectType() {
        return objectType;
    }

}
