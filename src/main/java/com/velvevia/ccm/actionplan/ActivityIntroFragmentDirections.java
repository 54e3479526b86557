/*
 * Supplies the intro fragment's navigation actions. Three of them forward to
 * ActionplanNavigationDirections, and activityDetailAction builds a local NavDirections. That
 * action keeps activityId and fromHomescreen in a map, exposes the fixed action id
 * R.id.activity_detail_action, and turns the map into a new Bundle on each getArguments call. Its
 * setters can change the values before the action is handed to navigation.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.util.HashMap;

public class ActivityIntroFragmentDirections {
    @NonNull
    public static ActivityDetailAction activityDetailAction(@NonNull String activityId, boolean fromHomescreen) {
        return new ActivityDetailAction(activityId, fromHomescreen);
    }

    @NonNull
    public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
        return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(dialogContent);
    }

    @NonNull
    public static NavDirections actionplanSummaryAction() {
        return ActionplanNavigationDirections.actionplanSummaryAction();
    }

    @NonNull
    public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContent) {
        return ActionplanNavigationDirections.generalDialog(dialogContent)
;
    }


    /**
     * The constructor always puts both keys and nothing removes them, so getFromHomescreen's
     * unboxing never sees a missing value.
     */
    public static class ActivityDetailAction implements NavDirections {
        public final HashMap arguments;

        /**
         * Both keys are stored only after the null check passes; a null activityId throws before
         * anything is stored.
         */
        public ActivityDetailAction(@NonNull String activityId, boolean fromHomescreen) {
            this.arguments = new HashMap();
            if (activityId != null) {
                this.arguments.put("activityId", activityId);
                this.arguments.put("fromHomescreen", Boolean.valueOf(fromHomescreen));
                return;
            }
            throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActivityDetailAction setActivityId(@NonNull String activityId) {
            if (activityId != null) {
                this.arguments.put("activityId", activityId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActivityDetailAction setFromHomescreen(boolean fromHomescreen) {
            this.arguments.put("fromHomescreen", Boolean.valueOf(fromHomescreen));
            return this;
        }

        @NonNull
        public String getActivityId() {
            return (String) this.arguments.get("activityId");
        }

        public boolean getFromHomescreen() {
            return ((Boolean) this.arguments.get("fromHomescreen")).booleanValue();
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            // Instances match only when both keys are present on both sides, the values agree, and
            // the action ids agree.
            if (!(obj == null || getClass() != obj.getClass())) {
                ActivityDetailAction activityDetailAction = (ActivityDetailAction) obj;
                if (this.arguments.containsKey("activityId") != activityDetailAction.arguments.containsKey("activityId")) {
                    return false;
                }
                if (getActivityId() == null ? activityDetailAction.getActivityId() != null : !getActivityId().equals(activityDetailAction.getActivityId())) {
                    return false;
                }
                if (this.arguments.containsKey("fromHomescreen") != activityDetailAction.arguments.containsKey("fromHomescreen")) {
                    return false;
                }
                if (getFromHomescreen() != activityDetailAction.getFromHomescreen()) {
                    return false;
                }
                if (getActionId() != activityDetailAction.getActionId()) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int activityIdHash;
            if (getActivityId() != null) {
                activityIdHash = getActivityId().hashCode();
            } else {
                activityIdHash = 0;
            }
            // Example: activityId "a" (hash 97) and fromHomescreen true give (97+31)*31+1 = 3969.
            // That result is then multiplied by 31 and the action id is added.
            int result = ((activityIdHash + 31) * 31) + (getFromHomescreen() ? 1 : 0);
            return (result * 31) + getActionId();
        }

        @Override
        public int getActionId() {
            // Fixed for this class, so every ActivityDetailAction navigates along the same graph
            // action.
            return R.id.activity_detail_action;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Keys are copied only when present, but the constructor guarantees both, so the
            // Bundle carries activityId as a string and fromHomescreen as a boolean.
            if (this.arguments.containsKey("activityId")) {
                bundle.putString("activityId", (String) this.arguments.get("activityId"));
            }
            if (this.arguments.containsKey("fromHomescreen")) {
                bundle.putBoolean("fromHomescreen", ((Boolean) this.arguments.get("fromHomescreen")).booleanValue());
            }
            return bundle;
        }


        @Override
        public String toString() {
            return "ActivityDetailAction(actionId=" + getActionId() + "){activityId=" + getActivityId() + ", fromHomescreen=" + getFromHomescreen() +  "}";
        }
    }
}
