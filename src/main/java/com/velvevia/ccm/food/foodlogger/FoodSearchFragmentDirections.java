/*
 * Builds the navigation actions that leave the food search screen, each pairing an R.id action id
 * with a Bundle of arguments for the destination. The static factories return one of three things:
 * the action defined in FoodNavigationDirections, an argument-less ActionOnlyNavDirections, or one
 * of the two nested NavDirections classes. Each nested class keeps its values in a raw HashMap
 * keyed by argument name. Fluent setters fill that map, and getArguments turns it into a Bundle
 * when navigation happens, writing defaults for keys that were never set. equals treats whether a
 * key was set as part of identity, not only its value.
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
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.FoodLogNutrients;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodSearchFragmentDirections {
  /**
   * Returns whatever FoodNavigationDirections builds, so this screen adds no arguments or id of
   * its own to that action.
   */
  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    return FoodNavigationDirections.actionFoodSearchFragment();
  }

  /**
   * Starts with an empty map; every argument of this action is optional and receives a default in
   * getArguments.
   */
  @NonNull
  public static ActionCreateFoodLog actionCreateFoodLog() {
    return new ActionCreateFoodLog();
  }

  /**
   * The action has no arguments, so the library's ActionOnlyNavDirections carrying just the id is
   * enough, and its Bundle is empty.
   */
  @NonNull
  public static NavDirections actionFoodInsightManagement() {
    return new ActionOnlyNavDirections(R.id.action_food_insight_management);
  }

  /**
   * Dialog content is required, so it goes through the constructor rather than an optional setter.
   */
  @NonNull
  public static ActionOpenNetworkErrorDialog actionOpenNetworkErrorDialog(
      @NonNull DialogScreenContent dialogContent) {
    return new ActionOpenNetworkErrorDialog(dialogContent);
  }

  public static class ActionCreateFoodLog implements NavDirections {
    /**
     * A key's presence, and not only its value, marks an argument as set; getArguments and equals
     * both depend on that. The map is public and mutable, so entries can also be changed without
     * going through the setters.
     */
    public final HashMap arguments = new HashMap();

    public ActionCreateFoodLog() {
    }

    @NonNull
    public ActionCreateFoodLog setNutritionixFood(@Nullable FoodEntry.NutritionixFood nutritionixFood) {
      // Null is accepted and still adds the key, so getArguments writes an explicit null
      // parcelable instead of the default branch.
      this.arguments.put("nutritionix_food", nutritionixFood);
      return this;
    }

    @NonNull
    public ActionCreateFoodLog setNutrient(@Nullable FoodLogNutrients nutrient) {
      this.arguments.put("nutrient", nutrient);
      return this;
    }

    @NonNull
    public ActionCreateFoodLog setFoodId(int foodId) {
      // Stored boxed as an Integer and unboxed again by getFoodId and getArguments.
      this.arguments.put("food_id", foodId);
      return this;
    }

    @NonNull
    public ActionCreateFoodLog setMealTag(@NonNull FoodEntry.MealTag mealTag) {
      // The annotation alone does not stop a Java caller from passing null, so this runtime check
      // keeps the stored meal tag non-null.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @NonNull
    public ActionCreateFoodLog setDate(@Nullable DateTime date) {
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionCreateFoodLog setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call and always writes all six keys, so the destination finds
      // every key whether or not it was set here.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("nutritionix_food")) {
        FoodEntry.NutritionixFood nutritionixFood = (FoodEntry.NutritionixFood) arguments.get("nutritionix_food");
        // The declared type picks the Bundle writer. A null value takes the Parcelable branch
        // because casting null succeeds, and putParcelable stores the null under the key.
        if (Parcelable.class.isAssignableFrom(FoodEntry.NutritionixFood.class) || nutritionixFood == null) {
          __outBundle.putParcelable("nutritionix_food", (Parcelable) Parcelable.class.cast(nutritionixFood));
        } else if (Serializable.class.isAssignableFrom(FoodEntry.NutritionixFood.class)) {
          __outBundle.putSerializable("nutritionix_food", (Serializable) Serializable.class.cast(nutritionixFood));
        } else {
          throw new UnsupportedOperationException(FoodEntry.NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset food object still gets its key, with a null value, so the destination sees the
        // key present but empty.
        __outBundle.putSerializable("nutritionix_food", null);
      }
      if (arguments.containsKey("nutrient")) {
        FoodLogNutrients nutrient = (FoodLogNutrients) arguments.get("nutrient");
        if (Parcelable.class.isAssignableFrom(FoodLogNutrients.class) || nutrient == null) {
          __outBundle.putParcelable("nutrient", (Parcelable) Parcelable.class.cast(nutrient));
        } else if (Serializable.class.isAssignableFrom(FoodLogNutrients.class)) {
          __outBundle.putSerializable("nutrient", (Serializable) Serializable.class.cast(nutrient));
        } else {
          throw new UnsupportedOperationException(FoodLogNutrients.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("nutrient", null);
      }
      // Primitive arguments skip the Parcelable/Serializable test and use the typed putter
      // directly.
      if (arguments.containsKey("food_id")) {
        int foodId = (int) arguments.get("food_id");
        __outBundle.putInt("food_id", foodId);
      } else {
        // An unset food id is written as 0.
        __outBundle.putInt("food_id", 0);
      }
      if (arguments.containsKey("meal_tag")) {
        FoodEntry.MealTag mealTag = (FoodEntry.MealTag) arguments.get("meal_tag");
        if (Parcelable.class.isAssignableFrom(FoodEntry.MealTag.class) || mealTag == null) {
          __outBundle.putParcelable("meal_tag", (Parcelable) Parcelable.class.cast(mealTag));
        } else if (Serializable.class.isAssignableFrom(FoodEntry.MealTag.class)) {
          __outBundle.putSerializable("meal_tag", (Serializable) Serializable.class.cast(mealTag));
        } else {
          throw new UnsupportedOperationException(FoodEntry.MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset meal tag defaults to BREAKFAST and is written through putSerializable, unlike
        // the set case, which tests the type first.
        __outBundle.putSerializable("meal_tag", FoodEntry.MealTag.BREAKFAST);
      }
      if (arguments.containsKey("date")) {
        DateTime date = (DateTime) arguments.get("date");
        if (Parcelable.class.isAssignableFrom(DateTime.class) || date == null) {
          __outBundle.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __outBundle.putSerializable("date", (Serializable) Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset date is written as null, the same way as the two food objects above.
        __outBundle.putSerializable("date", null);
      }
      if (arguments.containsKey("change_food_flow")) {
        boolean changeFoodFlow = (boolean) arguments.get("change_food_flow");
        __outBundle.putBoolean("change_food_flow", changeFoodFlow);
      } else {
        // An unset flow flag defaults to false.
        __outBundle.putBoolean("change_food_flow", false);
      }
      return __outBundle;
    }

    /**
     * The action id is fixed per class, so it is not stored in the argument map.
     */
    @Override
    public int getActionId() {
      return R.id.action_create_food_log;
    }

    /**
     * Reads the map directly and applies none of the getArguments defaults, so an argument that
     * was never set returns null here.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public FoodEntry.NutritionixFood getNutritionixFood() {
      return (FoodEntry.NutritionixFood) arguments.get("nutritionix_food");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FoodLogNutrients getNutrient() {
      return (FoodLogNutrients) arguments.get("nutrient");
    }

    public int getFoodId() {
      return (int) arguments.get("food_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FoodEntry.MealTag getMealTag() {
      return (FoodEntry.MealTag) arguments.get("meal_tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DateTime getDate() {
      return (DateTime) arguments.get("date");
    }

    public boolean getChangeFoodFlow() {
      return (boolean) arguments.get("change_food_flow");
    }

    /**
     * Checks key presence before value for each argument, then the action id. For example, an
     * action built with setFoodId(0) is not equal to one where food_id was never set, even though
     * both Bundles carry food_id 0.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionCreateFoodLog that = (ActionCreateFoodLog) object;

      if (arguments.containsKey("nutritionix_food") != that.arguments.containsKey("nutritionix_food")) {
        return false;
      }
      if (getNutritionixFood() != null ? !getNutritionixFood().equals(that.getNutritionixFood()) : that.getNutritionixFood() != null) {
        return false;
      }
      if (arguments.containsKey("nutrient") != that.arguments.containsKey("nutrient")) {
        return false;
      }
      if (getNutrient() != null ? !getNutrient().equals(that.getNutrient()) : that.getNutrient() != null) {
        return false;
      }
      if (arguments.containsKey("food_id") != that.arguments.containsKey("food_id")) {
        return false;
      }
      if (getFoodId() != that.getFoodId()) {
        return false;
      }
      if (arguments.containsKey("meal_tag") != that.arguments.containsKey("meal_tag")) {
        return false;
      }
      if (getMealTag() != null ? !getMealTag().equals(that.getMealTag()) : that.getMealTag() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (arguments.containsKey("change_food_flow") != that.arguments.containsKey("change_food_flow")) {
        return false;
      }
      if (getChangeFoodFlow() != that.getChangeFoodFlow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value in with the usual multiplier of 31, with null as 0 and the flag as 1 or 0.
     * Key presence is left out, so objects that equals keeps apart can still share a hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNutritionixFood() != null ? getNutritionixFood().hashCode() : 0);
      result = 31 * result + (getNutrient() != null ? getNutrient().hashCode() : 0);
      result = 31 * result + getFoodId();
      result = 31 * result + (getMealTag() != null ? getMealTag().hashCode() : 0);
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getChangeFoodFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the getter values, so an unset argument shows as null rather than as its Bundle
     * default.
     */
    @Override
    public String toString() {
      return "ActionCreateFoodLog(actionId=" + getActionId() + "){"
          + "nutritionixFood=" + getNutritionixFood()
          + ", nutrient=" + getNutrient()
          + ", foodId=" + getFoodId()
          + ", mealTag=" + getMealTag()
          + ", date=" + getDate()
          + ", changeFoodFlow=" + getChangeFoodFlow()
          + "}";
    }
  }

  /**
   * Carries one required dialog content value, checked for null when it is passed to the
   * constructor or the setter.
   */
  public static class ActionOpenNetworkErrorDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionOpenNetworkErrorDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      // The key is stored at construction, so getArguments always has a value to write unless the
      // public map is edited.
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public ActionOpenNetworkErrorDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // There is no default for this argument, so if the key is missing, the Bundle simply lacks
      // dialog_content.
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // Same type-based choice of Bundle writer as in ActionCreateFoodLog: the Parcelable path
        // is tried first, then Serializable.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_open_network_error_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    /**
     * Equality takes in the presence of the key, the content's own equals and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionOpenNetworkErrorDialog that = (ActionOpenNetworkErrorDialog) object;

      if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
        return false;
      }
      if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the content's hash with the action id using the same 31-based scheme as
     * ActionCreateFoodLog.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOpenNetworkErrorDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
