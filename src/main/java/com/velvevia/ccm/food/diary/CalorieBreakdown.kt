/*
 * Feed item holding the macro rows and pie chart data for one breakdown card.
 */
package com.velvevia.ccm.food.diary

data class CalorieBreakdown(
    override val viewType: FoodSummaryType,
    val macroList: List<CalorieBreakdownMacro>,
    val pieChartData: PieChartData
) : FoodSummaryFeedItem(viewType)
