/*
 * Buckets the device into SMALL, MEDIUM or LARGE by comparing the ratio from
 * UIHelper.getScreenRatioBySize against two fixed cutoffs, reached through the singleton Companion
 * instance.
 */
package com.velvevia.ccm.utils;

public enum ScreenSize {
    SMALL, MEDIUM, LARGE;

    private static final float BASE_WIDTH_DP = 360f;
    private static final float MEDIUM_HEIGHT_DP = 740.0f;
    private static final float LARGE_HEIGHT_DP = 780.0f;
    private static final float MEDIUM_PERCENTAGE = MEDIUM_HEIGHT_DP / BASE_WIDTH_DP;
    private static final float LARGE_PERCENTAGE =  LARGE_HEIGHT_DP / BASE_WIDTH_DP;

    public static final Companion Companion = new Companion();

    public static  final class Companion {

        public final ScreenSize getScreenSize() {
            float screenRatio = UIHelper.getScreenRatioBySize();
            // The cutoffs are 740/360 ≈ 2.056 and 780/360 ≈ 2.167, so a ratio of 2.1 gives MEDIUM
            // and 2.2 gives LARGE.
            if(screenRatio < MEDIUM_PERCENTAGE) {
                return ScreenSize.SMALL;
            } else if(screenRatio >= MEDIUM_PERCENTAGE && screenRatio < LARGE_PERCENTAGE) {
                return ScreenSize.MEDIUM;
            } else {
                return ScreenSize.LARGE;
            }
        }
        private Companion() {
        }

    }
}
