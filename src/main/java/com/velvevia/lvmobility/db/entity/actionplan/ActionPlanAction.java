/*
 * Defines six action constants, ACTION_DEEPLINK through ACTION_VIEW plus INVALID.
 */
package com.velvevia.lvmobility.db.entity.actionplan;

public enum ActionPlanAction {
    ACTION_DEEPLINK, ACTION_DONE, ACTION_DONE_TODAY, ACTION_WRITE, ACTION_VIEW, INVALID
}
