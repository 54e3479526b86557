/*
 * Builds the navigation request for the edit/delete food log action, and also passes through the
 * shared food search action. A caller gets an ActionEditDeleteFoodLog from the factory method and
 * chains setters that store values in a raw map under fixed bundle key names. The navigation
 * library then reads getActionId and getArguments from it. getArguments turns the map into a
 * Bundle and fills a default for each key that was never set, so the receiving screen always finds
 * all six keys. equals, hashCode and toString read the same map through the typed getters.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FoodNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.FoodEntry.MealTag;
import com.velvevia.ccm.db.entity.FoodEntry.NutritionixFood;
import com.velvevia.ccm.model.FoodLogNutrients;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class AddEditFoodLogFragmentDirections {
  /**
   * Returns a new action with an empty argument map. Each value the target screen should get must
   * be set before navigating; any value left unset falls back to its default in getArguments.
   */
  @NonNull
  public static ActionEditDeleteFoodLog actionEditDeleteFoodLog() {
    return new ActionEditDeleteFoodLog();
  }

  /**
   * Delegates to the shared food navigation graph, so this screen and the confirm dialog both
   * return the same action type for food search.
   */
  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    return FoodNavigationDirections.actionFoodSearchFragment();
  }

  public static class ActionEditDeleteFoodLog implements NavDirections {
    /**
     * Holds only the values passed to setters, keyed by bundle key name. A key exists only after
     * its setter runs. equals compares that presence as well as the value, and getArguments uses
     * it to choose between the stored value and a default.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditDeleteFoodLog() {
    }

    @NonNull
    public ActionEditDeleteFoodLog setNutritionixFood(
        @Nullable NutritionixFood nutritionixFood) {
      this.arguments.put("nutritionix_food", nutritionixFood);
      return this;
    }

    @NonNull
    public ActionEditDeleteFoodLog setNutrient(@Nullable FoodLogNutrients nutrient) {
      this.arguments.put("nutrient", nutrient);
      return this;
    }

    @NonNull
    public ActionEditDeleteFoodLog setFoodId(int foodId) {
      // The int is boxed into the map here, and getFoodId unboxes it again.
      this.arguments.put("food_id", foodId);
      return this;
    }

    @NonNull
    public ActionEditDeleteFoodLog setMealTag(@NonNull MealTag mealTag) {
      // Rejects null when the value is set, because the annotation alone does not stop a null at
      // run time.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @NonNull
    public ActionEditDeleteFoodLog setDate(@Nullable DateTime date) {
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionEditDeleteFoodLog setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_delete_food_log;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The type checks test the declared class, not the value, so for a given class only one
      // branch ever runs for non-null values. A null value takes the putParcelable branch because
      // Parcelable.class.cast(null) returns null.
      if (arguments.containsKey("nutritionix_food")) {
        NutritionixFood nutritionixFood = (NutritionixFood) arguments.get("nutritionix_food");
        if (Parcelable.class.isAssignableFrom(NutritionixFood.class) || nutritionixFood == null) {
          __result.putParcelable("nutritionix_food", Parcelable.class.cast(nutritionixFood));
        } else if (Serializable.class.isAssignableFrom(NutritionixFood.class)) {
          __result.putSerializable("nutritionix_food", Serializable.class.cast(nutritionixFood));
        } else {
          throw new UnsupportedOperationException(NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset food is written as a key with a null value, not left out, so the receiver still
        // finds the key.
        __result.putSerializable("nutritionix_food", null);
      }
      if (arguments.containsKey("nutrient")) {
        FoodLogNutrients nutrient = (FoodLogNutrients) arguments.get("nutrient");
        if (Parcelable.class.isAssignableFrom(FoodLogNutrients.class) || nutrient == null) {
          __result.putParcelable("nutrient", Parcelable.class.cast(nutrient));
        } else if (Serializable.class.isAssignableFrom(FoodLogNutrients.class)) {
          __result.putSerializable("nutrient", Serializable.class.cast(nutrient));
        } else {
          throw new UnsupportedOperationException(FoodLogNutrients.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("nutrient", null);
      }
      if (arguments.containsKey("food_id")) {
        int foodId = (int) arguments.get("food_id");
        __result.putInt("food_id", foodId);
      } else {
        // An unset food_id is written as 0. For example, a new action with only setMealTag called
        // gives food_id 0 in the bundle.
        __result.putInt("food_id", 0);
      }
      if (arguments.containsKey("meal_tag")) {
        MealTag mealTag = (MealTag) arguments.get("meal_tag");
        if (Parcelable.class.isAssignableFrom(MealTag.class) || mealTag == null) {
          __result.putParcelable("meal_tag", Parcelable.class.cast(mealTag));
        } else if (Serializable.class.isAssignableFrom(MealTag.class)) {
          __result.putSerializable("meal_tag", Serializable.class.cast(mealTag));
        } else {
          throw new UnsupportedOperationException(MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset meal tag becomes BREAKFAST, the same default FoodCreateFragmentArgs.fromBundle
        // applies when the key is missing.
        __result.putSerializable("meal_tag", MealTag.BREAKFAST);
      }
      if (arguments.containsKey("date")) {
        DateTime date = (DateTime) arguments.get("date");
        if (Parcelable.class.isAssignableFrom(DateTime.class) || date == null) {
          __result.putParcelable("date", Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __result.putSerializable("date", Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("date", null);
      }
      if (arguments.containsKey("change_food_flow")) {
        boolean changeFoodFlow = (boolean) arguments.get("change_food_flow");
        __result.putBoolean("change_food_flow", changeFoodFlow);
      } else {
        // change_food_flow is written as false when it was never set.
        __result.putBoolean("change_food_flow", false);
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public NutritionixFood getNutritionixFood() {
      return (NutritionixFood) arguments.get("nutritionix_food");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public FoodLogNutrients getNutrient() {
      return (FoodLogNutrients) arguments.get("nutrient");
    }

    /**
     * Unboxes the stored Integer, so setFoodId must be called first. getChangeFoodFlow has the
     * same need for its boolean, and so do equals, hashCode and toString, which call both getters.
     */
    public int getFoodId() {
      return (int) arguments.get("food_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MealTag getMealTag() {
      return (MealTag) arguments.get("meal_tag");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public DateTime getDate() {
      return (DateTime) arguments.get("date");
    }

    public boolean getChangeFoodFlow() {
      return (boolean) arguments.get("change_food_flow");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o){
          return true;
      }
      if (o == null || getClass() != o.getClass()){
          return false;
      }

      ActionEditDeleteFoodLog that = (ActionEditDeleteFoodLog) o;

      // Presence is compared before value. An action whose nutritionix_food was set to null is
      // therefore not equal to one where it was never set, even though both produce the same
      // bundle entry.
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

    @Override
    public int hashCode() {
      // Folds each value into a running total with base 31, in the same order equals checks them,
      // so equal actions hash alike. With every value null, 0 or false, the total before the
      // action id is 31^6 = 887503681; the last multiply then wraps, as int arithmetic does.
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

    @Override
    public String toString() {
      // Builds the text through the getters, so unset object keys print as null.
      return "ActionEditDeleteFoodLog(actionId=" + getActionId() + "){"
          + "nutritionixFood=" + getNutritionixFood()
          + ", nutrient=" + getNutrient()
          + ", foodId=" + getFoodId()
          + ", mealTag=" + getMealTag()
          + ", date=" + getDate()
          + ", changeFoodFlow=" + getChangeFoodFlow()
          + "}";
    }
  }
}
