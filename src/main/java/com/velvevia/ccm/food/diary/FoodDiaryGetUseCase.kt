package com.velvevia.ccm.food.diary

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.db.entity.FoodEntry.MealTag
import com.velvevia.ccm.extensions.timeOnlyDisplay
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.food.foodlogger.FoodLogDiaryContent
import com.velvevia.ccm.food.foodlogger.ViewType
import com.velvevia.ccm.repository.FoodLogRepository
import java.text.DecimalFormat
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

/**
 * The food diary is a list of food diary items, section headers and footers,
 * and meta information.
 */
typealias FoodDiary = MutableList<FoodLogDiaryContent>

/**
 * This class contains all the logic for getting the food diary feed items.
 *
 * Responsibilities:
 *  - get the user's food entries for the given time range
 *  - combines them to show as a list of food diary contents
 *  - provides live updates as they change
 */
class FoodDiaryGetUseCase constructor(
    val repository: FoodLogRepository = FoodLogRepository()
) {
    // Holds the current diary. It can be collected by any consumer and shared among them
    // so we have only a single source of truth.
    val foodDiary: MutableStateFlow<FoodDiary?> = MutableStateFlow(null)

    // Suspends while the repository flow is collected. The diary is rebuilt only after both flows
    // have emitted once, then again on each later emission from either.
    suspend operator fun invoke(startTime: DateTime, endTime: DateTime) {
        repository.getAllFoodLogsByDate(startTime, endTime)
            .combine(FoodSettings.hasUserSetupNutritionalFocus()) { foodEntries, nutritionalFocus ->
                buildDiaryContents(buildInformationHeader(nutritionalFocus), foodEntries)
            }
            .flowOn(Dispatchers.IO)
            .collectLatest { diaryItems ->
                foodDiary.value = diaryItems
            }
    }

    // Returns a new list each time, so the header (when added) comes before all meal sections.
    private fun buildInformationHeader(nutritionalFocus: Boolean): FoodDiary {
        val foodDiary = mutableListOf<FoodLogDiaryContent>()
        if (!nutritionalFocus && FoodSettings.isFoodFocusInsightsFlagEnabled()) {
            foodDiary.add(FoodLogDiaryContent(ViewType.INFORMATION_HEADER))
        }
        return foodDiary
    }

    private fun buildDiaryContents(
        foodDiary: FoodDiary,
        foodEntries: List<FoodEntry>
    ): FoodDiary {
        val entriesMapByMealTag: Map<MealTag, List<FoodEntry>> =
            foodEntries.groupBy { it.getSelectedMealTag() }
        // EnumSet iterates in MealTag declaration order, not argument order, so that order sets
        // the section order. Entries with any other tag are never shown.
        val mealTags =
            EnumSet.of(MealTag.BREAKFAST, MealTag.LUNCH, MealTag.DINNER, MealTag.SNACK)
        for (mealTag in mealTags) {
            // Header and footer are added for every meal, even one with no entries.
            foodDiary.add(FoodLogDiaryContent(ViewType.MEAL_TAG_HEADER, mealTag = mealTag))
            addMealEntries(foodDiary, entriesMapByMealTag, mealTag)
            foodDiary.add(FoodLogDiaryContent(ViewType.ADD_FOOD_FOOTER, mealTag = mealTag))
        }
        return foodDiary
    }

    private fun addMealEntries(
        foodDiary: FoodDiary,
        entriesMapByMealTag: Map<MealTag, List<FoodEntry>>,
        mealTag: MealTag
    ) {
        // A meal with no entries gives null here, so nothing is added between its header and
        // footer.
        val foodEntries = entriesMapByMealTag[mealTag]
        foodEntries?.map { foodEntry ->
            val itemDetails = formatEntryDetails(foodEntry)
            foodDiary.add(
                FoodLogDiaryContent(
                    ViewType.FOOD_LOG,
                    foodEntry = foodEntry,
                    foodDetailsText = itemDetails,
                    mealTag = mealTag
                )
            )
        }
    }

    private fun formatEntryDetails(foodEntry: FoodEntry): String {
        val nutritionixFood = foodEntry.nutritionixFood
        // Custom foods show only the logged time. Others also show the portion, e.g. 1.5 "cup"
        // becomes "1.5 cup", 2.0 becomes "2", and 0.3333 becomes "0.333".
        return if (nutritionixFood?.isCustomFood() == true) {
            foodEntry.createTime.timeOnlyDisplay()
        } else {
            ChronicCare.appContext.getString(
                R.string.food_dairy_item_details,
                DecimalFormat("0.###").format(nutritionixFood?.portionQuantity),
                " ${nutritionixFood?.portionUnit}",
                foodEntry.createTime.timeOnlyDisplay()
            )
        }
    }
}
