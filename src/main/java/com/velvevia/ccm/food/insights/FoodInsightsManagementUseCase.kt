/*
 * Builds the rows of the food insights screen from a user's focus options and publishes them as a
 * UI state. invoke first marks the state as loading. It then finds the option whose code is the
 * calorie constant and uses that option's target to choose which view types appear. Each chosen
 * type is paired with the focus option behind it, and the list is published as a success state
 * through one mutable flow that is exposed read-only as focusOptions.
 */
package com.velvevia.ccm.food.insights

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.FocusOptions
import com.velvevia.ccm.model.FocusTarget
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class FoodInsightsManagementUseCase {

    /**
     * Null means invoke has not run yet; each call then sets Loading and later Success.
     */
    private val mutableFocusOptions: MutableStateFlow<UIState<List<FoodInsightsManagementContent>>?> =
        MutableStateFlow(null)
    val focusOptions: Flow<UIState<List<FoodInsightsManagementContent>>?> = mutableFocusOptions

    /**
     * Application-specific constants.
     */
    object Constants {
        /**
         * Compared against optionCode to find the calorie option, which all three calorie view
         * types share.
         */
        const val calorie = "calorie"
    }

    /**
     * Maps the focus options to the data model to be used for the screen.
     *
     * @param [focusOptions] list of [FocusOptions]
     */
    suspend operator fun invoke(
        focusOptions: List<FocusOptions?>?
    ) {
        mutableFocusOptions.value = UIState.Loading
        // A null list, or one with no calorie entry, gives null here, which leads to the four-item
        // default set.
        val calorieFocusOptions = findCalorieOption(focusOptions)
        val screenItems = prepareSetOfScreenItems(calorieFocusOptions?.target)
        // The whole list is emitted once as a single value
        flowOf(
            screenItems.map { foodInsightItem ->
                FoodInsightsManagementContent(
                    foodInsightItem,
                    findOptionForType(focusOptions, foodInsightItem)
                )
            }
        )
            .flowOn(Dispatchers.IO)
            .collect { screenItems ->
                mutableFocusOptions.value = UIState.Success(screenItems)
            }
    }

    /**
     * Matches by optionCode, so any view type that shares an option code with one of these three
     * also counts as calorie.
     */
    private fun isCalorieViewType(type: FoodInsightsManagementViewType): Boolean =
        type.optionCode == FoodInsightsManagementViewType.TRACK_CALORIE.optionCode
                || type.optionCode == FoodInsightsManagementViewType.SET_DAILY_CALORIE_TARGET.optionCode
                || type.optionCode == FoodInsightsManagementViewType.MY_CALORIE_TARGET.optionCode

    private fun findCalorieOption(focusOption: List<FocusOptions?>?): FocusOptions? =
        focusOption?.firstOrNull { it?.optionCode == Constants.calorie }

    /**
     * A calorie type takes the calorie option; any other type takes the first option with an equal
     * code, or null when none matches.
     */
    private fun findOptionForType(
        focusOption: List<FocusOptions?>?,
        type: FoodInsightsManagementViewType
    ): FocusOptions? =
        focusOption?.firstOrNull { option ->
            if (isCalorieViewType(type)) {
                option?.optionCode == Constants.calorie
            } else {
                type.optionCode == option?.optionCode
            }
        }

    /**
     * The result is an EnumSet, so rows follow the enum's declaration order, not the order listed
     * below, and repeated entries collapse.
     */
    @Suppress("kotlin:S3776")
    private fun prepareSetOfScreenItems(target: FocusTarget? = null): EnumSet<FoodInsightsManagementViewType> =
        if (target == null || target.targetCode == null) {
            // "Track" when target code for calorie is empty
            EnumSet.of(
                FoodInsightsManagementViewType.DESCRIPTION,
                FoodInsightsManagementViewType.TRACK_CALORIE,
                FoodInsightsManagementViewType.TRACK_SODIUM,
                FoodInsightsManagementViewType.TRACK_POTASSIUM
            )
        } else {
            // A null selected flag counts as not selected.
            val calorieElement =
                if (target.selected == true) {
                    // "target set" when target is not empty and selected is true
                    FoodInsightsManagementViewType.MY_CALORIE_TARGET
                } else {
                    // "target" when target is not empty and selected is false
                    FoodInsightsManagementViewType.SET_DAILY_CALORIE_TARGET
                }
            // When calorieElement is SET_DAILY_CALORIE_TARGET, it is already listed, so the set
            // holds five types; when it is MY_CALORIE_TARGET, the set holds six.
            EnumSet.of(
                FoodInsightsManagementViewType.DESCRIPTION,
                FoodInsightsManagementViewType.TRACK_CALORIE,
                FoodInsightsManagementViewType.SET_DAILY_CALORIE_TARGET,
                // Use and appropriate type specific to the UI
                calorieElement,
                FoodInsightsManagementViewType.TRACK_SODIUM,
                FoodInsightsManagementViewType.TRACK_POTASSIUM
            )
        }
}
