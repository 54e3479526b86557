/*
 * Fetches nutrition for common foods described by a request body and publishes the outcome through
 * a single state flow. Each call first publishes Loading. The repository's results are then
 * converted on the IO dispatcher: a Success yields the nutrition feed built from its foods, and
 * anything else is logged and becomes Error. The nested collector copies every converted state
 * into the private mutable state, which the getter exposes read-only. Before the first call the
 * state is null.
 */
package com.velvevia.ccm.food.foodlogger

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.CommonFoodNutrientsRequestBody
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetCommonFoodNutritionUseCase(
    private val foodLogRepository: FoodLogRepository = FoodLogRepository(),
    private val nutritionFeedUseCase: GetNutritionFeedUseCase = GetNutritionFeedUseCase()
) {
    private val mutableState = MutableStateFlow<UIState<List<NutrientsFeed>>?>(null)
    private val state: StateFlow<UIState<List<NutrientsFeed>>?> = mutableState

    fun getCommonFoodNutritionFlow(): StateFlow<UIState<List<NutrientsFeed>>?> {
        return state
    }

    /**
     * Suspends until the repository flow completes. Overlapping calls on one instance write into
     * the same state, so whichever writes last wins.
     */
    suspend operator fun invoke(body: CommonFoodNutrientsRequestBody) {
        mutableState.value = UIState.Loading
        foodLogRepository.getCommonFoodNutrition(body).map to@{ data ->
            if (data is ResponseResult.Success) {
                return@to UIState.Success(nutritionFeedUseCase(data.data.foods))
            } else {
                Logger.e(TAG, "getCommonFoodNutrition: $data")
                return@to UIState.Error(Exception("$data"))
            }
        }.flowOn(Dispatchers.IO).collect(CommonStateCollector(this))
    }
    /**
     * Nested so it can set the owner's private mutableState directly.
     */
    class CommonStateCollector(
        caller: GetCommonFoodNutritionUseCase
    ) : FlowCollector<UIState<List<NutrientsFeed>>> {
        private val owner: GetCommonFoodNutritionUseCase = caller
        override suspend fun emit(value: UIState<List<NutrientsFeed>>) {
            owner.mutableState.value = value
        }
    }

    companion object {
        private const val TAG = "GetCommonFoodNutritionUseCase"
    }
}
