/*
 * Two kinds of feed row: headers and content entries.
 */
package com.velvevia.ccm.settings;

public enum FeedType {
    HEADER, CONTENT
}
