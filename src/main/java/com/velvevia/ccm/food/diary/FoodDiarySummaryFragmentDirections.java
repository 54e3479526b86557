/*
 * Builds the navigation requests that leave the food diary summary screen, one static factory
 * method per action. The argument-free action reuses ActionOnlyNavDirections; the other four get a
 * nested class that pairs a fixed action id with a map of named argument values. Setters fill that
 * map and return the same object so calls can be chained, and getArguments copies the map into a
 * Bundle, writing a default for any optional key that was never set. equals and hashCode look at
 * which keys were set, the stored values and the action id.
 */
package com.velvevia.ccm.food.diary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.FoodEntry.MealTag;
import com.velvevia.ccm.db.entity.FoodEntry.NutritionixFood;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.FoodLogNutrients;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Each factory method only builds and returns a directions object; none of them navigates or
 * checks any state.
 */
public class FoodDiarySummaryFragmentDirections {
  @NonNull
  public static NavDirections actionFoodInsightManagement() {
    // ActionOnlyNavDirections holds just the id, so the destination gets no arguments from this
    // action.
    return new ActionOnlyNavDirections(R.id.action_food_insight_management);
  }

  @NonNull
  public static ActionCalorieBreakdownDetailsFragment actionCalorieBreakdownDetailsFragment(
      @NonNull FoodLogNutrientBreakdown[] calorieDetails) {
    // The one argument is required here, and the constructor throws IllegalArgumentException on
    // null, so the object is complete as soon as it is returned.
    return new ActionCalorieBreakdownDetailsFragment(calorieDetails);
  }

  @NonNull
  public static ActionFoodSearchFragment actionFoodSearchFragment() {
    // Every argument of this action is optional; getArguments supplies a default for each one the
    // caller leaves unset.
    return new ActionFoodSearchFragment();
  }

  @NonNull
  public static ActionEditDeleteFoodLog actionEditDeleteFoodLog() {
    // Starts with an empty map; all six arguments are optional and get defaults in getArguments.
    return new ActionEditDeleteFoodLog();
  }

  @NonNull
  public static ActionOpenNetworkErrorDialog actionOpenNetworkErrorDialog(
      @NonNull DialogScreenContent dialogContent) {
    // dialogContent is required, and the constructor throws on null.
    return new ActionOpenNetworkErrorDialog(dialogContent);
  }

  /**
   * Direction carrying one required array, stored under the calorie_details key.
   */
  public static class ActionCalorieBreakdownDetailsFragment implements NavDirections {
    /**
     * Argument store read by the getters, getArguments, equals and hashCode, with keys that are
     * also the Bundle keys. The map is public and raw-typed, so entries put in directly skip the
     * null checks in the setters.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionCalorieBreakdownDetailsFragment(
        @NonNull FoodLogNutrientBreakdown[] calorieDetails) {
      // The @NonNull annotation alone does not stop a null at runtime, so the value is checked
      // here and the message names the argument key.
      if (calorieDetails == null) {
        throw new IllegalArgumentException("Argument \"calorie_details\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calorie_details", calorieDetails);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalorieBreakdownDetailsFragment setCalorieDetails(
        @NonNull FoodLogNutrientBreakdown[] calorieDetails) {
      if (calorieDetails == null) {
        throw new IllegalArgumentException("Argument \"calorie_details\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calorie_details", calorieDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores this key, so this branch normally runs; only an entry
      // removed through the public map leaves the Bundle empty.
      if (arguments.containsKey("calorie_details")) {
        FoodLogNutrientBreakdown[] calorieDetails = (FoodLogNutrientBreakdown[]) arguments.get("calorie_details");
        // putParcelableArray accepts this array, so FoodLogNutrientBreakdown is a Parcelable
        // subtype.
        __outBundle.putParcelableArray("calorie_details", calorieDetails);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FoodLogNutrientBreakdown[] getCalorieDetails() {
      return (FoodLogNutrientBreakdown[]) arguments.get("calorie_details");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalorieBreakdownDetailsFragment that = (ActionCalorieBreakdownDetailsFragment) object;
      // If the key is set on one side and absent on the other, the two directions are unequal
      // before any values are compared.
      if (arguments.containsKey("calorie_details") != that.arguments.containsKey("calorie_details")) {
        return false;
      }
      if (getCalorieDetails() != null ? !getCalorieDetails().equals(that.getCalorieDetails()) : that.getCalorieDetails() != null) {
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
      // Arrays.hashCode mixes the elements' hash codes: a null array gives 0 and an empty one
      // gives 1, so with an empty array the result is 31 * (31 + 1) + actionId = 992 + actionId.
      result = 31 * result + (Arrays.hashCode(getCalorieDetails()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array prints its type-and-identity form, not its elements.
      return "ActionCalorieBreakdownDetailsFragment(actionId=" + getActionId() + "){"
          + "calorieDetails=" + getCalorieDetails()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_calorie_breakdown_details_fragment;
    }
  }

  /**
   * Direction with four optional arguments: food id, meal tag, date and a change-food flag.
   */
  public static class ActionFoodSearchFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionFoodSearchFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoodSearchFragment setFoodId(int foodId) {
      // The int is boxed into the map, and getFoodId unboxes it again.
      this.arguments.put("food_id", foodId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoodSearchFragment setMealTag(@NonNull MealTag mealTag) {
      // Only meal_tag rejects null. setDate accepts null and still creates its key.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoodSearchFragment setDate(@Nullable DateTime date) {
      this.arguments.put("date", date);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoodSearchFragment setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each argument follows the same shape: copy the stored value if the key exists, otherwise
      // write a default. For example, setFoodId(42).setChangeFoodFlow(true) alone yields
      // food_id=42, meal_tag=BREAKFAST, date=null and change_food_flow=true.
      if (arguments.containsKey("food_id")) {
        int foodId = (int) arguments.get("food_id");
        __outBundle.putInt("food_id", foodId);
      } else {
        __outBundle.putInt("food_id", 0);
      }
      if (arguments.containsKey("meal_tag")) {
        MealTag mealTag = (MealTag) arguments.get("meal_tag");
        // A runtime check on the class picks the Bundle method: putParcelable if MealTag is
        // Parcelable, otherwise putSerializable if it is Serializable. A null value takes the
        // first branch because casting null succeeds; null can get here only through the public
        // map, since setMealTag rejects it.
        if (Parcelable.class.isAssignableFrom(MealTag.class) || mealTag == null) {
          __outBundle.putParcelable("meal_tag", (Parcelable) Parcelable.class.cast(mealTag));
        } else if (Serializable.class.isAssignableFrom(MealTag.class)) {
          __outBundle.putSerializable("meal_tag", (Serializable) Serializable.class.cast(mealTag));
        } else {
          // This is reached only if MealTag is neither Parcelable nor Serializable, and it fails
          // when the Bundle is built, not when setMealTag was called.
          throw new UnsupportedOperationException(MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default meal tag when none was set.
        __outBundle.putSerializable("meal_tag", (Serializable) MealTag.BREAKFAST);
      }
      if (arguments.containsKey("date")) {
        DateTime date = (DateTime) arguments.get("date");
        // Same selection as for meal_tag; a date stored as null by setDate is written with
        // putParcelable(null).
        if (Parcelable.class.isAssignableFrom(DateTime.class) || date == null) {
          __outBundle.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __outBundle.putSerializable("date", (Serializable) Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset date is written as an explicit null entry, so the date key is always present in
        // the returned Bundle.
        __outBundle.putSerializable("date", null);
      }
      if (arguments.containsKey("change_food_flow")) {
        boolean changeFoodFlow = (boolean) arguments.get("change_food_flow");
        __outBundle.putBoolean("change_food_flow", changeFoodFlow);
      } else {
        __outBundle.putBoolean("change_food_flow", false);
      }
      return __outBundle;
    }

    /**
     * The getters read only the map, so they show what the setters stored and never the defaults
     * that getArguments fills in.
     */
    @SuppressWarnings("unchecked")
    public int getFoodId() {
      return (int) arguments.get("food_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MealTag getMealTag() {
      return (MealTag) arguments.get("meal_tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DateTime getDate() {
      return (DateTime) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getChangeFoodFlow() {
      return (boolean) arguments.get("change_food_flow");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFoodSearchFragment that = (ActionFoodSearchFragment) object;
      // Each argument is compared twice, first whether its key was set on both sides and then its
      // value. So setDate(null) and a date never set make two directions unequal, even though both
      // give date=null in the Bundle.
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
      int result = 1;
      // Mixes the arguments in the same order as equals, each step being result = 31 * result +
      // part. A null meal tag or date adds 0, and changeFoodFlow adds 1 or 0.
      result = 31 * result + getFoodId();
      result = 31 * result + (getMealTag() != null ? getMealTag().hashCode() : 0);
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getChangeFoodFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFoodSearchFragment(actionId=" + getActionId() + "){"
          + "foodId=" + getFoodId()
          + ", mealTag=" + getMealTag()
          + ", date=" + getDate()
          + ", changeFoodFlow=" + getChangeFoodFlow()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is also used by equals, hashCode and toString, so directions of different classes
      // never compare equal.
      return R.id.action_food_search_fragment;
    }
  }

  /**
   * Direction with the four search arguments plus a food object and a nutrient summary, all six
   * optional.
   */
  public static class ActionEditDeleteFoodLog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionEditDeleteFoodLog() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setNutritionixFood(
        @Nullable NutritionixFood nutritionixFood) {
      // A null argument is stored under the key, and getArguments then writes it with
      // putParcelable(null).
      this.arguments.put("nutritionix_food", nutritionixFood);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setNutrient(@Nullable FoodLogNutrients nutrient) {
      this.arguments.put("nutrient", nutrient);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setFoodId(int foodId) {
      this.arguments.put("food_id", foodId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setMealTag(@NonNull MealTag mealTag) {
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setDate(@Nullable DateTime date) {
      this.arguments.put("date", date);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditDeleteFoodLog setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // nutritionix_food and nutrient become explicit null entries when unset. food_id, meal_tag,
      // date and change_food_flow take the same defaults as in ActionFoodSearchFragment.
      if (arguments.containsKey("nutritionix_food")) {
        NutritionixFood nutritionixFood = (NutritionixFood) arguments.get("nutritionix_food");
        // The Bundle method depends on whether NutritionixFood implements Parcelable, with
        // Serializable as the fallback and UnsupportedOperationException when it is neither.
        if (Parcelable.class.isAssignableFrom(NutritionixFood.class) || nutritionixFood == null) {
          __outBundle.putParcelable("nutritionix_food", (Parcelable) Parcelable.class.cast(nutritionixFood));
        } else if (Serializable.class.isAssignableFrom(NutritionixFood.class)) {
          __outBundle.putSerializable("nutritionix_food", (Serializable) Serializable.class.cast(nutritionixFood));
        } else {
          throw new UnsupportedOperationException(NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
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
      if (arguments.containsKey("food_id")) {
        int foodId = (int) arguments.get("food_id");
        __outBundle.putInt("food_id", foodId);
      } else {
        __outBundle.putInt("food_id", 0);
      }
      if (arguments.containsKey("meal_tag")) {
        MealTag mealTag = (MealTag) arguments.get("meal_tag");
        if (Parcelable.class.isAssignableFrom(MealTag.class) || mealTag == null) {
          __outBundle.putParcelable("meal_tag", (Parcelable) Parcelable.class.cast(mealTag));
        } else if (Serializable.class.isAssignableFrom(MealTag.class)) {
          __outBundle.putSerializable("meal_tag", (Serializable) Serializable.class.cast(mealTag));
        } else {
          throw new UnsupportedOperationException(MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset meal tag becomes BREAKFAST here as well.
        __outBundle.putSerializable("meal_tag", (Serializable) MealTag.BREAKFAST);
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
        __outBundle.putSerializable("date", null);
      }
      if (arguments.containsKey("change_food_flow")) {
        boolean changeFoodFlow = (boolean) arguments.get("change_food_flow");
        __outBundle.putBoolean("change_food_flow", changeFoodFlow);
      } else {
        __outBundle.putBoolean("change_food_flow", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NutritionixFood getNutritionixFood() {
      // The nullable getters return null both for a value set to null and for a key never set;
      // only equals tells these two cases apart.
      return (NutritionixFood) arguments.get("nutritionix_food");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FoodLogNutrients getNutrient() {
      return (FoodLogNutrients) arguments.get("nutrient");
    }

    @SuppressWarnings("unchecked")
    public int getFoodId() {
      return (int) arguments.get("food_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MealTag getMealTag() {
      return (MealTag) arguments.get("meal_tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DateTime getDate() {
      return (DateTime) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getChangeFoodFlow() {
      return (boolean) arguments.get("change_food_flow");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditDeleteFoodLog that = (ActionEditDeleteFoodLog) object;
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
      int result = 1;
      // Six argument hashes and then the action id, each folded in with result = 31 * result +
      // part; null objects add 0.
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
      return "ActionEditDeleteFoodLog(actionId=" + getActionId() + "){"
          + "nutritionixFood=" + getNutritionixFood()
          + ", nutrient=" + getNutrient()
          + ", foodId=" + getFoodId()
          + ", mealTag=" + getMealTag()
          + ", date=" + getDate()
          + ", changeFoodFlow=" + getChangeFoodFlow()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_delete_food_log;
    }
  }

  /**
   * Dialog direction with one required argument, the dialog content.
   */
  public static class ActionOpenNetworkErrorDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOpenNetworkErrorDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOpenNetworkErrorDialog setDialogContent(
        @NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // No default is written for this key: the constructor always sets it, and if it is removed
      // through the public map the Bundle comes back empty.
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // The content is stored as a parcelable if DialogScreenContent implements Parcelable,
        // otherwise as Serializable; if it is neither, UnsupportedOperationException is thrown.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    @Override
    @SuppressWarnings("unchecked")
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

    @Override
    public int hashCode() {
      int result = 1;
      // With a content hash h the result is 31 * (31 + h) + actionId; for h = 0 that is 961 +
      // actionId.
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

    @Override
    public int getActionId() {
      return R.id.action_open_network_error_dialog;
    }
  }
}
