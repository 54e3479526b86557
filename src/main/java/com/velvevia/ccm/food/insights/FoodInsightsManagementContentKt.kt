/*
 * Helpers for the food insights rows: a length check for calorie text, and builders that return
 * new FocusOptions for a row after a toggle or on first display. Each builder constructs fresh
 * FocusOptions and FocusTarget objects from the receiver's fields instead of changing the
 * receiver. Every field is copied except those that the toggle or selection rule changes.
 */
@file:JvmName("FoodInsightsManagementContentKt")

package com.velvevia.ccm.food.insights

import com.velvevia.ccm.model.FocusOptions
import com.velvevia.ccm.model.FocusTarget

private const val  maxLength = 3

/**
 * Runs callback when the text is empty or longer than maxLength characters. With maxLength 3,
 * "1200" and "" trigger it, while "150" does not.
 */
internal fun String.checkIfLengthIsCorrect(callback: () -> Unit){
    if (length > maxLength || isEmpty()) {
        callback()
    }
}

/**
 * Returns null when the row has no focusOptions, or when its view type is not one of the five
 * listed below.
 */
internal fun FoodInsightsManagementContent.getModifiedFocusOptions(value: Boolean): FocusOptions? {
    focusOptions ?: return null
    return when (viewType) {
        // For switch rows, value becomes the option's selected flag, and the target stays selected
        // only while value is true. So turning value off with a selected target yields a target
        // with selected false.
        FoodInsightsManagementViewType.TRACK_CALORIE, FoodInsightsManagementViewType.TRACK_SODIUM, FoodInsightsManagementViewType.TRACK_POTASSIUM -> {
            with(focusOptions.target) {
                FocusOptions(
                        focusOptions.optionId,
                        focusOptions.optionCode,
                        focusOptions.userOptionId,
                        focusOptions.defaultSelected,
                        value,
                        FocusTarget(
                                this?.targetCode,
                                this?.targetId,
                                if (value) this?.selected else false,
                                this?.targetValue,
                                min = this?.min,
                                max = this?.max,
                                unit = this?.unit))
            }
        }
        // Calorie target rows leave the option's selected flag alone and set the target's selected
        // flag to value. The new target value is carried over only when value is true; otherwise
        // null is passed. A null target still yields a FocusTarget whose other fields are null.
        FoodInsightsManagementViewType.SET_DAILY_CALORIE_TARGET, FoodInsightsManagementViewType.MY_CALORIE_TARGET -> {
            with(focusOptions.target) {
                FocusOptions(
                        focusOptions.optionId,
                        focusOptions.optionCode,
                        focusOptions.userOptionId,
                        focusOptions.defaultSelected,
                        focusOptions.selected,
                        FocusTarget(
                                this?.targetCode,
                                this?.targetId,
                                value,
                                this?.targetValue,
                                if (value) this?.newTargetValue else null,
                                this?.min,
                                this?.max,
                                this?.unit
                        )
                )
            }
        }
        else -> {
            null
        }
    }
}

/**
 * Fills a missing selected flag from defaultSelected and keeps an existing one unchanged; for
 * example, selected null with defaultSelected true gives true. The target is rebuilt without
 * passing newTargetValue, so that field takes FocusTarget's default.
 */
internal fun FocusOptions.updateFirstTimeSelection(): FocusOptions {

    return with(this) {
        FocusOptions(
                optionId, optionCode, userOptionId, defaultSelected,
                selected ?: defaultSelected,
                FocusTarget(
                        target?.targetCode,
                        target?.targetId,
                        target?.selected,
                        target?.targetValue,
                        min = target?.min,
                        max = target?.max,
                        unit = target?.unit
                )
        )
    }
}
