/*
 * Lists custom action button states: skip, edit, review or none.
 */
package com.velvevia.lvmobility.model;

public enum CustomActionButtonStatus {
    SKIP,
    EDIT,
    REVIEW,
    NONE
}
