/*
 * Base type for home-screen feed entries, each identified by a feed type and a feed index.
 * FeedType ties each card kind to a HomeGroup, so a card's group is read from its type's
 * groupType. Equality compares only these two fields, and getCopy makes a shallow field-by-field
 * copy. Room is told to ignore both fields.
 */
package com.velvevia.ccm.dbModels;

import androidx.room.Ignore;

import com.velvevia.ccm.viewmodel.HomeScreenViewModel;
import com.velvevia.lvmobilitycommons.utils.Logger;

public class FeedItem implements Cloneable{

    @Ignore
    public HomeScreenViewModel.FeedIndex feedIndex;

    @Ignore
    public FeedType objectType;

    /**
     * Both fields are compared with ==, by identity; any fields a subclass adds play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedItem)) return false;
        FeedItem feedItem = (FeedItem) o;
        return objectType == feedItem.objectType &&
                feedIndex == feedItem.feedIndex ;
    }


    /**
     * Uses Object.clone, which copies fields shallowly: the copy shares the same feedIndex object
     * and any other referenced state. A subclass's fields are copied too, because clone keeps the
     * runtime class.
     */
    public FeedItem getCopy() {
        FeedItem clone = null;
        try {
            clone = (FeedItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the original itself is returned, so changes made to the result would then
            // reach the original.
            Logger.e(FeedItem.class.getName(), "Fail to get clone");
            //this should not happen since FeedItem implements Cloneable
            return this;
        }
        return clone;
    }

    public FeedType getObjectType() {
        return objectType;
    }

    /**
     * Each card kind is fixed to one HomeGroup at declaration; for example, HOMESCREEN_BP_CARD
     * reads back HomeGroup.HEALTH from groupType.
     */
    public enum FeedType {
        // health cards
        HOMESCREEN_HTN_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_HTN_ONBOARDING_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BG_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BG_DF_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_WEIGHT_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_FOOD_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_FOOD_FOCUS_SETUP_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_STEPS_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),

        HOMESCREEN_BG_DF_BLE_WELCOME_CARD(HomeScreenViewModel.HomeGroup.HEALTH),

        HOMESCREEN_BG_CHECK_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BP_HTNAND_CHECK_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BP_HT900_CHECK_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_PULSE_CHECK_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_WEIGHT_CHECK_CARD(HomeScreenViewModel.HomeGroup.HEALTH),

        HOMESCREEN_BG_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_PULSE_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_STEPS_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_FOOD_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_WEIGHT_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BP_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_BG_DF_BLE_DATA_CARD(HomeScreenViewModel.HomeGroup.HEALTH),

        HOMESCREEN_WEIGH_IN_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        HOMESCREEN_WEIGHT_SET_NEW_GOAL_CARD(HomeScreenViewModel.HomeGroup.HEALTH),

        HOMESCREEN_HTN_CHALLENGE_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        // action plan
        HOMESCREEN_ACTION_PLAN_INTRO_CARD(HomeScreenViewModel.HomeGroup.ACTION_PLAN_INTRO),
        HOMESCREEN_ACTION_PLAN_CARD(HomeScreenViewModel.HomeGroup.ACTION_PLAN_GENERAL),
        HOMESCREEN_ACTION_PLAN_BANNER_CARD(HomeScreenViewModel.HomeGroup.ACTION_PLAN_BANNER),

        HOMESCREEN_YOUR_CARE_CARD(HomeScreenViewModel.HomeGroup.YOUR_CARE),
        HOMESCREEN_PBC_ENROLLMENT_CARD(HomeScreenViewModel.HomeGroup.PBC_ENROLLMENT),
        // Onboarding
        HOMESCREEN_EXPLORE_PROGRAM_HIGHLIGHTS(HomeScreenViewModel.HomeGroup.ONBOARDING),
        HOMESCREEN_HEALTH_JOURNEY_LAUNCHPAD(HomeScreenViewModel.HomeGroup.ONBOARDING),
        // nudge
        HOMESCREEN_NUDGE_CARD(HomeScreenViewModel.HomeGroup.NUDGE),
        HOMESCREEN_NUDGE_INFORMATION_CARD(HomeScreenViewModel.HomeGroup.NUDGE),

        // DPP
        HOMESCREEN_DPP_INTRO_CARD(HomeScreenViewModel.HomeGroup.DPP),
        HOMESCREEN_DPP_LESSONS_CARD(HomeScreenViewModel.HomeGroup.DPP),

        // security
        HOMESCREEN_SECURITY_CARD(HomeScreenViewModel.HomeGroup.HEALTH),
        // alert outreach
        HOMESCREEN_HF_ALERT_OUTREACH_CARD(HomeScreenViewModel.HomeGroup.OUTREACH),

        // header section
        HOMESCREEN_SECTION_HEADER(HomeScreenViewModel.HomeGroup.FEED_HEADER),

        // space card
        HOMESCREEN_SPACE_CARD(HomeScreenViewModel.HomeGroup.SPACE),

        // coaching card
        HOMESCREEN_COACHING_CARD(HomeScreenViewModel.HomeGroup.COACHING);

        /**
         * Public and not final, so assigning it changes the group for that constant everywhere it
         * is used in the process.
         */
        public HomeScreenViewModel.HomeGroup groupType;

        FeedType(HomeScreenViewModel.HomeGroup groupType) {
            this.groupType = groupType;
        }

    }
}
