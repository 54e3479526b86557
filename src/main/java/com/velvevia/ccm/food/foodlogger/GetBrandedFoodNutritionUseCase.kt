/*
 * Runs a branded-food nutrition lookup and publishes its progress as one observable state. Calling
 * the instance first sets Loading. It then maps each repository response, on the IO dispatcher,
 * into either Success holding the nutrition feed built from the returned foods or Error. A nested
 * collector writes each mapped state into the shared mutable state. Observers read that state
 * through the getter, and it stays null until the first call.
 */
package com.velvevia.ccm.food.foodlogger

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetBrandedFoodNutritionUseCase(
    private val foodLogRepository: FoodLogRepository = FoodLogRepository(),
    private val nutritionFeedUseCase: GetNutritionFeedUseCase = GetNutritionFeedUseCase()
) {
    private val mutableState = MutableStateFlow<UIState<List<NutrientsFeed>>?>(null)
    private val state: StateFlow<UIState<List<NutrientsFeed>>?> = mutableState

    fun getBrandedFoodNutritionFlow(): StateFlow<UIState<List<NutrientsFeed>>?> {
        return state
    }

    suspend operator fun invoke(query: String, numberOfServings: Float) {
        // Loading is set before the suspending collect, so observers see it for as long as the
        // request runs.
        mutableState.value = UIState.Loading
        foodLogRepository.getBrandedFoodNutrition(query, numberOfServings).map to@{ data ->
            if (data is ResponseResult.Success) {
                return@to UIState.Success(nutritionFeedUseCase(data.data.foods))
            } else {
                Logger.e(TAG, "getNutrientBrandedFoodNutrition: $data")
                return@to UIState.Error(Exception("$data"))
            }
        }.flowOn(Dispatchers.IO).collect(BrandedStateCollector(this))
    }
    /**
     * Being nested lets it assign the owner's private mutableState.
     */
    class BrandedStateCollector(
        caller: GetBrandedFoodNutritionUseCase
    ) : FlowCollector<UIState<List<NutrientsFeed>>> {
        private val owner: GetBrandedFoodNutritionUseCase = caller
        override suspend fun emit(value: UIState<List<NutrientsFeed>>) {
            owner.mutableState.value = value
        }
    }

    companion object {
        private const val TAG = "GetBrandedFoodNutritionUseCase"
    }
}
