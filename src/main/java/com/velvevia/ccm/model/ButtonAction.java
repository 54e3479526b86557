/*
 * Four kinds of action a button can carry; the constants hold no data.
 */
package com.velvevia.ccm.model;

public enum ButtonAction {
    ACTION_DESTINATION,
    ACTION_NAVIGATION,
    ACTION_DISMISS,
    ACTION_CLOSE
}
