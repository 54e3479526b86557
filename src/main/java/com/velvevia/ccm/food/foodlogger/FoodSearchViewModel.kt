/*
 * Drives a food search screen. Typed queries are debounced and sent to the nutrients repository,
 * and the response is combined with the common/branded header choice to give either a food list or
 * one of three empty-result errors. Nutrient lookups for a picked item run through two use cases
 * whose flows merge into one nullable state, which the screen clears with afterNavigation once it
 * has acted on it. Both collectors start in init and run for the life of viewModelScope.
 */
package com.velvevia.ccm.food.foodlogger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.FoodLogNutrients
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InstantSearchResponse
import com.velvevia.ccm.model.NixFood
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.ccm.repository.FoodNutrientsRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class FoodSearchViewModel: ViewModel() {

    lateinit var foodSearchContent: FoodSearchCTA
    /**
     * The use cases are built on first access, which happens in init because both of their flows
     * are merged there.
     */
    private val commonUseCaseLazy = lazy { CommonFoodNutrientSearchUseCase() }
    private val commonUseCase get() = commonUseCaseLazy.value
    private val brandedUseCaseLazy = lazy { BrandedFoodNutrientSearchUseCase() }
    private val brandedUseCase get() = brandedUseCaseLazy.value


    /**
     * Holds the last typeahead job so a newer query can cancel it. It is lateinit, so
     * handleTypeAhead checks isInitialized before its first cancel.
     */
    private lateinit var searchJob: Job
    private val loadingState = MutableLiveData<Boolean>()
    val shouldShowLoadingView = loadingState.distinctUntilChanged()

    /**
     * Null means there is no pending result to act on.
     */
    private val nutrientSearchState = MutableLiveData<UIState<FoodLogNutrients>?>()

    val nutrientSearchResult = nutrientSearchState.distinctUntilChanged()

    private val instantSearchResponse = MutableStateFlow<InstantSearchResponse?>(null)

    /**
     * True selects the common list and false the branded list. The search starts on common.
     */
    private val commonHeaderSelectedFlow = MutableStateFlow(true)
    private val commonHeaderSelectedLiveData = commonHeaderSelectedFlow.asLiveData().distinctUntilChanged()

    private val _searchLiveData = MutableLiveData<ViewResult<List<NixFood>>>()
    val searchLiveData: LiveData<ViewResult<List<NixFood>>> get() = _searchLiveData
    private val _foodHistoryListLiveData = MutableLiveData<List<FoodEntry.RecentFood>>()

    /**
     * Each call launches a new fetch and returns the same LiveData, so current observers also get
     * the refreshed list.
     */
    fun getFoodHistoryListLiveData(): LiveData<List<FoodEntry.RecentFood>> {
        viewModelScope.launch {
            _foodHistoryListLiveData.postValue(getFoodLogRepository().getRecentFoodList())
        }
        return _foodHistoryListLiveData
    }

    private val nutrientsRepository by lazy { FoodNutrientsRepository() }
    private val logRepository by lazy { FoodLogRepository() }

    init {
        viewModelScope.launch {
            // Results from either use case feed the same state. collectLatest drops a pending post
            // when a newer value arrives.
            merge(commonUseCase.foodNutrientSearch, brandedUseCase.foodNutrientSearch).collectLatest {
                nutrientSearchState.postValue(it)
            }
        }

        viewModelScope.launch {
            combine(instantSearchResponse, commonHeaderSelectedFlow) { instantResponse, isCommonSelected ->
                when {
                    // Order matters: both lists being empty wins over the tab-specific errors, and
                    // a null response also lands here. Example: common is empty, branded has 3
                    // items and the common tab is selected, which gives ErrorCommonFood. Switching
                    // tabs then yields Success with the 3 items without a new search, because
                    // combine re-emits on either input.
                    instantResponse?.common.isNullOrEmpty() && instantResponse?.branded.isNullOrEmpty() -> ViewResult.ErrorNoResults
                    instantResponse?.common.isNullOrEmpty() && isCommonSelected -> ViewResult.ErrorCommonFood
                    instantResponse?.branded.isNullOrEmpty() && !isCommonSelected -> ViewResult.ErrorBrandedFood
                    isCommonSelected -> ViewResult.Success<List<NixFood>>(instantResponse?.common.orEmpty())
                    else -> ViewResult.Success<List<NixFood>>(instantResponse?.branded.orEmpty())
                }
            }.collectLatest {
                _searchLiveData.postValue(it)
            }
        }
    }

    companion object {
        const val TAG = "FoodSearch"
        const val delayBetweenSubsequentSearches = 200L //ms
    }

    fun afterNavigation() {
        // This uses value, so it must run on the main thread. distinctUntilChanged forwards the
        // null only if the previous value was not null.
        nutrientSearchState.value = null
    }

    fun brandedFoodNutrientSearch(nixItemId: String) {
        viewModelScope.launch {
            brandedUseCase.invoke(nixItemId)
        }
    }

    fun commonFoodNutrientSearch(foodName: String) {
        viewModelScope.launch {
            commonUseCase.invoke(foodName)
        }
    }

    private fun getFoodNutrientsRepository() = nutrientsRepository

    private fun getFoodLogRepository() = logRepository

    fun isCommonHeaderSelected(): LiveData<Boolean> = commonHeaderSelectedLiveData

    fun setCommonHeaderSelected(booleanValue: Boolean) {
        commonHeaderSelectedFlow.value = booleanValue
    }

    /**
     * Each call cancels the previous job, so a search runs only after 200 ms with no newer query.
     * Loading turns false only when a job finishes, so a cancelled job leaves that to the next
     * one.
     */
    fun handleTypeAhead(query: String) {
        loadingState.value = true

        if (::searchJob.isInitialized) {
            searchJob.cancel()
        }

        searchJob = viewModelScope.launch {
            delay(delayBetweenSubsequentSearches)
            // With no external user id, resultInstant is null, which the combine maps to
            // ErrorNoResults.
            val nixId = getFoodNutrientsRepository().getNixExternalUserId()
            val resultInstant = nixId?.let { userId ->
                getFoodNutrientsRepository().searchNutritionixFood(userId = userId, query = query)
            }

            instantSearchResponse.value = resultInstant
            loadingState.postValue(false)
        }
    }

    /**
     * With a destination, the try-again button navigates there; without one, it closes the dialog.
     * Because cancel is not allowed, the dialog stays until the button is pressed.
     */
    fun getNetworkErrorDialogContent(destination: Int? = null): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_generic_error),
            titleRes = Pair(R.string.food_search_error_dialog_header, null),
            messageRes = R.string.food_search_error_dialog_description,
            button2Content = destination?.let {
                ButtonContent(
                    btnStringRes = R.string.txt_try_again,
                    buttonAction = ButtonAction.ACTION_DESTINATION,
                    destination = ButtonContentDestination(destination, null)
                )
            } ?: ButtonContent(
                btnStringRes = R.string.txt_try_again,
                buttonAction = ButtonAction.ACTION_CLOSE
            ),
            allowCancel = false
        )
    }

}
