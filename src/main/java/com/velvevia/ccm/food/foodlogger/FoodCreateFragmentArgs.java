/*
 * Carries the food create screen's arguments and converts them to and from a Bundle. fromBundle
 * reads six keys and stores a default for each missing one, so args read this way hold every key.
 * toBundle also fills defaults, so running toBundle and then fromBundle gives back the same
 * values. The Builder edits its own copy of the map, and build copies it again into a new
 * instance, so later builder calls do not change args already built. equals checks key presence
 * and value, while hashCode folds only the values.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.db.entity.FoodEntry.MealTag;
import com.velvevia.ccm.db.entity.FoodEntry.NutritionixFood;
import com.velvevia.ccm.model.FoodLogNutrients;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodCreateFragmentArgs implements NavArgs {
  /**
   * Values keyed by bundle key name. After fromBundle all six keys exist, but an instance made by
   * the no-argument constructor or an empty Builder starts with none. The int and boolean getters
   * unbox their values, so they need their keys present.
   */
  public final HashMap arguments = new HashMap();

  public FoodCreateFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to argumentsMap, such as
   * more Builder setter calls, do not reach this object.
   */
  public FoodCreateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FoodCreateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FoodCreateFragmentArgs __result = new FoodCreateFragmentArgs();
    // Sets the class loader before any read so that Parcelable or Serializable values of app
    // classes stored in the bundle can be rebuilt.
    bundle.setClassLoader(FoodCreateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nutritionix_food")) {
      // The type check is on the declared class and runs before the read. A class that is neither
      // Parcelable nor Serializable would therefore fail on any bundle holding this key, whatever
      // its value.
      if (!Parcelable.class.isAssignableFrom(NutritionixFood.class) && !Serializable.class.isAssignableFrom(NutritionixFood.class)) {
        throw new UnsupportedOperationException(NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value, as toBundle writes for an unset food, reads back as null.
      NutritionixFood nutritionixFood = (NutritionixFood) bundle.get("nutritionix_food");
      __result.arguments.put("nutritionix_food", nutritionixFood);
    } else {
      // Missing keys are still stored, with null. After fromBundle, containsKey is true for every
      // key, so equals treats a missing key and a null value the same for args read this way.
      __result.arguments.put("nutritionix_food", null);
    }
    if (bundle.containsKey("nutrient")) {
      if (!Parcelable.class.isAssignableFrom(FoodLogNutrients.class) && !Serializable.class.isAssignableFrom(FoodLogNutrients.class)) {
        throw new UnsupportedOperationException(FoodLogNutrients.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FoodLogNutrients nutrient = (FoodLogNutrients) bundle.get("nutrient");
      __result.arguments.put("nutrient", nutrient);
    } else {
      __result.arguments.put("nutrient", null);
    }
    if (bundle.containsKey("food_id")) {
      // getInt runs only when the key exists, so the 0 below is the default for a missing key. For
      // example, a bundle without food_id gives getFoodId() == 0.
      int foodId = bundle.getInt("food_id");
      __result.arguments.put("food_id", foodId);
    } else {
      __result.arguments.put("food_id", 0);
    }
    if (bundle.containsKey("meal_tag")) {
      if (!Parcelable.class.isAssignableFrom(MealTag.class) && !Serializable.class.isAssignableFrom(MealTag.class)) {
        throw new UnsupportedOperationException(MealTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MealTag mealTag = (MealTag) bundle.get("meal_tag");
      // Unlike the other object keys, a meal_tag that is present but null is rejected, not stored.
      // A missing key becomes BREAKFAST, so getMealTag never returns null for args built by
      // fromBundle.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("meal_tag", mealTag);
    } else {
      __result.arguments.put("meal_tag", MealTag.BREAKFAST);
    }
    if (bundle.containsKey("date")) {
      if (!Parcelable.class.isAssignableFrom(DateTime.class) && !Serializable.class.isAssignableFrom(DateTime.class)) {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DateTime date = (DateTime) bundle.get("date");
      __result.arguments.put("date", date);
    } else {
      __result.arguments.put("date", null);
    }
    if (bundle.containsKey("change_food_flow")) {
      // change_food_flow defaults to false when the key is absent.
      boolean changeFoodFlow = bundle.getBoolean("change_food_flow");
      __result.arguments.put("change_food_flow", changeFoodFlow);
    } else {
      __result.arguments.put("change_food_flow", false);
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

  @SuppressWarnings("unchecked")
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

  @SuppressWarnings("unchecked")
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
    FoodCreateFragmentArgs that = (FoodCreateFragmentArgs) object;
    // Checks presence and then value for each key, in the same order hashCode folds them. No
    // action id takes part, unlike the directions action.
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
    return true;
  }

  @Override
  public int hashCode() {
    // With every value null, 0 or false, this gives 31^6 = 887503681. It reads the same getters
    // equals compares, so equal args always give equal hashes.
    int result = 1;
    result = 31 * result + (getNutritionixFood() != null ? getNutritionixFood().hashCode() : 0);
    result = 31 * result + (getNutrient() != null ? getNutrient().hashCode() : 0);
    result = 31 * result + getFoodId();
    result = 31 * result + (getMealTag() != null ? getMealTag().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getChangeFoodFlow() ? 1 : 0);
    return result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nutritionix_food")) {
      NutritionixFood nutritionixFood = (NutritionixFood) arguments.get("nutritionix_food");
      // A null value takes this branch because Parcelable.class.cast(null) returns null, so null
      // is written without checking the value's type.
      if (Parcelable.class.isAssignableFrom(NutritionixFood.class) || nutritionixFood == null) {
        __result.putParcelable("nutritionix_food", Parcelable.class.cast(nutritionixFood));
      } else if (Serializable.class.isAssignableFrom(NutritionixFood.class)) {
        __result.putSerializable("nutritionix_food", Serializable.class.cast(nutritionixFood));
      } else {
        throw new UnsupportedOperationException(NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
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
      __result.putBoolean("change_food_flow", false);
    }
    return __result;
  }

  @Override
  public String toString() {
    // Builds the text from the getters, so food_id and change_food_flow must be present.
    return "FoodCreateFragmentArgs{"
        + "nutritionixFood=" + getNutritionixFood()
        + ", nutrient=" + getNutrient()
        + ", foodId=" + getFoodId()
        + ", mealTag=" + getMealTag()
        + ", date=" + getDate()
        + ", changeFoodFlow=" + getChangeFoodFlow()
        + "}";
  }

  /**
   * Builds args by editing its own map. The copy constructor starts from an existing args object's
   * values, so one key can be changed while the rest are kept.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(FoodCreateFragmentArgs original) {
      // putAll copies the map entries, so setter calls on this builder never change original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FoodCreateFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and built again
      // without affecting earlier results. Keys never set stay absent, so the result's int and
      // boolean getters need setFoodId and setChangeFoodFlow to have been called.
      FoodCreateFragmentArgs result = new FoodCreateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNutritionixFood(@Nullable NutritionixFood nutritionixFood) {
      this.arguments.put("nutritionix_food", nutritionixFood);
      return this;
    }

    @NonNull
    public Builder setNutrient(@Nullable FoodLogNutrients nutrient) {
      this.arguments.put("nutrient", nutrient);
      return this;
    }

    @NonNull
    public Builder setFoodId(int foodId) {
      this.arguments.put("food_id", foodId);
      return this;
    }

    @NonNull
    public Builder setMealTag(@NonNull MealTag mealTag) {
      // Same null guard as the directions action, so neither setter ever stores a null meal tag.
      if (mealTag == null) {
        throw new IllegalArgumentException("Argument \"meal_tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal_tag", mealTag);
      return this;
    }

    @NonNull
    public Builder setDate(@Nullable DateTime date) {
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public Builder setChangeFoodFlow(boolean changeFoodFlow) {
      this.arguments.put("change_food_flow", changeFoodFlow);
      return this;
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

    @SuppressWarnings("unchecked")
    public int getFoodId() {
      // Unboxes like the args getter, so food_id must be set on this builder or copied in from the
      // original.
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

    @SuppressWarnings("unchecked")
    public boolean getChangeFoodFlow() {
      return (boolean) arguments.get("change_food_flow");
    }
  }
}
