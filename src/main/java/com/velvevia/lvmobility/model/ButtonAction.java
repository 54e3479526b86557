/*
 * Lists the three actions a button can carry: destination, dismiss, close.
 */
package com.velvevia.lvmobility.model;

public enum ButtonAction {
    ACTION_DESTINATION,
    ACTION_DISMISS,
    ACTION_CLOSE
}
