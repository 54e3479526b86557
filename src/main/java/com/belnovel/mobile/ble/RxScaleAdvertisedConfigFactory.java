/*
 * Maps a scale configuration code to its preset ScaleConfig. Only codes 16 and 17 are known; any
 * other code yields null, which callers must handle.
 */
package com.belnovel.mobile.ble;

class RxScaleAdvertisedConfigFactory {
    public static RxAdvertisedReadingController.ScaleConfig getScaleConfig(int config) {
        switch (config) {
            case 16:
                return new RxAdvertisedReadingController.ScaleConfig(15768, 128, 0x00, 2, 4, 1);
            case 17:
                return new RxAdvertisedReadingController.ScaleConfig(52851, 235, 2, 0x00, 6, 0);
            default:
                return null;
        }
    }

    public RxScaleAdvertisedConfigFactory() {}
}
