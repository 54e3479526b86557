/*
 * Holds per-user app state: three sync and update timestamps, the version the app was upgraded to,
 * the stored pre-meal and post-meal glucose threshold settings, and default threshold values. Each
 * getDefault call builds a new BgThresholdSettings from the defaults, so a caller can change the
 * result without touching the stored settings or other callers' copies.
 */
package com.velvevia.lvmobility.user;

import com.velvevia.lvmobility.bg.BgThresholdSettings;

public class ApplicationData {
    private long lastBGSyncTime;
    private long lastProfileUpdateTime;
    private long lastCoummunityContentUpdatedTime;
    /**
     * Stays "0.0.0" until setAppUpgradedToVersion stores another value.
     */
    private String appUpgradedToVersion = "0.0.0";
    /**
     * Null until set. No method in this class falls back to the default builders when these are
     * null.
     */
    private BgThresholdSettings preMealBGSetting, postMealBGSetting;
    /**
     * The two default builders share the very-low, low and very-high values and differ only in the
     * high value.
     */
    private int LVVeryLowBGThreshold = 54;
    private int LVLowBGThreshold = 80;
    private int LVHighBGThreshold = 180;
    private int LVHighBGPreMealThreshold = 130;
    private int LVVeryHighBGThreshold = 300;


    /**
     * Resets only the three timestamps to 0; the version string and both threshold settings keep
     * their values.
     */
    public void clearApplicationData() {
        lastBGSyncTime = 0;
        lastProfileUpdateTime = 0;
        lastCoummunityContentUpdatedTime = 0;
    }

    public String getAppUpgradedToVersion() {
        return appUpgradedToVersion;
    }

    public BgThresholdSettings getDefaultPostMealSetting() {
        BgThresholdSettings defaultPostMealSetting = new BgThresholdSettings();
        defaultPostMealSetting.setVeryLowThreshold(LVVeryLowBGThreshold);
        defaultPostMealSetting.setLowThreshold(LVLowBGThreshold);
        defaultPostMealSetting.setHighThreshold(LVHighBGThreshold);
        defaultPostMealSetting.setVeryHighThreshold(LVVeryHighBGThreshold);
        return defaultPostMealSetting;

    }

    /**
     * Example: this returns very low 54, low 80, high 130 and very high 300, while the post-meal
     * default uses 180 as its high value.
     */
    public BgThresholdSettings getDefaultPreMealSetting() {
        BgThresholdSettings defaultPreMealSetting = new BgThresholdSettings();
        defaultPreMealSetting.setVeryLowThreshold(LVVeryLowBGThreshold);
        defaultPreMealSetting.setLowThreshold(LVLowBGThreshold);
        defaultPreMealSetting.setHighThreshold(LVHighBGPreMealThreshold);
        defaultPreMealSetting.setVeryHighThreshold(LVVeryHighBGThreshold);
        return defaultPreMealSetting;

    }

    public long getLastBGSyncTime() {
        return lastBGSyncTime;
    }

    public long getLastCoummunityContentUpdatedTime() {
        return lastCoummunityContentUpdatedTime;
    }

    public long getLastProfileUpdateTime() {
        return lastProfileUpdateTime;
    }

    public BgThresholdSettings getPostMealBGSetting() {
        return postMealBGSetting;
    }

    public BgThresholdSettings getPreMealBGSetting() {
        return preMealBGSetting;
    }

    public void setAppUpgradedToVersion(String updatedAppVersion) {
        appUpgradedToVersion = updatedAppVersion;
    }

    public void setLastBGSyncTime(long timeNumber) {
        lastBGSyncTime = timeNumber;
    }

    public void setLastCoummunityContentUpdatedTime(long timeNumber) {
        lastCoummunityContentUpdatedTime = timeNumber;

    }

    public void setLastProfileUpdateTime(long timeNumber) {
        lastProfileUpdateTime = timeNumber;
    }

    public void setPostMealBGSetting(BgThresholdSettings postThreat) {
        this.postMealBGSetting = postThreat;
    }

    public void setPreMealBGSetting(BgThresholdSettings preThreat) {
        this.preMealBGSetting = preThreat;
    }
}
