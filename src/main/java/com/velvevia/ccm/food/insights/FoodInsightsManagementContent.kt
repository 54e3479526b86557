/*
 * Holds one settings row: its view type and optional FocusOptions, which is null unless supplied.
 */
package com.velvevia.ccm.food.insights

import com.velvevia.ccm.model.FocusOptions

data class FoodInsightsManagementContent(
        val viewType: FoodInsightsManagementViewType,
        val focusOptions: FocusOptions? = null
)
