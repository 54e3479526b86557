package com.belnovel.common;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats shared by the SDK.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /**
     * A new ISO 8601 formatter in UTC, e.g. 2024-03-01T08:15:00.000Z. SimpleDateFormat is not
     * thread-safe, so each call returns its own instance.
     */
    public static SimpleDateFormat generateUTCDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }
}
