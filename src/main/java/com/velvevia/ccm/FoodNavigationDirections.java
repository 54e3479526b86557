/*
 * Builds the navigation request that opens food search, with four optional arguments: a food id, a
 * meal tag, a date and a change-food flag. The factory returns an empty request, chained setters
 * put values into the arguments map, and getArguments turns that map into a Bundle. Any argument
 * never set gets its default in the Bundle. Getters, equals and hashCode read the map directly, so
 * those defaults appear only in the Bundle.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.db.entity.FoodEntry;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodNavigationDirections {
  @NonNull
  public static ActionFoodSearchFragment actionFoodSearchFragment() {
    return new ActionFoodSearchFragment();
  }

  public static class ActionFoodSearchFragment implements NavDirections {
    /**
     * Holds only the arguments a setter has put; when a key is absent, its default is used while
     * the Bundle is built.
     */
    public final HashMap arguments = new HashMap();

    /**
     * No argument is required, so the request starts with an empty map.
     */
    public ActionFoodSearchFragment() {
    }

    @NonNull
    public ActionFoodSearchFragment setFoodId(int foodId) {
      this.arguments.put("food_id", foodId);
      return this;
    }

    @NonNull
    public ActionFoodSearchFragment setMealTag(@NonNull FoodEntry.MealTag mealTag) {
      // The meal tag must be non-null, unlike the date, which may be set to null.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @NonNull
    public ActionFoodSearchFragment setDate(@Nullable DateTime date) {
      // A null date is still stored as an entry, so containsKey("date") is true, and equals tells
      // it apart from a date that was never set.
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionFoodSearchFragment setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every Bundle ends up with all four keys, using food_id 0, meal_tag BREAKFAST, a null date
      // and change_food_flow false for any setter not called. For example, setFoodId(12) alone
      // yields food_id 12, meal_tag BREAKFAST, a null date and false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("food_id")) {
        int foodId = (int) arguments.get("food_id");
        __result.putInt("food_id", foodId);
      } else {
        __result.putInt("food_id", 0);
      }
      if (arguments.containsKey("meal_tag")) {
        FoodEntry.MealTag mealTag = (FoodEntry.MealTag) arguments.get("meal_tag");
        // As with the other typed arguments, the declared MealTag class chooses between
        // putParcelable and putSerializable, and the exception fires only if it implements
        // neither.
        if (Parcelable.class.isAssignableFrom(FoodEntry.MealTag.class) || mealTag == null) {
          __result.putParcelable("meal_tag", (Parcelable) Parcelable.class.cast(mealTag));
        } else if (Serializable.class.isAssignableFrom(FoodEntry.MealTag.class)) {
          __result.putSerializable("meal_tag", (Serializable) Serializable.class.cast(mealTag));
        } else {
          throw new UnsupportedOperationException(FoodEntry.MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("meal_tag", FoodEntry.MealTag.BREAKFAST);
      }
      if (arguments.containsKey("date")) {
        DateTime date = (DateTime) arguments.get("date");
        // A date set to null takes this first branch and is stored as a null parcelable. A
        // non-null joda DateTime goes through putSerializable, since that class is Serializable.
        if (Parcelable.class.isAssignableFrom(DateTime.class) || date == null) {
          __result.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __result.putSerializable("date", (Serializable) Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no date was set, the key is still written, with a null value.
        __result.putSerializable("date", null);
      }
      if (arguments.containsKey("change_food_flow")) {
        boolean changeFoodFlow = (boolean) arguments.get("change_food_flow");
        __result.putBoolean("change_food_flow", changeFoodFlow);
      } else {
        __result.putBoolean("change_food_flow", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_food_search_fragment;
    }

    public int getFoodId() {
      // Unboxes the stored Integer from the map; the default of 0 from getArguments does not apply
      // here.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFoodSearchFragment that = (ActionFoodSearchFragment) object;
      // For each argument in turn, key presence must match before the values are compared, and the
      // action id is checked last.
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
      // Folds five terms left to right with multiplier 31, the flag adding 1 or 0. For food id 5,
      // null tag and date, a false flag and action id a: 1 becomes 36, then 1116, 34596, 1072476,
      // and finally 33246756 + a.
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
  }
}
