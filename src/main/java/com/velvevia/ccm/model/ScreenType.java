/*
 * Seven action plan screens, covering an intro, an interstitial and the activity steps from browse
 * to preview.
 */
package com.velvevia.ccm.model;

public enum ScreenType {
    ACTION_PLAN_INTRO,
    ACTION_PLAN_INTERSTITIAL,
    ACTION_PLAN_ACTIVITY_BROWSE,
    ACTION_PLAN_ACTIVITY_INTRO,
    ACTION_PLAN_ACTIVITY_DETAIL,
    ACTION_PLAN_ACTIVITY_SUMMARY,
    ACTION_PLAN_ACTIVITY_PREVIEW
}
