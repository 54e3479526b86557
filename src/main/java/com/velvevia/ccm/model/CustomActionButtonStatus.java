/*
 * Four plain status constants with no fields or behavior of their own.
 */
package com.velvevia.ccm.model;

public enum CustomActionButtonStatus {
    SKIP,
    EDIT,
    REVIEW,
    NONE
}
