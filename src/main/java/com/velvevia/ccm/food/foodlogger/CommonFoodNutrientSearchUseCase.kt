/*
 * Searches the repository for a common food and exposes the outcome as a stream of UI states. Each
 * invoke sets Loading, looks up the external user id, then copies every mapped search result into
 * one shared state flow.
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

class CommonFoodNutrientSearchUseCase(
    val repo: FoodNutrientsRepository = FoodNutrientsRepository()
) {
    /**
     * Holds null until the first invoke. Every call overwrites this single slot, so observers see
     * only the latest state.
     */
    private val mutableState = MutableStateFlow<UIState<FoodLogNutrients>?>(null)
    val foodNutrientSearch: Flow<UIState<FoodLogNutrients>?> = mutableState

    suspend operator fun invoke(query: String) {
        mutableState.value = UIState.Loading

        val nixUserId = repo.getNixExternalUserId()
        // Without a user id the search is skipped, and observers get Error instead of staying on
        // Loading.
        if(nixUserId == null) {
            Logger.e(TAG, "nixUserId: nixUserId is null")
            mutableState.value = UIState.Error(Exception("nixUserId is null"))
            return
        }

        // Only the first food of a successful response is kept, so a null body or an empty foods
        // list gives Success(null). Any other result becomes Error carrying the result's text.
        // flowOn runs the repository flow and the mapping on IO, while collect writes state in the
        // caller's context.
        repo.searchNutrientCommonFood(nixUserId, query)
            .map { result ->
                when (result) {
                    is ResponseResult.Success ->
                        UIState.Success(result.data?.foods?.firstOrNull())

                    else -> {
                        Logger.e(TAG, "searchNutrientCommonFood: $result")
                        UIState.Error(Exception("$result"))
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .collect { state ->
                mutableState.value = state
            }
    }

    companion object {
        const val TAG = "CommonFoodNutrientSearchUseCase"
    }

}
