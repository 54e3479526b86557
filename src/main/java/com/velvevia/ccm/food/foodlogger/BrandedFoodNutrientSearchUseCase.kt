/*
 * Runs a branded-food nutrient search and publishes its progress as UI state: each call sets
 * Loading, fetches an external user id, then turns each repository result into Success with the
 * first food found, or into Error.
 */
package com.velvevia.ccm.food.foodlogger

import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.model.FoodLogNutrients
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.FoodNutrientsRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BrandedFoodNutrientSearchUseCase(val repo: FoodNutrientsRepository = FoodNutrientsRepository()) {

    /**
     * Starts as null, so observers can tell that no search has run yet.
     */
    private val mutableState = MutableStateFlow<UIState<FoodLogNutrients>?>(null)
    val foodNutrientSearch: Flow<UIState<FoodLogNutrients>?> = mutableState

    suspend operator fun invoke(query: String) {
        mutableState.value = UIState.Loading
        val nixUserId = repo.getNixExternalUserId()
        // Without an id, the call ends in an Error state and no search is made.
        if (nixUserId == null) {
            Logger.e(TAG, "nixUserId: nixUserId is null")
            mutableState.value = UIState.Error(Exception("nixUserId is null"))
            return
        }
        val searchFlow = repo.searchNutrientBrandedFood(nixUserId, query)

        searchFlow.map {
            if (it is ResponseResult.Success) {
                // Success carries null when the data or its foods are null, or the list is empty.
                UIState.Success(it.data?.foods?.firstOrNull())
            } else {
                Logger.e(TAG, "searchNutrientBrandedFood: $it")
                UIState.Error(Exception("$it"))
            }
        }.flowOn(Dispatchers.IO)
            .collect {
                mutableState.value = it
            }
    }

    companion object {
        const val TAG = "BrandedFoodNutrientSearchUseCase"
    }
}
