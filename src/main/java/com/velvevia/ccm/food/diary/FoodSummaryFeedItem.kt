/*
 * Base feed item whose viewType picks the row's layout and holder.
 */
package com.velvevia.ccm.food.diary

open class FoodSummaryFeedItem(
    open val viewType: FoodSummaryType
)
