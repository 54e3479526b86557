/*
 * Holds constants shared by the weight features: chart interval and day counts, a minimum number
 * of readings, kilogram/pound conversion factors, and string keys.
 */
package com.velvevia.ccm.weightmanagement;

import org.jetbrains.annotations.NotNull;

public final class WeightSettingsKt {
    public static final int DEFAULT_GRAPH_INTERVAL = 1;
    public static final int DAYS_IN_WEEK = 7;
    public static final int TWO_WEEKS_DAYS = 14;

    public static final int MIN_WEIGHT_READINGS_FOR_CKD_ONBOARDING = 3;

    // The number of kg in 1 lb where 1 kg = 2.2046226218 lb.  This is the reverse of POUNDS_PER_KG.
    public static final double KG_PER_POUND = 0.45359237;

    /**
     * Kilograms times this gives pounds, so 70 kg becomes about 154.32 lb; multiplying it by
     * KG_PER_POUND gives about 1.
     */
    public static final double POUNDS_PER_KG = 2.20462262184877570;

    @NotNull
    public static final String SHOW_WM1500_DEVICE_UPGRADE_DIALOG = "show_wm1500_device_upgrade_dialog";
    @NotNull
    public static final String DPP_MODAL_KEY = "dpp_lesson_unlocked";
    @NotNull
    public static final String GOAL_REACHED_DIALOG_KEY = "goal_reached_dialog";
    @NotNull
    public static final String WEIGHT_SETTINGS_KEY = "weight_settings";
    @NotNull
    public static final String ONBOARDING_WEIGH_IN_KEY = "onboarding_weigh_in";
    @NotNull
    public static final String WEIGHT_STATS = "weight_stats";

}
