/*
 * Five public snake_case string constants naming food entry fields: name, locale, photo, serving
 * quantity and serving unit. The class has no logic.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public final class FoodLogInstantSearchKt {
    @NotNull
    public static final String FOOD_NAME = "food_name";
    @NotNull
    public static final String LOCALE = "locale";
    @NotNull
    public static final String PHOTO = "photo";
    @NotNull
    public static final String SERVING_QTY = "serving_qty";
    @NotNull
    public static final String SERVING_UNIT = "serving_unit";
}
