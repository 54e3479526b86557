/*
 * Builds the navigation actions that leave the food insights management screen. There are two
 * dialog actions that each carry one content argument, a no-argument action identified by its
 * resource id, and the shared food search action. ActionErrorDialog and ActionSuccessDialog follow
 * the same pattern. Each keeps its argument in a map under dialog_content, rejects null in both
 * constructor and setter, and turns the argument into a Bundle in getArguments. They differ only
 * in the content type they accept and the action id they report.
 */
package com.velvevia.ccm.food.insights;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FoodNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class FoodInsightsManagementFragmentDirections {
    /**
     * Each call returns a new action object; its constructor checks the content for null.
     */
    @NonNull
    public static ActionErrorDialog actionErrorDialog(@NonNull DialogContentBase dialogContentBase) {
        return new ActionErrorDialog(dialogContentBase);
    }

    @NonNull
    public static ActionSuccessDialog actionSuccessDialog(@NonNull DialogScreenContent dialogScreenContent) {
        return new ActionSuccessDialog(dialogScreenContent);
    }

    @NonNull
    public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
        return FoodNavigationDirections.actionFoodSearchFragment();
    }

    /**
     * Needs no arguments, so a plain ActionOnlyNavDirections holding the action id is enough.
     */
    @NonNull
    public static NavDirections actionHelpFindCalorieTarget() {
        return new ActionOnlyNavDirections(R.id.action_help_find_calorie_target);
    }

    public static class ActionErrorDialog implements NavDirections {
        /**
         * Holds the dialog_content entry that equals, hashCode and getArguments read.
         */
        public final HashMap arguments = new HashMap();

        public ActionErrorDialog(@NonNull DialogContentBase dialogContentBase) {
            if (dialogContentBase != null) {
                this.arguments.put("dialog_content", dialogContentBase);
                return;
            }
            throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionErrorDialog actionErrorDialog = (ActionErrorDialog) obj;
            if (this.arguments.containsKey("dialog_content") != actionErrorDialog.arguments.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null) {
                // Content is compared with its own equals, so two actions holding equal but
                // distinct content objects count as equal.
                if (!getDialogContent().equals(actionErrorDialog.getDialogContent())) {
                    return false;
                }
            } else if (actionErrorDialog.getDialogContent() != null) {
                return false;
            }
            // The getClass check above already matched, so both objects report the same fixed id,
            // and this test passes whenever it is reached.
            if (getActionId() == actionErrorDialog.getActionId()) {
                return true;
            }
            return false;
        }

        public int getActionId() {
            return R.id.action_error_dialog;
        }

        @NonNull
        public Bundle getArguments() {
            DialogContentBase dialogContentBase;
            Bundle bundle = new Bundle();
            // An action without the key yields an empty Bundle.
            if (this.arguments.containsKey("dialog_content")) {
                // The type check runs first: if DialogContentBase is Parcelable, the value is
                // stored as a Parcelable. Otherwise the value is read into dialogContentBase; a
                // null value still takes the Parcelable branch, because
                // Parcelable.class.cast(null) returns null. A non-null value is stored as
                // Serializable when the type allows it, and any other type throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || (dialogContentBase = (DialogContentBase) this.arguments.get("dialog_content")) == null) {
                    bundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(this.arguments.get("dialog_content")));
                } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
                    bundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContentBase));
                } else {
                    throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @NonNull
        public DialogContentBase getDialogContent() {
            return (DialogContentBase) this.arguments.get("dialog_content");
        }

        public int hashCode() {
            int i;
            if (getDialogContent() != null) {
                i = getDialogContent().hashCode();
            } else {
                i = 0;
            }
            // Combines the content hash with the action id; for a content hash of 5 this gives (5
            // + 31) * 31 = 1116, plus the id.
            return ((i + 31) * 31) + getActionId();
        }

        @NonNull
        public ActionErrorDialog setDialogContent(@NonNull DialogContentBase dialogContentBase) {
            if (dialogContentBase != null) {
                this.arguments.put("dialog_content", dialogContentBase);
                return this;
            }
            throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            // Prints the numeric action id followed by the content's own toString.
            StringBuilder stringBuilder = new StringBuilder("ActionErrorDialog(actionId=");
            stringBuilder.append(getActionId());
            stringBuilder.append("){dialogContent=");
            stringBuilder.append(getDialogContent());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

    /**
     * Mirrors ActionErrorDialog for success dialogs, except that the argument must be a
     * DialogScreenContent and the reported id is action_success_dialog.
     */
    public static class ActionSuccessDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionSuccessDialog(@NonNull DialogScreenContent dialogScreenContent) {
            if (dialogScreenContent != null) {
                this.arguments.put("dialog_content", dialogScreenContent);
                return;
            }
            throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionSuccessDialog actionSuccessDialog = (ActionSuccessDialog) obj;
            if (this.arguments.containsKey("dialog_content") != actionSuccessDialog.arguments.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null) {
                if (!getDialogContent().equals(actionSuccessDialog.getDialogContent())) {
                    return false;
                }
            } else if (actionSuccessDialog.getDialogContent() != null) {
                return false;
            }
            if (getActionId() == actionSuccessDialog.getActionId()) {
                return true;
            }
            return false;
        }

        public int getActionId() {
            return R.id.action_success_dialog;
        }

        @NonNull
        public Bundle getArguments() {
            DialogScreenContent dialogScreenContent;
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("dialog_content")) {
                // Uses the same order of checks as ActionErrorDialog.getArguments, applied to the
                // DialogScreenContent class: Parcelable first, a null value as Parcelable, then
                // Serializable, and otherwise an exception.
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || (dialogScreenContent = (DialogScreenContent) this.arguments.get("dialog_content")) == null) {
                    bundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(this.arguments.get("dialog_content")));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    bundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogScreenContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @NonNull
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) this.arguments.get("dialog_content");
        }

        public int hashCode() {
            int i;
            if (getDialogContent() != null) {
                i = getDialogContent().hashCode();
            } else {
                i = 0;
            }
            // With no content the hash term is 0, giving 31 * 31 = 961 plus the action id.
            return ((i + 31) * 31) + getActionId();
        }

        @NonNull
        public ActionSuccessDialog setDialogContent(@NonNull DialogScreenContent dialogScreenContent) {
            if (dialogScreenContent != null) {
                this.arguments.put("dialog_content", dialogScreenContent);
                return this;
            }
            throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("ActionSuccessDialog(actionId=");
            stringBuilder.append(getActionId());
            stringBuilder.append("){dialogContent=");
            stringBuilder.append(getDialogContent());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
}
