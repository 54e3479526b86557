/*
 * Holds two private snake_case string constants, one for a food name and one for a foods list.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public final class FoodLogNutrientsSearchKt {
    @NotNull
    private static final String FOOD_NAME_SERIALIZED = "food_name";
    @NotNull
    private static final String FOOD_SERIALIZED = "foods";
}
