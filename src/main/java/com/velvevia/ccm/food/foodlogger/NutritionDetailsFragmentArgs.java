/*
 * Holds the single required argument of the nutrition details screen, a FoodEntry.NutritionixFood
 * under the key nutrition_request_details, and converts it to and from a Bundle. fromBundle reads
 * an incoming Bundle and rejects a key that is missing or null; toBundle writes the value back.
 * Builder starts from a value or from existing args, lets callers replace it and then produces a
 * new instance. State lives in a public raw HashMap whose entries are copied between instances
 * with putAll.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.db.entity.FoodEntry;

import java.io.Serializable;
import java.util.HashMap;

public class NutritionDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; presence of the key is what equals and toBundle test.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; fromBundle fills it afterwards.
   */
  @SuppressWarnings("unchecked")
  public NutritionDetailsFragmentArgs() {
  }

  /**
   * Copies the entries of the given map, so later changes to that map, such as a Builder's, do not
   * reach this instance; the value objects themselves are shared.
   */
  @SuppressWarnings("unchecked")
  public NutritionDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NutritionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NutritionDetailsFragmentArgs __result = new NutritionDetailsFragmentArgs();
    // Set before any read so the Bundle can rebuild the app's own Parcelable or Serializable
    // classes when it unparcels them.
    bundle.setClassLoader(NutritionDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nutrition_request_details")) {
      FoodEntry.NutritionixFood nutritionRequestDetails;
      // Either interface lets the Bundle hold the value, so the value is read with the generic get
      // and then cast.
      if (Parcelable.class.isAssignableFrom(FoodEntry.NutritionixFood.class) || Serializable.class.isAssignableFrom(FoodEntry.NutritionixFood.class)) {
        nutritionRequestDetails = (FoodEntry.NutritionixFood) bundle.get("nutrition_request_details");
      } else {
        throw new UnsupportedOperationException(FoodEntry.NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null is rejected just like a missing key, so any instance from
      // fromBundle holds a non-null value.
      if (nutritionRequestDetails == null) {
        throw new IllegalArgumentException("Argument \"nutrition_request_details\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nutrition_request_details", nutritionRequestDetails);
    } else {
      // The argument has no default, so a Bundle without it cannot produce args at all.
      throw new IllegalArgumentException("Required argument \"nutrition_request_details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FoodEntry.NutritionixFood getNutritionRequestDetails() {
    return (FoodEntry.NutritionixFood) arguments.get("nutrition_request_details");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Writes the key only if it is present; an instance from the no-argument constructor yields an
    // empty Bundle.
    if (arguments.containsKey("nutrition_request_details")) {
      FoodEntry.NutritionixFood nutritionRequestDetails = (FoodEntry.NutritionixFood) arguments.get("nutrition_request_details");
      if (Parcelable.class.isAssignableFrom(FoodEntry.NutritionixFood.class) || nutritionRequestDetails == null) {
        __outBundle.putParcelable("nutrition_request_details", (Parcelable) Parcelable.class.cast(nutritionRequestDetails));
      } else if (Serializable.class.isAssignableFrom(FoodEntry.NutritionixFood.class)) {
        __outBundle.putSerializable("nutrition_request_details", (Serializable) Serializable.class.cast(nutritionRequestDetails));
      } else {
        throw new UnsupportedOperationException(FoodEntry.NutritionixFood.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  /**
   * Compares the presence of the key first and then the value through its own equals; null on both
   * sides counts as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    NutritionDetailsFragmentArgs that = (NutritionDetailsFragmentArgs) object;

    if (arguments.containsKey("nutrition_request_details") != that.arguments.containsKey("nutrition_request_details")) {
      return false;
    }
    if (getNutritionRequestDetails() != null ? !getNutritionRequestDetails().equals(that.getNutritionRequestDetails()) : that.getNutritionRequestDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNutritionRequestDetails() != null ? getNutritionRequestDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NutritionDetailsFragmentArgs{"
        + "nutritionRequestDetails=" + getNutritionRequestDetails()
        + "}";
  }

  /**
   * A mutable staging copy of the arguments. build passes its map to the copying constructor, so
   * the Builder can still be edited afterwards without changing args that were already built.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NutritionDetailsFragmentArgs original) {
      // Takes over all entries of existing args, so a caller can change one value and rebuild.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FoodEntry.NutritionixFood nutritionRequestDetails) {
      // Same non-null rule that fromBundle enforces, applied when the Builder is created.
      if (nutritionRequestDetails == null) {
        throw new IllegalArgumentException("Argument \"nutrition_request_details\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nutrition_request_details", nutritionRequestDetails);
    }

    @NonNull
    public NutritionDetailsFragmentArgs build() {
      NutritionDetailsFragmentArgs result = new NutritionDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNutritionRequestDetails(@NonNull FoodEntry.NutritionixFood nutritionRequestDetails) {
      // Repeats the null check, so a Builder never holds a null value through its own methods.
      if (nutritionRequestDetails == null) {
        throw new IllegalArgumentException("Argument \"nutrition_request_details\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nutrition_request_details", nutritionRequestDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FoodEntry.NutritionixFood getNutritionRequestDetails() {
      return (FoodEntry.NutritionixFood) arguments.get("nutrition_request_details");
    }
  }
}
