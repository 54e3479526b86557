/*
 * Action-plan action kinds, with INVALID as a separate constant.
 */
package com.velvevia.ccm.db.entity.actionplan;

public enum ActionPlanAction {
    ACTION_DEEPLINK, ACTION_DONE, ACTION_DONE_TODAY, ACTION_WRITE, ACTION_VIEW, INVALID
}
