/*
 * Three outcomes: success, error, or offline, with offline kept apart from error.
 */
package com.velvevia.ccm.repository;

public enum Status {
    SUCCESS,
    ERROR,
    OFFLINE
}
