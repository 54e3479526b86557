/*
 * Holds the arguments of the food search screen: a food id, a meal tag, an optional date and a
 * change-food flag. fromBundle reads a Bundle into a HashMap and fills in defaults for missing
 * keys (0, MealTag.BREAKFAST, null, false). toBundle writes the map back with the same keys and
 * defaults, so a round trip keeps every value. Builder fills its own map and build copies it into
 * a new instance through the map constructor. The getters cast the raw entries to their types, and
 * equals and hashCode compare all four values.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.db.entity.FoodEntry.MealTag;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class FoodSearchFragmentArgs implements NavArgs {
    @SuppressWarnings("PMD.UseConcurrentHashMap, PMD.UseDiamondOperator")
    public final HashMap argumentsMap = new HashMap();

    @SuppressWarnings("PMD.UseConcurrentHashMap, PMD.UseDiamondOperator")
    public FoodSearchFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so later changes to the given map,
     * such as a Builder setting more values, do not reach this instance.
     */
    public FoodSearchFragmentArgs(@SuppressWarnings("rawtypes") HashMap argumentsMap) {
        this.argumentsMap.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "PMD.AvoidBranchingStatementAsLastInLoop", "PMD.EmptyIfStmt",
            "PMD.AvoidUsingHardCodedIP", "PMD.DataflowAnomalyAnalysis"})
    public static FoodSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FoodSearchFragmentArgs __result = new FoodSearchFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal app classes such as MealTag when it
        // was restored from a parcel.
        bundle.setClassLoader(FoodSearchFragmentArgs.class.getClassLoader());
        // Each key follows the same pattern: read the value if present, otherwise store the
        // default. After fromBundle all four keys are therefore in the map, and every getter finds
        // a value.
        if (bundle.containsKey("food_id")) {
            int foodId;
            foodId = bundle.getInt("food_id");
            __result.argumentsMap.put("food_id", foodId);
        } else {
            __result.argumentsMap.put("food_id", 0);
        }
        if (bundle.containsKey("meal_tag")) {
            MealTag mealTag;
            // The check is made on MealTag's declared class; a type that is neither Parcelable nor
            // Serializable throws even if the stored value would fit.
            if (Parcelable.class.isAssignableFrom(MealTag.class) || Serializable.class
                    .isAssignableFrom(MealTag.class)) {
                mealTag = (MealTag) bundle.get("meal_tag");
            } else {
                throw new UnsupportedOperationException(
                        MealTag.class.getName() + " must implement Parcelable or Serializable or must"
                                + " be an Enum.");
            }
            // An explicit null under "meal_tag" is rejected, while a missing key falls back to
            // MealTag.BREAKFAST.
            if (mealTag == null) {
                throw new IllegalArgumentException(
                        "Argument \"meal_tag\" is marked as non-null but was passed a null value.");
            }
            __result.argumentsMap.put("meal_tag", mealTag);
        } else {
            __result.argumentsMap.put("meal_tag", MealTag.BREAKFAST);
        }
        if (bundle.containsKey("date")) {
            DateTime date;
            if (Parcelable.class.isAssignableFrom(DateTime.class) || Serializable.class
                    .isAssignableFrom(DateTime.class)) {
                date = (DateTime) bundle.get("date");
            } else {
                throw new UnsupportedOperationException(
                        DateTime.class.getName() + " must implement Parcelable or Serializable or must"
                                + " be an Enum.");
            }
            // The date is optional, so a null from the Bundle is stored as is, just like the
            // missing-key default.
            __result.argumentsMap.put("date", date);
        } else {
            __result.argumentsMap.put("date", null);
        }
        if (bundle.containsKey("change_food_flow")) {
            boolean changeFoodFlow;
            changeFoodFlow = bundle.getBoolean("change_food_flow");
            __result.argumentsMap.put("change_food_flow", changeFoodFlow);
        } else {
            __result.argumentsMap.put("change_food_flow", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFoodId() {
        return (int) argumentsMap.get("food_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MealTag getMealTag() {
        return (MealTag) argumentsMap.get("meal_tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DateTime getDate() {
        return (DateTime) argumentsMap.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getChangeFoodFlow() {
        return (boolean) argumentsMap.get("change_food_flow");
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
        FoodSearchFragmentArgs that = (FoodSearchFragmentArgs) object;
        // Each argument is compared by key presence and then by value, in declaration order; the
        // first difference returns false.
        if (argumentsMap.containsKey("food_id") != that.argumentsMap.containsKey("food_id")) {
            return false;
        }
        if (getFoodId() != that.getFoodId()) {
            return false;
        }
        if (argumentsMap.containsKey("meal_tag") != that.argumentsMap.containsKey("meal_tag")) {
            return false;
        }
        if (getMealTag() != null ? !getMealTag().equals(that.getMealTag()) : that.getMealTag() != null) {
            return false;
        }
        if (argumentsMap.containsKey("date") != that.argumentsMap.containsKey("date")) {
            return false;
        }
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (argumentsMap.containsKey("change_food_flow") !=
                that.argumentsMap.containsKey("change_food_flow")) {
            return false;
        }
        if (getChangeFoodFlow() != that.getChangeFoodFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the four values in order with multiplier 31, using 1 or 0 for the flag. With
        // foodId 5, meal tag null, date null and flag true: 1 → 36 → 1116 → 34596 → 1072477.
        result = 31 * result + getFoodId();
        result = 31 * result + (getMealTag() != null ? getMealTag().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getChangeFoodFlow() ? 1 : 0);
        return result;
    }

    @NonNull
    @SuppressWarnings({"unchecked", "PMD.DataflowAnomalyAnalysis",
            "PMD.AssignmentInOperand"})
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Mirrors the defaults of fromBundle, so a Bundle written here always has all four keys,
        // even when built from a Builder map that lacks some.
        if (argumentsMap.containsKey("food_id")) {
            int foodId = (int) argumentsMap.get("food_id");
            __result.putInt("food_id", foodId);
        } else {
            __result.putInt("food_id", 0);
        }
        if (argumentsMap.containsKey("meal_tag")) {
            MealTag mealTag = (MealTag) argumentsMap.get("meal_tag");
            if (Parcelable.class.isAssignableFrom(MealTag.class) || mealTag == null) {
                __result.putParcelable("meal_tag", (Parcelable) Parcelable.class.cast(mealTag));
            } else if (Serializable.class.isAssignableFrom(MealTag.class)) {
                __result.putSerializable("meal_tag", (Serializable) Serializable.class.cast(mealTag));
            } else {
                throw new UnsupportedOperationException(
                        MealTag.class.getName() + " must implement Parcelable or Serializable or must"
                                + " be an Enum.");
            }
        } else {
            // The default meal tag is written with putSerializable, while a stored one goes
            // through the Parcelable check below; either form is read back by bundle.get in
            // fromBundle.
            __result.putSerializable("meal_tag", MealTag.BREAKFAST);
        }
        if (argumentsMap.containsKey("date")) {
            DateTime date = (DateTime) argumentsMap.get("date");
            if (Parcelable.class.isAssignableFrom(DateTime.class) || date == null) {
                __result.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
            } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
                __result.putSerializable("date", (Serializable) Serializable.class.cast(date));
            } else {
                throw new UnsupportedOperationException(
                        DateTime.class.getName() + " must implement Parcelable or Serializable or must"
                                + " be an Enum.");
            }
        } else {
            // A missing date is still written as a null entry, so the key exists and fromBundle
            // takes the present-key path and reads null.
            __result.putSerializable("date", null);
        }
        if (argumentsMap.containsKey("change_food_flow")) {
            boolean changeFoodFlow = (boolean) argumentsMap.get("change_food_flow");
            __result.putBoolean("change_food_flow", changeFoodFlow);
        } else {
            __result.putBoolean("change_food_flow", false);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "FoodSearchFragmentArgs{"
                + "foodId=" + getFoodId()
                + ", mealTag=" + getMealTag()
                + ", date=" + getDate()
                + ", changeFoodFlow=" + getChangeFoodFlow()
                + "}";
    }

    /**
     * Collects values in its own map; build copies that map, so one Builder can produce several
     * independent argument objects.
     */
    public static class Builder {
        @SuppressWarnings("PMD.UseConcurrentHashMap, PMD.UseDiamondOperator")
        public final HashMap argumentsMap = new HashMap();

        /**
         * Starts from an existing args object's entries, so a caller can change one value, such as
         * the flag, and keep the rest.
         */
        public Builder(FoodSearchFragmentArgs original) {
            this.argumentsMap.putAll(original.argumentsMap);
        }

        @SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FoodSearchFragmentArgs build() {
            FoodSearchFragmentArgs result = new FoodSearchFragmentArgs(argumentsMap);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFoodId(int foodId) {
            argumentsMap.put("food_id", foodId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMealTag(@NonNull MealTag mealTag) {
            // Keeps the @NonNull contract for meal_tag at runtime, matching the rejection of null
            // in fromBundle.
            if (mealTag == null) {
                throw new IllegalArgumentException(
                        "Argument \"meal_tag\" is marked as non-null but was passed a null value.");
            }
            argumentsMap.put("meal_tag", mealTag);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDate(@Nullable DateTime date) {
            // A null date is allowed and stored as a real entry, unlike the meal tag.
            argumentsMap.put("date", date);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setChangeFoodFlow(boolean changeFoodFlow) {
            argumentsMap.put("change_food_flow", changeFoodFlow);
            return this;
        }

        /**
         * These getters read the Builder's own map before build, using the same casts as the outer
         * class.
         */
        @SuppressWarnings("unchecked")
        public int getFoodId() {
            return (int) argumentsMap.get("food_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MealTag getMealTag() {
            return (MealTag) argumentsMap.get("meal_tag");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DateTime getDate() {
            return (DateTime) argumentsMap.get("date");
        }

        @SuppressWarnings("unchecked")
        public boolean getChangeFoodFlow() {
            return (boolean) argumentsMap.get("change_food_flow");
        }
    }
}
