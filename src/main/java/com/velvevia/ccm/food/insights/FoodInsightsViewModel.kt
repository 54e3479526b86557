/*
 * Keeps the nutrition focus options for a food insights settings screen and runs every change
 * through a management use case, whose flow feeds focusOptionsLiveData. The user's calorie text is
 * held in an observable property. Changes that pass checkIfLengthIsCorrect rebuild the calorie
 * item with that text as its new target value. Starting tracking saves the non-null options
 * through the repository, and stopping asks the repository to stop. Both post Loading first and
 * then each state the repository's flow emits.
 */
package com.velvevia.ccm.food.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.FocusOptions
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.FoodFocusRepository
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.json.JSONObject

class FoodInsightsViewModel(
    private val focusRepository: FoodFocusRepository
) : ViewModel() {

    /**
     * Created when focusOptionsLiveData is initialised, so it already exists when init calls
     * prepareScreenItems.
     */
    private val managementUseCase by lazy { FoodInsightsManagementUseCase() }
    val focusOptionsLiveData = managementUseCase.focusOptions.asLiveData()

    private val _startTrackingLiveData = MutableLiveData<UIState<*>?>()
    val startTrackingLiveData: MutableLiveData<UIState<*>?> = _startTrackingLiveData

    private val _stopTrackingLiveData = MutableLiveData<UIState<*>?>()
    val stopTrackingLiveData: MutableLiveData<UIState<*>?> = _stopTrackingLiveData

    private var screenItems: List<FocusOptions?>? = null

    // Rebuilds the calorie item whenever the entered calorie text changes
    private var inputCalorieText: String by Delegates.observable("") { _, old, new ->
        if (new != old) {
            // The rebuild only happens if checkIfLengthIsCorrect runs the block. The calorie item
            // passed on is null when the list has none.
            new.checkIfLengthIsCorrect {
                prepareScreenItems(
                    FoodInsightsManagementContent(
                        FoodInsightsManagementViewType.SET_DAILY_CALORIE_TARGET,
                        screenItems.orEmpty().firstOrNull { it?.optionCode == "calorie" }
                    )
                )
            }
        }
    }

    init {
        // Field initialisers run before init, so screenItems is still null here and the list
        // always comes from FoodSettings, each item passed through updateFirstTimeSelection.
        if (screenItems.isNullOrEmpty()) {
            screenItems = FoodSettings.getFocusOptionsForNutrition()?.map {
                it.updateFirstTimeSelection()
            }
        }
        prepareScreenItems()
    }

    /**
     * If the calorie target isn't selected, tracking may start whatever text was entered. If it is
     * selected, text such as "1000" blocks it.
     */
    fun canStartTracking(): Boolean {
        val caloriesEnable = getCalorieOptions()?.target?.selected ?: false
        return !caloriesEnable || isCalorieCountValid()
    }

    private fun getCalorieOptions(): FocusOptions? =
        screenItems.orEmpty().firstOrNull { it?.optionCode == "calorie" }

    private fun FocusOptions.getCalorieTargetValue(): String? = target?.newTargetValue

    /**
     * Items are matched by optionCode and swapped for the content's options. The list keeps its
     * size and order.
     */
    fun updateFocusOptions(content: FoodInsightsManagementContent?) {
        screenItems = screenItems?.map {
            if (it?.optionCode == content?.focusOptions?.optionCode) content?.focusOptions else it
        }
    }

    internal fun insightsPrefIsSetContent() = DialogScreenContent(
        imageRes = ImageContent(
            R.drawable.blue_background_tick_no_bg
        ),
        titleRes = Pair(R.string.food_insights_manage_set_title, null),
        messageRes = R.string.food_insights_manage_set_desc,
        button1Content = ButtonContent(R.string.ok, ButtonAction.ACTION_CLOSE),
        allowCancel = false
    )

    internal fun invalidCalorieContent() = DialogScreenContent(
        titleRes = Pair(R.string.food_insights_manage_enter_valid_calorie_target, null),
        messageRes = R.string.food_insights_manage_enter_valid_calorie_target_description,
        button1Content = ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS)
    )

    /**
     * Copies the current calorie text into the given item's target before swapping it in, then
     * sends the whole list to the use case. With no argument it just republishes the current list.
     */
    fun prepareScreenItems(content: FoodInsightsManagementContent? = null) {
        content?.focusOptions?.target?.newTargetValue = inputCalorieText
        updateFocusOptions(content)
        viewModelScope.launch {
            managementUseCase.invoke(screenItems)
        }
    }

    /**
     * The analytics event is sent right after the save is launched, so it records the calorie
     * target as it stands now, not after saving finishes.
     */
    fun startTracking(disallowTracking: (Boolean) -> Unit) {
        if (canStartTracking()) {
            viewModelScope.launch {
                _startTrackingLiveData.value = UIState.Loading
                focusRepository.saveFoodLogFocus(screenItems?.filterNotNull())
                    .collect { _startTrackingLiveData.value = it }
            }

            sendEvent(
                EventsHelper.EventNames.foodInsightDailyCalorieTargetValue,
                JSONObject().apply {
                    put(
                        EventsHelper.EventAttributesNames.value.attributeName,
                        getCalorieOptions()?.getCalorieTargetValue()
                    )
                }
            )
        } else {
            // Called with true only when validation fails, so the caller can show
            // invalidCalorieContent or similar.
            disallowTracking(true)
        }
    }

    fun stopTracking() {
        // Set before the coroutine starts, so observers see Loading at once.
        _stopTrackingLiveData.value = UIState.Loading

        viewModelScope.launch {
            focusRepository.stopFoodLogFocus().collect { _stopTrackingLiveData.value = it }
        }
    }

    /**
     * Bounds are inclusive: "1200" and "3500" pass, while "1199" fails. Empty text fails without
     * being parsed.
     */
    fun isCalorieCountValid() =
        inputCalorieText.isNotEmpty()
            && (inputCalorieText.toInt() in 1200..3500)

    fun setCalorieTarget(calorieTarget: String) {
        // Assigning triggers the observer above, which acts only when the text differs from the
        // previous value.
        inputCalorieText = calorieTarget
    }

    fun updateFocusSetupViewStatus() {
        viewModelScope.launch {
            focusRepository.updateFocusSetupViewStatus()
        }
    }

    /**
     * False when the list has no calorie option.
     */
    fun enableStartTrackingCTA(): Boolean = getCalorieOptions()?.enableStartTrackingButton() ?: false

    class Factory(
        val repository: FoodFocusRepository
    ) : ViewModelProvider.Factory {
        /**
         * Every requested class gets a FoodInsightsViewModel built with this repository.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            FoodInsightsViewModel(repository) as T
    }
}
