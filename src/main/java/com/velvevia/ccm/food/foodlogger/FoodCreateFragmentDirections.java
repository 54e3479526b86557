/*
 * Builds the navigation actions that leave the food-creation screen. The food-search action comes
 * from the shared FoodNavigationDirections, and the confirmation dialog needs only an action id.
 * Three action objects each carry one argument: it is stored in a HashMap under a fixed string key
 * and turned into a Bundle only when getArguments is called. That Bundle uses putParcelable or
 * putSerializable depending on the argument's declared class. getActionId ties each object to its
 * R.id action, and equals/hashCode compare both the argument and that id, so two actions with the
 * same payload compare equal.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FoodNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.FoodEntry.NutritionixFood;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodCreateFragmentDirections {

    /**
     * Delegates to the shared navigation graph's action, so this screen returns that graph's
     * FoodNavigationDirections.ActionFoodSearchFragment type instead of declaring its own action
     * class.
     */
    @NonNull
    public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
        return FoodNavigationDirections.actionFoodSearchFragment();
    }

    /**
     * This action carries no arguments, so an ActionOnlyNavDirections holding just the action id
     * is enough, and its argument Bundle is empty.
     */
    @NonNull
    public static NavDirections actionConfirmationDialog() {
        return new ActionOnlyNavDirections(R.id.action_confirmation_dialog);
    }

    /**
     * A null dialogContent is rejected by the ActionErrorDialog constructor with
     * IllegalArgumentException, not later at navigation time.
     */
    @NonNull
    public static ActionErrorDialog actionErrorDialog(@NonNull final DialogScreenContent dialogContent) {
        return new ActionErrorDialog(dialogContent);
    }

    @NonNull
    public static ActionNutritionDetailsFragment actionNutritionDetailsFragment(
            @NonNull final NutritionixFood nutritionRequestDetails) {
        return new ActionNutritionDetailsFragment(nutritionRequestDetails);
    }

    /**
     * presetDateTime may be null; the constructor still stores the key, so the null is passed on
     * in the Bundle.
     */
    @NonNull
    public static ActionFoodLogCamera actionFoodLogCamera(@Nullable final DateTime presetDateTime) {
        return new ActionFoodLogCamera(presetDateTime);
    }

    /**
     * Action to the nutrition details destination that carries one required NutritionixFood under
     * the key "nutrition_request_details".
     */
    @SuppressWarnings("CheckReturnValue")
    public static class ActionNutritionDetailsFragment implements NavDirections {

        /**
         * Raw map keyed by argument name. It is public and mutable, so a value put here directly
         * skips the null checks in the constructor and setter, and a value of the wrong type only
         * fails later in the getter's cast.
         */
        public final HashMap argumentsMap = new HashMap();

        public ActionNutritionDetailsFragment(
                @NonNull NutritionixFood nutritionRequestDetails) {
            // @NonNull is only an annotation and does nothing at runtime, so this explicit check
            // is what actually keeps null out of the map.
            if (nutritionRequestDetails == null) {
                throw new IllegalArgumentException(
                        "Argument \"nutrition_request_details\" is marked as non-null but was passed a null value.");
            }
            this.argumentsMap.put("nutrition_request_details", nutritionRequestDetails);
        }

        /**
         * Replaces the stored value and returns this for chaining:
         * actionNutritionDetailsFragment(a).setNutritionRequestDetails(b) navigates with b.
         */
        @NonNull
        public ActionNutritionDetailsFragment setNutritionRequestDetails(
                @NonNull NutritionixFood nutritionRequestDetails) {
            if (nutritionRequestDetails == null) {
                throw new IllegalArgumentException(
                        "Argument \"nutrition_request_details\" is marked as non-null but was passed a null value.");
            }
            this.argumentsMap.put("nutrition_request_details", nutritionRequestDetails);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always puts this key, so the Bundle normally holds it; the guard
            // only matters if the key was removed from the public map.
            if (this.argumentsMap.containsKey("nutrition_request_details")) {
                NutritionixFood nutritionRequestDetails =
                        (NutritionixFood) this.argumentsMap.get(
                                "nutrition_request_details");
                // The Parcelable test is made on the declared class, not the instance, and a null
                // value also takes the putParcelable branch. If NutritionixFood is Serializable
                // but not Parcelable, the next branch is used; if it is neither, the exception is
                // only raised here, when the arguments are read for navigation.
                if (Parcelable.class.isAssignableFrom(NutritionixFood.class) || nutritionRequestDetails == null) {
                    __outBundle.putParcelable("nutrition_request_details",
                            Parcelable.class.cast(nutritionRequestDetails));
                } else if (Serializable.class.isAssignableFrom(NutritionixFood.class)) {
                    __outBundle.putSerializable("nutrition_request_details",
                            Serializable.class.cast(nutritionRequestDetails));
                } else {
                    throw new UnsupportedOperationException(
                            NutritionixFood.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The navigation graph uses this resource id to find the destination; equals and
            // hashCode also include it.
            return R.id.action_nutrition_details_fragment;
        }

        @NonNull
        public NutritionixFood getNutritionRequestDetails() {
            // Casts the raw map entry; the constructor and setter guarantee a non-null
            // NutritionixFood unless the public map was edited directly.
            return (NutritionixFood) this.argumentsMap.get("nutrition_request_details");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNutritionDetailsFragment that = (ActionNutritionDetailsFragment) object;
            // Key presence is compared first because get returns null both for a missing key and
            // for a key mapped to null, and those two states must not be treated as equal.
            if (this.argumentsMap.containsKey("nutrition_request_details")
                    != that.argumentsMap.containsKey(
                    "nutrition_request_details")) {
                return false;
            }
            // Null-safe comparison of the payloads that delegates to NutritionixFood.equals; a
            // null matches only another null.
            if (getNutritionRequestDetails() != null ? !getNutritionRequestDetails().equals(
                    that.getNutritionRequestDetails())
                    : that.getNutritionRequestDetails() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same values that equals checks (payload, then action id) with multiplier
            // 31, so equal actions hash equally; a null payload contributes 0.
            int result = 1;
            result = 31 * result + (getNutritionRequestDetails() != null ? getNutritionRequestDetails().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reports the action id and the payload's own toString.
            return "ActionNutritionDetailsFragment(actionId=" + getActionId() + "){"
                    + "nutritionRequestDetails=" + getNutritionRequestDetails()
                    + "}";
        }
    }

    /**
     * Same layout as ActionNutritionDetailsFragment: one required DialogScreenContent stored under
     * "dialog_content" and sent with the error dialog action id.
     */
    @SuppressWarnings("CheckReturnValue")
    public static class ActionErrorDialog implements NavDirections {

        public final HashMap argumentsMap = new HashMap();

        public ActionErrorDialog(@NonNull final DialogScreenContent dialogContent) {
            // The runtime null check backs the @NonNull contract; the setter repeats it so the map
            // never holds a null through these paths.
            if (dialogContent == null) {
                throw new IllegalArgumentException(
                        "Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            this.argumentsMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public ActionErrorDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException(
                        "Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            this.argumentsMap.put("dialog_content", dialogContent);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.argumentsMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent =
                        (DialogScreenContent) this.argumentsMap.get("dialog_content");
                // The transport is chosen by DialogScreenContent's declared type: Parcelable
                // first, otherwise Serializable; a type that is neither throws when getArguments
                // runs.
                if (Parcelable.class.isAssignableFrom(
                        DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(
                            DialogScreenContent.class.getName() + " must implement Parcelable or"
                                    + " Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_error_dialog;
        }

        @NonNull
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) this.argumentsMap.get("dialog_content");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionErrorDialog that = (ActionErrorDialog) object;
            // A missing key and a key mapped to null are kept distinct here before the values are
            // compared.
            if (this.argumentsMap.containsKey("dialog_content") != that.argumentsMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent())
                    : that.getDialogContent() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null dialog content adds 0, matching equals, which treats two null contents as
            // equal.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionErrorDialog(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }

    /**
     * Action to the food-log camera. Unlike the other two actions, its DateTime argument is
     * optional: there is no null check, and a null is stored as a real map entry.
     */
    @SuppressWarnings("CheckReturnValue")
    public static class ActionFoodLogCamera implements NavDirections {

        public final HashMap argumentsMap = new HashMap();

        public ActionFoodLogCamera(@Nullable DateTime presetDateTime) {
            // Because the key is always put, even as null, getArguments always writes
            // "preset_date_time", so the receiving side can tell no preset time apart from a
            // missing argument.
            this.argumentsMap.put("preset_date_time", presetDateTime);
        }

        @NonNull
        public ActionFoodLogCamera setPresetDateTime(@Nullable DateTime presetDateTime) {
            this.argumentsMap.put("preset_date_time", presetDateTime);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.argumentsMap.containsKey("preset_date_time")) {
                DateTime presetDateTime = (DateTime) this.argumentsMap.get("preset_date_time");
                // Joda's DateTime is Serializable but not Parcelable, so a non-null value goes
                // through putSerializable, while null falls into the putParcelable branch.
                if (Parcelable.class.isAssignableFrom(DateTime.class) || presetDateTime == null) {
                    __outBundle.putParcelable("preset_date_time", Parcelable.class.cast(presetDateTime));
                } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
                    __outBundle.putSerializable("preset_date_time", Serializable.class.cast(presetDateTime));
                } else {
                    throw new UnsupportedOperationException(
                            DateTime.class.getName() + " must implement Parcelable or Serializable or"
                                    + " must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_food_log_camera;
        }

        @Nullable
        public DateTime getPresetDateTime() {
            return (DateTime) this.argumentsMap.get("preset_date_time");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFoodLogCamera that = (ActionFoodLogCamera) object;
            if (this.argumentsMap.containsKey("preset_date_time")
                    != that.argumentsMap.containsKey("preset_date_time")) {
                return false;
            }
            // Two camera actions with null preset times compare equal, and a null time never
            // equals a set one.
            if (getPresetDateTime() != null ? !getPresetDateTime().equals(that.getPresetDateTime())
                    : that.getPresetDateTime() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null preset time contributes 0, the same as it does in equals.
            result = 31 * result + (getPresetDateTime() != null ? getPresetDateTime().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFoodLogCamera(actionId=" + getActionId() + "){"
                    + "presetDateTime=" + getPresetDateTime()
                    + "}";
        }
    }
}
