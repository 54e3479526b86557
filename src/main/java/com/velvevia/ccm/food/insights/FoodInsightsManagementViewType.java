/*
 * Lists six view kinds, each tied to a fixed string code that getOptionCode returns.
 */
package com.velvevia.ccm.food.insights;

import org.jetbrains.annotations.NotNull;

public enum FoodInsightsManagementViewType {
    DESCRIPTION("description"),
    TRACK_CALORIE("track_calorie"),
    SET_DAILY_CALORIE_TARGET("set_calorie"),
    /**
     * Its code is calorie, which is distinct from the set_calorie code of
     * SET_DAILY_CALORIE_TARGET.
     */
    MY_CALORIE_TARGET("calorie"),
    TRACK_SODIUM("sodium"),
    TRACK_POTASSIUM("potassium");
    
    @NotNull
    private final String optionCode;

    private FoodInsightsManagementViewType(String optionCode) {
        this.optionCode = optionCode;
    }

    @NotNull
    public final String getOptionCode() {
        return this.optionCode;
    }
}
