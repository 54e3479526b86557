/*
 * Flattens a list of food portions into the ordered rows of a nutrition details list, with one
 * block of rows per portion. For each portion it emits a portion header, a calorie breakdown
 * header, then carbs, fat and protein rows. An alcohol row follows only when alcohol is present,
 * then a total calories row, then a micronutrients header with sodium and potassium rows. Labels
 * and units come from string resources read through the application context at call time. Numbers
 * are formatted with the two string helpers and singleDecimalOrInteger, and
 * NutritionDetailsAdapter shows the rows in this order.
 */
package com.velvevia.ccm.food.foodlogger

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.FoodPortionNutrients
import com.velvevia.ccm.utils.singleDecimalOrInteger
import kotlin.math.roundToInt

class GetNutritionFeedUseCase {
    /**
     * Appends a percent sign and a trailing space, so a rounded 43 becomes "43% " ready to be
     * followed by a nutrient label.
     */
    fun String.formatPercentage() = "$this% "
    fun String.padWithSpace() = "$this "

    /**
     * Returns a new list on each call; a null or empty input gives an empty list, and each portion
     * adds nine rows, or ten when it has alcohol.
     */
    operator fun invoke(data: List<FoodPortionNutrients?>?) : MutableList<NutrientsFeed> {
        val nutritionViewList = mutableListOf<NutrientsFeed>()
        data?.forEach {
            // The title is the brand with its first letter upper-cased, a space, then the food
            // name, so brand "fresh" and food "milk" give "Fresh milk"; without a brand it is just
            // the food name with its first letter upper-cased.
            val header = NutrientsFeed(NutrientsViewType.FOOD_PORTIONS_HEADER, it?.brandName?.let {name ->
                "${name.replaceFirstChar { brandName -> brandName.uppercase() }.padWithSpace()}${it.foodName}"
            }?: it?.foodName?.replaceFirstChar { foodName -> foodName.uppercase() },
                    servingQuantity = it?.servingQty, servingUnit = it?.servingUnit)
            nutritionViewList += header

            val calorieBreakdownHeader = NutrientsFeed(NutrientsViewType.CALORIE_BREAKDOWN_HEADER,
                    ChronicCare.appContext.getString(R.string.nutrition_details_calorie_breakdown)
            )

            val carbs = NutrientsFeed(NutrientsViewType.CARBS,
                    "${it?.carbPercentage?.roundToInt().toString().formatPercentage()}${ChronicCare.appContext.getString(R.string.nutrition_details_carbs)}",
                    "${it?.nfTotalCarbohydrate.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_g)}")

            val fat = NutrientsFeed(NutrientsViewType.FAT,
                    "${it?.fatPercentage?.roundToInt().toString().formatPercentage()}${ChronicCare.appContext.getString(R.string.nutrition_details_fat)}",
                    "${it?.nfTotalFat.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_g)}")

            val protein = NutrientsFeed(NutrientsViewType.PROTEIN,
                    "${it?.proteinPercentage?.roundToInt().toString().formatPercentage()}${ChronicCare.appContext.getString(R.string.nutrition_details_protein)}",
                    "${it?.nfProtein.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_g)}")

            calorieBreakdownHeader.let { header ->
                nutritionViewList += header
                nutritionViewList += carbs
                nutritionViewList += fat
                nutritionViewList += protein
                // A missing alcohol percentage counts as 0.0, so the alcohol row is skipped unless
                // the value is strictly above zero.
                if ((it?.alcoholPercentage
                        ?: 0.0) > 0.0
                ) {
                    nutritionViewList += NutrientsFeed(NutrientsViewType.ALCOHOL,
                            "${it?.alcoholPercentage?.roundToInt().toString().formatPercentage()}${ChronicCare.appContext.getString(R.string.nutrition_details_alcohol)}",
                            "${it?.totalAlcohol.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_g)}")

                }
                nutritionViewList += NutrientsFeed(NutrientsViewType.TOTAL_CALORIES,
                        "${it?.nfCalories?.roundToInt().toString().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_calories)}")

                val micronutrientsHeader = NutrientsFeed(NutrientsViewType.MICRONUTRIENTS_HEADER, ChronicCare.appContext.getString(R.string.nutrition_details_micronutrients))

                val sodiumFeed = NutrientsFeed(NutrientsViewType.SODIUM,
                        ChronicCare.appContext.getString(R.string.nutrition_details_sodium),
                        "${it?.nfSodium.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_mg)}")

                val potassiumFeed = NutrientsFeed(NutrientsViewType.POTASSIUM,
                        ChronicCare.appContext.getString(R.string.nutrition_details_potassium),
                        "${it?.nfPotassium.singleDecimalOrInteger().padWithSpace()}${ChronicCare.appContext.getString(R.string.nutrition_details_unit_mg)}")

                micronutrientsHeader.let {
                    nutritionViewList += micronutrientsHeader
                    nutritionViewList += sodiumFeed
                    nutritionViewList += potassiumFeed
                }
            }
        }
        return nutritionViewList
    }
}
