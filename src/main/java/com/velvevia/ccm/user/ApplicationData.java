/*
 * Holds per-user application state in memory: blood glucose target ranges, the last sync time, the
 * upgraded-to version and external partner identifiers. The default range builders copy the fixed
 * threshold fields into new range objects, while the stored pre- and post-meal settings stay null
 * until a caller sets them.
 */
package com.velvevia.ccm.user;

import com.velvevia.ccm.bg.BGTargetRange;

public class ApplicationData {

    private BGTargetRange postMealBGSetting;
    private BGTargetRange preMealBGSetting;

    /**
     * Default thresholds shared by both default ranges; only the high threshold differs between
     * them, 180 after meals and 130 before.
     */
    private int LVVeryLowBGThreshold = 54;
    private int LVLowBGThreshold = 80;
    private int LVHighBGThreshold = 180;
    private int LVHighBGPreMealThreshold = 130;
    private int LVVeryHighBGThreshold = 300;

    private long lastBGSyncTime;
    /**
     * Starts as 0.0.0 until a caller records an upgrade; the identifier and partner strings below
     * start empty rather than null.
     */
    private String appUpgradedToVersion = "0.0.0";
    private String nutritionixExternalUserId = "";

    private String belnovelPartnerExternalId = "";
    private String belnovelPartnerToken = "";
    private String belnovelPartnerUserID = "";

    public BGTargetRange getDefaultPostMealSetting() {
        // Each call builds a fresh range, so callers may change it without touching the defaults;
        // here the bounds read 54, 80, 180 and 300.
        final BGTargetRange postMealRange = new BGTargetRange();
        postMealRange.setVeryLowThreshold(LVVeryLowBGThreshold);
        postMealRange.setLowThreshold(LVLowBGThreshold);
        postMealRange.setHighThreshold(LVHighBGThreshold);
        postMealRange.setVeryHighThreshold(LVVeryHighBGThreshold);

        return postMealRange;
    }

    public BGTargetRange getDefaultPreMealSetting() {
        final BGTargetRange preMealRange = new BGTargetRange();
        preMealRange.setVeryLowThreshold(LVVeryLowBGThreshold);
        preMealRange.setLowThreshold(LVLowBGThreshold);
        // Uses the pre-meal high threshold, so this range reads 54, 80, 130 and 300.
        preMealRange.setHighThreshold(LVHighBGPreMealThreshold);
        preMealRange.setVeryHighThreshold(LVVeryHighBGThreshold);

        return preMealRange;
    }

    public void clearApplicationData() {
        // Resets only the sync time; target ranges, version and partner identifiers keep their
        // values.
        lastBGSyncTime = 0;
    }

    public String getAppUpgradedToVersion() {
        return appUpgradedToVersion;
    }

    public long getLastBGSyncTime() {
        return lastBGSyncTime;
    }

    public String getNutritionixExternalUserId() {
        return nutritionixExternalUserId;
    }

    /**
     * Returns null until setPostMealBGSetting is called; getDefaultPostMealSetting supplies a
     * fallback.
     */
    public BGTargetRange getPostMealBGSetting() {
        return postMealBGSetting;
    }

    public BGTargetRange getPreMealBGSetting() {
        return preMealBGSetting;
    }

    public String getBelnovelPartnerExternalId() {
        return belnovelPartnerExternalId;
    }

    public String getBelnovelPartnerToken() {
        return belnovelPartnerToken;
    }

    public String getBelnovelPartnerUserID() {
        return belnovelPartnerUserID;
    }

    public void setAppUpgradedToVersion(String appUpgradedToVersion) {
        this.appUpgradedToVersion = appUpgradedToVersion;
    }

    public void setLastBGSyncTime(long lastBGSyncTime) {
        this.lastBGSyncTime = lastBGSyncTime;
    }

    public void setNutritionixExternalUserId(String nutritionixExternalUserId) {
        this.nutritionixExternalUserId = nutritionixExternalUserId;
    }

    public void setPostMealBGSetting(BGTargetRange postMealBGSetting) {
        this.postMealBGSetting = postMealBGSetting;
    }

    public void setPreMealBGSetting(BGTargetRange preMealBGSetting) {
        this.preMealBGSetting = preMealBGSetting;
    }

    public void setBelnovelPartnerExternalId(String belnovelPartnerExternalId) {
        this.belnovelPartnerExternalId = belnovelPartnerExternalId;
    }

    public void setBelnovelPartnerToken(String belnovelPartnerToken) {
        this.belnovelPartnerToken = belnovelPartnerToken;
    }

    public void setBelnovelPartnerUserID(String belnovelPartnerUserID) {
        this.belnovelPartnerUserID = belnovelPartnerUserID;
    }
}
