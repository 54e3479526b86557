/*
 * Carries the one required navigation argument of the calorie breakdown details screen: an array
 * of FoodLogNutrientBreakdown stored under the key calorie_details. fromBundle reads and checks
 * that argument from a Bundle, and toBundle writes it back. The nested Builder creates new
 * instances or copies existing ones. All of these read and write the same arguments map. A missing
 * key or a null array makes fromBundle and the Builder throw IllegalArgumentException rather than
 * return an instance.
 */
package com.velvevia.ccm.food.insights;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


import com.velvevia.ccm.food.diary.FoodLogNutrientBreakdown;

import java.util.Arrays;
import java.util.HashMap;

public class CalorieBreakdownDetailsFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry, calorie_details mapped to the array; the getter, equals, hashCode
     * and toBundle all read from here.
     */
    public final HashMap arguments = new HashMap();

    public CalorieBreakdownDetailsFragmentArgs() {
    }

    /**
     * Copies the given entries so later changes to the caller's map do not reach this instance;
     * the array values themselves are shared, not copied.
     */
    public CalorieBreakdownDetailsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static CalorieBreakdownDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CalorieBreakdownDetailsFragmentArgs calorieBreakdownDetailsFragmentArgs = new CalorieBreakdownDetailsFragmentArgs();
        // Lets the Bundle find the app's FoodLogNutrientBreakdown class when it unparcels the
        // array.
        bundle.setClassLoader(CalorieBreakdownDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("calorie_details")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("calorie_details");
            FoodLogNutrientBreakdown[] foodLogNutrientBreakdownArr;
            if (parcelableArray != null) {
                // getParcelableArray yields a Parcelable[], which cannot be cast to the subtype
                // array, so the elements are copied into a new typed array; an element of any
                // other type would make arraycopy throw ArrayStoreException.
                foodLogNutrientBreakdownArr = new FoodLogNutrientBreakdown[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, foodLogNutrientBreakdownArr, 0, parcelableArray.length);
            } else {
                foodLogNutrientBreakdownArr = null;
            }
            if (foodLogNutrientBreakdownArr != null) {
                calorieBreakdownDetailsFragmentArgs.arguments.put("calorie_details", foodLogNutrientBreakdownArr);
            } else {
                throw new IllegalArgumentException("Argument \"calorie_details\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"calorie_details\" is missing and does not have an android:defaultValue");
        }
        return calorieBreakdownDetailsFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CalorieBreakdownDetailsFragmentArgs calorieBreakdownDetailsFragmentArgs = (CalorieBreakdownDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("calorie_details") != calorieBreakdownDetailsFragmentArgs.arguments.containsKey("calorie_details")) {
            return false;
        }
        if (getCalorieDetails() != null) {
            if (getCalorieDetails().equals(calorieBreakdownDetailsFragmentArgs.getCalorieDetails())) {
                return true;
            }
        } else if (calorieBreakdownDetailsFragmentArgs.getCalorieDetails() == null) {
            return true;
        }
        return false;
    }

    @NonNull
    public FoodLogNutrientBreakdown[] getCalorieDetails() {
        // Returns null when the map holds no entry, which can only happen for an instance built
        // with the empty constructor or from an empty map.
        return (FoodLogNutrientBreakdown[]) this.arguments.get("calorie_details");
    }

    public int hashCode() {
        // Arrays.hashCode hashes the elements; with no entry it gives 0, so the result is 31.
        return 31 + Arrays.hashCode(getCalorieDetails());
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key only when it is present, so fromBundle would reject a Bundle made from an
        // empty instance.
        if (this.arguments.containsKey("calorie_details")) {
            bundle.putParcelableArray("calorie_details", (FoodLogNutrientBreakdown[]) this.arguments.get("calorie_details"));
        }
        return bundle;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CalorieBreakdownDetailsFragmentArgs{calorieDetails=");
        stringBuilder.append(getCalorieDetails());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public static class Builder {
        public final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so setter calls on this builder do not
         * change that instance.
         */
        public Builder(@NonNull CalorieBreakdownDetailsFragmentArgs calorieBreakdownDetailsFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(calorieBreakdownDetailsFragmentArgs.arguments);
        }

        public Builder(@NonNull FoodLogNutrientBreakdown[] calorieDetails) {
            this.arguments = new HashMap();
            if (calorieDetails != null) {
                this.arguments.put("calorie_details", calorieDetails);
                return;
            }
            throw new IllegalArgumentException("Argument \"calorie_details\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public CalorieBreakdownDetailsFragmentArgs build() {
            // The constructor copies the map, so later setCalorieDetails calls on this builder
            // leave the built instance unchanged.
            return new CalorieBreakdownDetailsFragmentArgs(this.arguments);
        }

        @NonNull
        public FoodLogNutrientBreakdown[] getCalorieDetails() {
            return (FoodLogNutrientBreakdown[]) this.arguments.get("calorie_details");
        }

        @NonNull
        public Builder setCalorieDetails(@NonNull FoodLogNutrientBreakdown[] calorieDetails) {
            if (calorieDetails != null) {
                this.arguments.put("calorie_details", calorieDetails);
                return this;
            }
            throw new IllegalArgumentException("Argument \"calorie_details\" is marked as non-null but was passed a null value.");
        }
    }
}
