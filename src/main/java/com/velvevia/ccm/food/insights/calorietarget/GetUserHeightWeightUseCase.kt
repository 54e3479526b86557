/*
 * Reads stored height and weight from the repository and turns them into UI models. Each value is
 * null when it is missing or out of range, and both are null when the repository returns null.
 */
package com.velvevia.ccm.food.insights.calorietarget

import com.velvevia.ccm.repository.FoodFocusRepository

class GetUserHeightWeightUseCase(private val repository: FoodFocusRepository = FoodFocusRepository()) {

    internal fun parseHeight(inches: Double?): UserHeight? {
        return if (inches == null || inches < 12 || inches > 119) {
            null
        } else {
            // Fractions are dropped, e.g. 70.5 inches gives 5 feet 10 inches.
            UserHeight((inches / 12).toInt(), (inches % 12).toInt())
        }
    }

    internal fun parseWeight(pounds: Double?): UserWeight? {
        return if (pounds != null && pounds > 0) {
            UserWeight(pounds)
        } else {
            null
        }
    }

    suspend operator fun invoke(): Pair<UserHeight?, UserWeight?> {
        return repository.getUserHeightWeightInfo()?.run {
            Pair(parseHeight(first), parseWeight(second))
        } ?: Pair(null, null)
    }
}
