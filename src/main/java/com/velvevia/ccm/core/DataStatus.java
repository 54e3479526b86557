/*
 * Four status values that a data load can report.
 */
package com.velvevia.ccm.core;

public enum DataStatus {
    EMPTY,
    DOWNLOADED,
    FETCHED,
    ERROR
}
