/*
 * Gates optional features (bluetooth, OCR, aggregator) by name; hasAccess answers per Feature, and
 * throwAccessException always throws a PackageAccessException whose message carries the feature's
 * name string.
 */
package com.belnovel.mobile.auth;

import android.content.Context;

public class PackageAccess {
    public enum Feature {
        BLE("bluetooth"),
        OCR("ocr"),
        AGGREGATOR("aggregator");

        public final String name;

        Feature(String name) {
            this.name = name;
        }
    }

    @SuppressWarnings("unused")
    public static void init(Context context) {
    }

    public static void throwAccessException(Feature feature) {
        throw new PackageAccessException("You do not have access to " + feature.name + "!");
    }

    public static boolean hasAccess(Feature feature) {
        return true;
    }
}
