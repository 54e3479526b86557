package com.gardafen.members.sdk.utils;

/**
 * A field view whose value is a score (a slider position), read by field rules.
 */
public interface FieldScoreHandler {
    int getFieldScore();
}
