/*
 * Names every onboarding page as a program prefix plus a step, and pairs each constant with a
 * page-name string equal to its own identifier. Prefixes cover the single programs DPP, WM, DM and
 * HTN and several combinations of them. Every prefix has INTRO, DEVICES, COACHING, GOAL_SETTING
 * and WHAT_NEXT pages. Only DPP and HTN_DPP add a LESSONS page. getPageName returns the stored
 * string.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public enum OnboardingPageNames {
    DPP_INTRO("DPP_INTRO"),
    DPP_DEVICES("DPP_DEVICES"),
    DPP_LESSONS("DPP_LESSONS"),
    DPP_COACHING("DPP_COACHING"),
    DPP_GOAL_SETTING("DPP_GOAL_SETTING"),
    DPP_WHAT_NEXT("DPP_WHAT_NEXT"),
    WM_INTRO("WM_INTRO"),
    WM_DEVICES("WM_DEVICES"),
    WM_COACHING("WM_COACHING"),
    WM_GOAL_SETTING("WM_GOAL_SETTING"),
    WM_WHAT_NEXT("WM_WHAT_NEXT"),
    DM_INTRO("DM_INTRO"),
    DM_DEVICES("DM_DEVICES"),
    DM_COACHING("DM_COACHING"),
    DM_GOAL_SETTING("DM_GOAL_SETTING"),
    DM_WHAT_NEXT("DM_WHAT_NEXT"),
    HTN_INTRO("HTN_INTRO"),
    HTN_DEVICES("HTN_DEVICES"),
    HTN_COACHING("HTN_COACHING"),
    HTN_GOAL_SETTING("HTN_GOAL_SETTING"),
    HTN_WHAT_NEXT("HTN_WHAT_NEXT"),

    DM_WM_INTRO("DM_WM_INTRO"),
    DM_WM_DEVICES("DM_WM_DEVICES"),
    DM_WM_COACHING("DM_WM_COACHING"),
    DM_WM_GOAL_SETTING("DM_WM_GOAL_SETTING"),
    DM_WM_WHAT_NEXT("DM_WM_WHAT_NEXT"),

    HTN_DPP_INTRO("HTN_DPP_INTRO"),
    HTN_DPP_DEVICES("HTN_DPP_DEVICES"),
    HTN_DPP_LESSONS("HTN_DPP_LESSONS"),
    HTN_DPP_COACHING("HTN_DPP_COACHING"),
    HTN_DPP_GOAL_SETTING("HTN_DPP_GOAL_SETTING"),
    HTN_DPP_WHAT_NEXT("HTN_DPP_WHAT_NEXT"),

    HTN_WM_INTRO("HTN_WM_INTRO"),
    HTN_WM_DEVICES("HTN_WM_DEVICES"),
    HTN_WM_COACHING("HTN_WM_COACHING"),
    HTN_WM_GOAL_SETTING("HTN_WM_GOAL_SETTING"),
    HTN_WM_WHAT_NEXT("HTN_WM_WHAT_NEXT"),

    DM_HTN_INTRO("DM_HTN_INTRO"),
    DM_HTN_DEVICES("DM_HTN_DEVICES"),
    DM_HTN_COACHING("DM_HTN_COACHING"),
    DM_HTN_GOAL_SETTING("DM_HTN_GOAL_SETTING"),
    DM_HTN_WHAT_NEXT("DM_HTN_WHAT_NEXT"),

    DM_HTN_WM_INTRO("DM_HTN_WM_INTRO"),
    DM_HTN_WM_DEVICES("DM_HTN_WM_DEVICES"),
    DM_HTN_WM_COACHING("DM_HTN_WM_COACHING"),
    DM_HTN_WM_GOAL_SETTING("DM_HTN_WM_GOAL_SETTING"),
    DM_HTN_WM_WHAT_NEXT("DM_HTN_WM_WHAT_NEXT");

    /**
     * Holds the string passed to the constructor. Each constant passes its own identifier, so this
     * value matches name(), yet renaming a constant leaves the string unchanged.
     */
    @NotNull
    private final String pageName;

    OnboardingPageNames(String pageName) {
        this.pageName = pageName;
    }

    @NotNull
    public final String getPageName() {
        return pageName;
    }
}
