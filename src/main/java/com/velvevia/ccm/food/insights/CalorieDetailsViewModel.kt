/*
 * Turns a list of nutrient breakdowns into a flat list of calorie detail rows and publishes it
 * through LiveData for the screen to observe. generateCalorieDetailsFeed walks the breakdowns in
 * input order. For each recognised macronutrient code it adds a header row, then calls a private
 * helper that appends that nutrient's detail and total rows to the same mutable list. The list is
 * posted only after every breakdown has been handled, so observers never see a partial feed.
 * getCalorieDetailsLiveData exposes the result with repeated equal lists filtered out.
 */
package com.velvevia.ccm.food.insights

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.food.diary.FoodLogNutrientBreakdown

class CalorieDetailsViewModel: ViewModel() {
    /**
     * Private backing store, written only by generateCalorieDetailsFeed; views read it through
     * getCalorieDetailsLiveData.
     */
    private val feedData:MutableLiveData<List<CalorieDetailsFeed>> = MutableLiveData<List<CalorieDetailsFeed>>()

    fun generateCalorieDetailsFeed(breakdownList: List<FoodLogNutrientBreakdown>){
        val feeds: MutableList<CalorieDetailsFeed> =
            arrayListOf()

        // Labels are resolved from the context held by ChronicCare rather than from a context
        // passed in by the caller.
        val context = ChronicCare.appContext

        breakdownList.forEach {
            // Codes other than these four produce no rows at all. A breakdown that appears twice
            // yields its header and rows twice. Sections follow input order, not a fixed
            // macronutrient order.
            when (it.calorieBreakdown.nutritionCode) {
                "protein" -> {
                    feeds.add(CalorieDetailsFeed(ViewType.PROTEIN_HEADER, context.getString(R.string.pie_chart_label_protein))
                    )
                    addProteinFeed(context, feeds, it)
                }
                "carb" -> {
                    feeds.add(CalorieDetailsFeed(ViewType.CARBS_HEADER, context.getString(R.string.pie_chart_label_carbs))
                    )
                    addCarbsFeeds(context, feeds, it)
                }
                "fat" -> {
                    feeds.add(CalorieDetailsFeed(ViewType.FAT_HEADER, context.getString(R.string.pie_chart_label_fat))
                    )
                    addFatFeeds(context, feeds, it)
                }
                "alcohol" -> {
                    feeds.add(CalorieDetailsFeed(ViewType.ALCOHOL_HEADER, context.getString(R.string.pie_chart_label_alcohol))
                    )
                    addTotalAlcoholFeed(context, feeds, it)
                }
            }
        }

        // postValue allows this to run off the main thread, and the value is delivered on the main
        // thread later. If it is called again before delivery, only the latest list arrives. An
        // empty input posts an empty list.
        feedData.postValue(feeds)

    }

    /**
     * Only a total row is added, and detailsList is not read. The weight is totalWeight plus
     * weightUnit, so 14 and g give "14 g". The calorie text is formatted from the breakdown value
     * and calorieUnit.
     */
    private fun addTotalAlcoholFeed(
        context: Context,
        feeds: MutableList<CalorieDetailsFeed>,
        it: FoodLogNutrientBreakdown
    ) {
        feeds.add(
            CalorieDetailsFeed(
                ViewType.TOTAL_ALCOHOL, context.getString(R.string.label_total_alcohol),
                "${it.totalWeight} ${it.weightUnit}",
                context.getString(
                    R.string.value_total_macro_percentage,
                    it.calorieBreakdown.value,
                    it.calorieUnit
                )
            )
        )
    }

    /**
     * As with alcohol, protein gets only a total row, and any detailsList entries are ignored.
     */
    private fun addProteinFeed(
        context: Context,
        feeds: MutableList<CalorieDetailsFeed>,
        it: FoodLogNutrientBreakdown
    ) {
        feeds.add(
            CalorieDetailsFeed(
                ViewType.TOTAL_PROTEIN, context.getString(R.string.label_total_protein),
                "${it.totalWeight} ${it.weightUnit}",
                context.getString(
                    R.string.value_total_macro_percentage,
                    it.calorieBreakdown.value,
                    it.calorieUnit
                )
            )
        )
    }

    private fun addFatFeeds(
        context: Context,
        feedDatum: MutableList<CalorieDetailsFeed>,
        it: FoodLogNutrientBreakdown
    ) {
        // Inside this loop, the lambda's it shadows the breakdown parameter and refers to a detail
        // entry, whose own weight is shown instead of totalWeight. Unrecognised codes are skipped,
        // and matched rows keep detailsList order.
        it.detailsList.forEach {
            when (it.nutritionCode) {
                "saturated_fat" -> {
                    feedDatum.add(
                        CalorieDetailsFeed(
                            ViewType.SATURATED_FAT, context.getString(R.string.label_saturated_fat),
                            "${it.weight} ${it.weightUnit}"
                        )
                    )
                }
                "unsaturated_fat" -> {
                    feedDatum.add(
                        CalorieDetailsFeed(
                            ViewType.UNSATURATED_FAT, context.getString(R.string.label_unsaturated_fat),
                            "${it.weight} ${it.weightUnit}"
                        )
                    )
                }
                "trans_fat" -> {
                    feedDatum.add(
                        CalorieDetailsFeed(
                            ViewType.TRANS_FAT, context.getString(R.string.label_trans_fat),
                            "${it.weight} ${it.weightUnit}"
                        )
                    )
                }
            }

        }

        // Outside the loop, it refers to the breakdown again. The total row is added last so it
        // closes the fat section, and the divider decoration pads below it.
        feedDatum.add(
            CalorieDetailsFeed(
                ViewType.TOTAL_FAT, context.getString(R.string.label_total_fat),
                "${it.totalWeight} ${it.weightUnit}",
                context.getString(
                    R.string.value_total_macro_percentage,
                    it.calorieBreakdown.value,
                    it.calorieUnit
                )
            )
        )

    }


    private fun addCarbsFeeds(
        context: Context,
        feeds: MutableList<CalorieDetailsFeed>,
        it: FoodLogNutrientBreakdown
    ) {
        // Only fiber and sugar entries become rows, in detailsList order; the inner it shadows the
        // breakdown, as in addFatFeeds.
        it.detailsList.forEach {
            when (it.nutritionCode) {
                "fiber" -> {
                    feeds.add(
                        CalorieDetailsFeed(
                            ViewType.FIBER, context.getString(R.string.label_fiber),
                            "${it.weight} ${it.weightUnit}"
                        )
                    )
                }
                "sugar" -> {
                    feeds.add(
                        CalorieDetailsFeed(
                            ViewType.SUGAR, context.getString(R.string.label_sugar),
                            "${it.weight} ${it.weightUnit}"
                        )
                    )
                }
            }
        }

        // The total row closes the carbs section after its detail rows and uses the breakdown's
        // totalWeight, not a sum of the details.
        feeds.add(
            CalorieDetailsFeed(
                ViewType.TOTAL_CARBS, context.getString(R.string.label_total_carbs),
                "${it.totalWeight} ${it.weightUnit}",
                context.getString(
                    R.string.value_total_macro_percentage,
                    it.calorieBreakdown.value,
                    it.calorieUnit
                )
            )
        )
    }

    /**
     * distinctUntilChanged compares with equals, and CalorieDetailsFeed is a data class, so
     * regenerating an identical feed does not re-notify observers. Each call builds a new
     * LiveData, so observe one instance rather than calling this repeatedly.
     */
    fun getCalorieDetailsLiveData(): LiveData<List<CalorieDetailsFeed>> = feedData.distinctUntilChanged()


}
