package com.velvevia.ccm.food

import android.util.ArrayMap
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.db.entity.custombean.FoodCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import org.joda.time.LocalDate

internal class HomeFoodCardDataUseCase(
    private val foodLogRepository: FoodLogRepository = FoodLogRepository()
) {

    private val isFoodFocusFeatureEnabled: Boolean get() = true

    /**
     * The day bounds are fixed when this is read, once per invoke, so the query keeps covering
     * that day after midnight.
     */
    private val latestFoodEntryToday: Flow<FoodEntry?> get() {
        LocalDate.now().apply {
            val start = DateUtils.getStartOfDayFromDate(this)
            val end = DateUtils.getEndOfDayFromDate(this)
            return foodLogRepository.getLatestFoodBetweenDates(start, end)
        }
    }

    /**
     * This use case is responsible for creating the food card data to show the user in the feed (home screen).
     * We will be showing one of 3 types of food cards:
     *  1. The food focus setup card, when the setup card should be shown
     *  2. The food welcome card, when the user has not logged food today
     *  3. The food card itself, which shows the user's last food entry for today
     *  No card is produced unless the food metric variant is enabled.
     */
    operator fun invoke(
        metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>,
        shouldFoodFocusSetupShownFlow: Flow<Boolean>,
        metricController: MetricVariantDataController
    ): Flow<FeedItem?> {
        // Nothing is emitted until all three flows have emitted at least once.
        return combine(
            latestFoodEntryToday,
            metricVariantsFlow,
            shouldFoodFocusSetupShownFlow
        ) { latestFoodEntry, metricVariants, shouldFoodFocusSetupShown ->
            val foodMetricVariant = metricVariants[MetricName.FOOD]
            // Hide the card unless the food metric is enabled
            if (foodMetricVariant?.status != MetricStatus.ENABLED) {
                // A null item means the feed shows no food card.
                return@combine null
            }

            val metaData = HomeFeedItemMetaData(
                R.string.food_card_title,
                R.attr.ic_food,
                R.drawable.food_welcome
            )
            val foodCardItem = FoodCardData(metaData)

            with(ChronicCare.appContext) {
                // The setup card takes precedence, even when food was already logged today.
                if (shouldFoodFocusSetupShown) {
                    foodCardItem.objectType = FeedItem.FeedType.HOMESCREEN_FOOD_FOCUS_SETUP_CARD
                    with(foodCardItem.metaData) {
                        actionButtonTextId = R.string.food_focus_homescreen_card_action_button
                        // The setup card is built without the big icon passed to the metadata
                        // above.
                        bigIconId = null
                        cardMessageText = getString(R.string.food_focus_homescreen_card_message)
                    }
                } else if (isFoodFocusFeatureEnabled && latestFoodEntry == null) {
                    foodCardItem.objectType = FeedItem.FeedType.HOMESCREEN_FOOD_WELCOME_CARD
                    with(foodCardItem.metaData) {
                        actionButtonTextId = R.string.food_focus_welcome_card_action_button
                        // Eligibility is read only when one of the combined flows emits, so a
                        // change in eligibility alone does not rebuild the card.
                        cardMessageText = if (metricController.isEligibleForFoodLogFeedback) {
                            getString(R.string.food_focus_welcome_card_message_eligible_feedback)
                        } else {
                            getString(R.string.food_focus_welcome_card_message)
                        }
                    }
                } else if (latestFoodEntry == null) {
                    foodCardItem.objectType = FeedItem.FeedType.HOMESCREEN_FOOD_WELCOME_CARD
                    with(foodCardItem.metaData) {
                        actionButtonTextId = R.string.food_welcome_card_action_button
                        cardMessageText = if (metricController.isEligibleForFoodLogFeedback) {
                            getString(R.string.food_welcome_card_message_eligible_feedback)
                        } else {
                            getString(R.string.food_welcome_card_message)
                        }
                    }
                } else {
                    // Reached only when food was logged between the start and end of today.
                    foodCardItem.objectType = FeedItem.FeedType.HOMESCREEN_FOOD_CARD
                    foodCardItem.lastFoodEntry = latestFoodEntry
                }
                foodCardItem
            }
        }.distinctUntilFeedChanged()
    }

}
