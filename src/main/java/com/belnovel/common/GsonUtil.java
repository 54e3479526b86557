package com.belnovel.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The SDK's one Gson. Only @Expose fields are read and written: the peripheral catalogues mark
 * theirs, and helper fields (compiled patterns, caches) stay out of JSON.
 */
public final class GsonUtil {

    private static volatile Gson instance;

    private GsonUtil() {
    }

    public static Gson getInstance() {
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null) {
                    instance = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();
                }
            }
        }
        return instance;
    }
}
