/*
 * Holds the food camera screen's one argument, preset_date_time, in a HashMap and converts it to
 * and from a Bundle. fromBundle fills a new instance from a Bundle, and toBundle writes the map
 * back out. The Builder keeps its own map, which build copies into a new instance. Equality and
 * hashing depend only on the stored DateTime.
 */
package com.velvevia.ccm.food.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodCameraFragmentArgs implements NavArgs {

  /**
   * An instance made by the no-argument constructor has no entry here, so toBundle returns an
   * empty Bundle, and passing that Bundle to fromBundle throws.
   */
  public final HashMap arguments = new HashMap();

  public FoodCameraFragmentArgs() {
  }

  public FoodCameraFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FoodCameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FoodCameraFragmentArgs __result = new FoodCameraFragmentArgs();
    bundle.setClassLoader(FoodCameraFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("preset_date_time")) {
      DateTime presetDateTime;
      // Which interface DateTime implements decides the branch. A key that is present but holds
      // null is stored as null, so getPresetDateTime can return null.
      if (Parcelable.class.isAssignableFrom(DateTime.class)
          || Serializable.class.isAssignableFrom(DateTime.class)) {
        presetDateTime = (DateTime) bundle.get("preset_date_time");
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("preset_date_time", presetDateTime);
    } else {
      throw new IllegalArgumentException("Required argument \"preset_date_time\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public org.joda.time.DateTime getPresetDateTime() {
    return (DateTime) arguments.get("preset_date_time");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FoodCameraFragmentArgs that = (FoodCameraFragmentArgs) object;
    // This tells an absent key apart from a key mapped to null, which the getter alone cannot do.
    // hashCode treats both cases the same (31), which still agrees with equals.
    if (arguments.containsKey("preset_date_time") != that.arguments.containsKey("preset_date_time")) {
      return false;
    }
    if (getPresetDateTime() != null ? !getPresetDateTime().equals(that.getPresetDateTime()) : that.getPresetDateTime() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null date gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the DateTime's hash.
    result = 31 * result + (getPresetDateTime() != null ? getPresetDateTime().hashCode() : 0);
    return result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("preset_date_time")) {
      DateTime presetDateTime = (DateTime) arguments.get("preset_date_time");
      // A null value takes the Parcelable branch because casting null succeeds, so the key is
      // written with a null value instead of reaching the exception.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || presetDateTime == null) {
        __result.putParcelable("preset_date_time", (Parcelable) Parcelable.class.cast(presetDateTime));
      } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
        __result.putSerializable("preset_date_time", (Serializable) Serializable.class.cast(presetDateTime));
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FoodCameraFragmentArgs{"
        + "presetDateTime=" + getPresetDateTime()
        + "}";
  }

  public static class Builder {

    public final HashMap arguments = new HashMap();

    /**
     * The key is put even when the value is null, so toBundle on a built instance writes it and
     * fromBundle accepts the result.
     */
    public Builder(@Nullable org.joda.time.DateTime presetDateTime) {
      this.arguments.put("preset_date_time", presetDateTime);
    }

    public Builder(FoodCameraFragmentArgs original) {
      // The entries are copied, so setter calls on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FoodCameraFragmentArgs build() {
      FoodCameraFragmentArgs result = new FoodCameraFragmentArgs();
      result.arguments.putAll(arguments);
      return result;
    }

    @Nullable
    public org.joda.time.DateTime getPresetDateTime() {
      return (DateTime) arguments.get("preset_date_time");
    }

    @NonNull
    public FoodCameraFragmentArgs.Builder setPresetDateTime(@Nullable org.joda.time.DateTime presetDateTime) {
      this.arguments.put("preset_date_time", presetDateTime);
      return this;
    }
  }
}
