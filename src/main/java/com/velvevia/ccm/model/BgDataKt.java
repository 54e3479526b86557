package com.velvevia.ccm.model;

/**
 * Holds one private constant, so only this class can read it.
 */
public final class BgDataKt {
    /** End index used when cutting a date string to a substring. */
    private static final int DATE_STRING_SUBSTRING_END = 23;
}
