/*
 * Fetches nutrition details for one logged food and publishes the progress and result as LiveData.
 * A call to fetchNutritionDetails first sets a loading state. It then sends a common food to the
 * common-food use case and any other food type to the branded use case. Each value the chosen use
 * case's flow emits is copied into one shared MutableStateFlow. The UI reads that StateFlow
 * through foodNutritionFlow.
 */
package com.velvevia.ccm.food.foodlogger

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.model.CommonFoodNutrientsRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FoodNutritionViewModel(
    private val getCommonFoodNutritionResponse: GetCommonFoodNutritionUseCase = GetCommonFoodNutritionUseCase(),
    private val getBrandFoodNutritionResponse: GetBrandedFoodNutritionUseCase = GetBrandedFoodNutritionUseCase()
) : ViewModel() {

    /**
     * Starts as null, meaning no fetch has run yet, and stays the single source behind the exposed
     * LiveData.
     */
    private val nutritionState: MutableStateFlow<UIState<List<NutrientsFeed>>?> = MutableStateFlow(null)
    private val nutritionLiveData: LiveData<UIState<List<NutrientsFeed>>?> = nutritionState.asLiveData()
    val foodNutritionFlow: LiveData<UIState<List<NutrientsFeed>>?>
        get() = nutritionLiveData

    suspend fun fetchNutritionDetails(food: FoodEntry.NutritionixFood) {
        // Loading is set before either branch, so observers see it even if the use case emits
        // nothing.
        nutritionState.value = UIState.Loading
        if (food.foodType == FoodEntry.FoodType.COMMON) {
            collectCommonNutrition(
                CommonFoodNutrientsRequestBody(
                    food.foodName,
                    food.portionQuantity,
                    food.portionUnit
                )
            )
        } else {
            // Branded lookups pass only the id and quantity; portionUnit is not used on this path.
            collectBrandedNutrition(food.id, food.portionQuantity)
        }
    }

    private suspend fun collectBrandedNutrition(id: String, portionQuantity: Float) {
        // The use case is invoked before its flow is collected, and this coroutine stays suspended
        // for as long as collection runs.
        getBrandFoodNutritionResponse(id, portionQuantity)
        getBrandFoodNutritionResponse.getBrandedFoodNutritionFlow().collect(BrandedStateCollector())
    }

    private suspend fun collectCommonNutrition(commonFoodNutrientsRequestBody: CommonFoodNutrientsRequestBody) {
        getCommonFoodNutritionResponse(commonFoodNutrientsRequestBody)
        getCommonFoodNutritionResponse.getCommonFoodNutritionFlow().collect(CommonStateCollector())
    }

    /**
     * Both collectors write every emitted value, including null, straight into nutritionState.
     */
    private inner class BrandedStateCollector : FlowCollector<UIState<List<NutrientsFeed>>?> {
        override suspend fun emit(value: UIState<List<NutrientsFeed>>?) {
            nutritionState.value = value
        }
    }

    private inner class CommonStateCollector : FlowCollector<UIState<List<NutrientsFeed>>?> {
        override suspend fun emit(value: UIState<List<NutrientsFeed>>?) {
            nutritionState.value = value
        }
    }
}
