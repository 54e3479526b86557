/*
 * Holds the state for a screen that creates, edits or deletes one food log entry. A single
 * FoodCreateUiStates object lives in LiveData. Each setter changes that same object in place and
 * then assigns it back, which makes observers receive it again, and shouldUpdateUI tells the view
 * whether to redraw until markUIAsUpdated clears it. handleFragmentArgs has to run first: it
 * either loads a stored entry by id or builds a new one. createUpdateFoodLog checks the entry and
 * then calls update or upload; those calls and delete turn repository flow states into
 * FoodActionUIStates for loading and navigation, while failures go to a separate dialog LiveData.
 */
package com.velvevia.ccm.food.foodlogger

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.LVDataRepository
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.abbrDayOfWeekMonthDayTime
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.food.GetFoodLogMinMaxDateUseCase
import com.velvevia.ccm.food.camera.FoodCameraViewModel
import com.velvevia.ccm.model.AlternativeMeasures
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.FoodLogNutrients
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Locale

/**
 * The repository parameter defaults to a new FoodLogRepository, so a caller can pass in a
 * different one.
 */
class FoodCreateViewModel(private val foodLogRepository: FoodLogRepository = FoodLogRepository()) : ViewModel() {

    companion object {
        /**
         * handleNixFoodResult accepts only this request key, and it reads its bundle through the
         * two ARG keys below.
         */
        const val REQUEST_NIX_FOOD = "REQUEST_NIX_FOOD"
        const val ARG_NUTRIENTS = "ARG_NUTRIENTS"
        const val ARG_NIX_FOOD = "ARG_NIX_FOOD"
        /**
         * This value is attached to the delete dialog's confirm button under
         * "selected_button_keyword", which is how a dismiss by confirm can be told apart from a
         * dismiss by cancel.
         */
        const val FOOD_DELETE_POSITIVE_KEYWORD = "FOOD_DELETE_POSITIVE_KEYWORD"
        const val TAG = "FoodCreateViewModel"
    }

    /**
     * Set by handleFragmentArgs, true when the food id is nonzero; createUpdateFoodLog uses it to
     * choose between updateFoodLog and uploadFoodLog.
     */
    var isEditFlow = false
    /**
     * Written from a coroutine started by getFormattedDisplayTime, so reading it right after that
     * call can still return the earlier result.
     */
    var isSameDay = false

    /**
     * The fields are var and the same instance is reused for every emission, so an observer
     * holding an earlier value sees later changes to it too.
     */
    data class FoodCreateUiStates(
            var shouldUpdateUI: Boolean = false,
            var foodImageBytes: ByteArray? = null,
            var foodEntry: FoodEntry = FoodEntry(),
            var foodLogNutrients: FoodLogNutrients? = null
    )

    /**
     * Starts with a non-null value, and this class only ever assigns non-null states back, so the
     * "?: return" guards below only stop work if the value were ever null.
     */
    private val foodCreateUiStates = MutableLiveData(FoodCreateUiStates())
    /**
     * markErrorDialogSeen sets this to null, so a later dialog equal to the last one still gets
     * past distinctUntilChanged.
     */
    private val errorDialogContent = MutableLiveData<DialogScreenContent?>()
    private val foodActionUIStates = MutableLiveData<FoodActionUIStates?>()

    /**
     * Each read of this property builds a new distinct-until-changed LiveData, so observers should
     * subscribe to one reference and keep it.
     */
    val errorDialogContentLiveData: LiveData<DialogScreenContent?>
        get() = errorDialogContent.distinctUntilChanged()

    val foodActionUIState: LiveData<FoodActionUIStates?>
        get() = foodActionUIStates

    val foodCreateUiState: LiveData<FoodCreateUiStates>
        get() = foodCreateUiStates

    /**
     * The list order is the display order of the meal choices.
     */
    val foodLoggerMealList: List<FoodEntry.MealTag> = listOf(
            FoodEntry.MealTag.BREAKFAST,
            FoodEntry.MealTag.LUNCH,
            FoodEntry.MealTag.DINNER,
            FoodEntry.MealTag.SNACK
    )

    /**
     * Falls back to BREAKFAST when no entry is present.
     */
    val selectedMealTag: FoodEntry.MealTag
        get() = foodCreateUiStates.value?.foodEntry?.mealTag ?: FoodEntry.MealTag.BREAKFAST

    val servingUnitList: ArrayList<AlternativeMeasures>
        get() = foodCreateUiStates.value?.foodLogNutrients?.altMeasures ?: arrayListOf()

    private val minMaxDateUseCaseLazy: Lazy<GetFoodLogMinMaxDateUseCase> = lazy { GetFoodLogMinMaxDateUseCase() }
    /**
     * Computed once at construction. It relies on minMaxDateUseCaseLazy being declared above it,
     * because property initializers run in declaration order; if the two were swapped, the lazy
     * field would still be null here.
     */
    val foodLogMinMaxDate: Pair<DateTime, DateTime> = getMinMaxDateUseCase().getMinMaxDatePair()

    /**
     * Only setFoodEntryCreateTime assigns this, with the same value it writes into the entry's
     * createTime.
     */
    var presetDateTime: DateTime? = null

    val createTimeForDateTimePicker: DateTime
        get() = foodCreateUiStates.value?.foodEntry?.createTime ?: DateTime.now()

    /**
     * Select serving Unit converted to a String
     */
    fun getSelectedServingUnitText(servingUnit: String, servingUnitList: ArrayList<AlternativeMeasures>): String {
        // A unit that is not in the list falls back to the first element, so the list must not be
        // empty: with no elements, index 0 throws.
        var serving = servingUnitList.indexOfFirst { it.servingUnit == servingUnit }
        if (serving == -1) serving = 0
        return servingUnitList[serving].toString()
    }

    /**
     * Returns the serving unit quantity for the currently displayed food entry.
     * If the `nutritionixFood` object has a valid Portion Quantity value, that value would be returned.
     * Alternatively, the `Nutrients` object might have a valid serving quantity value - which would be used.
     * **Note:** While the `servingQty` field is a `Float` type, this method would return a `String` as it is
     * intended to be used in text fields on the UI - with very limited scope for modification
     */
    fun getServingQty(nutrients: FoodLogNutrients, nutritionixFood: FoodEntry.NutritionixFood): String {
        // 0.0 and -1.0 both count as "no portion set" (setFoodServingQuantity writes them). For
        // example, portion 0.0 with servingQty 1.5 gives "1.5", and portion 2.0 gives "2", because
        // the pattern drops trailing zeros and keeps at most three decimals, so 1.23456 shows as
        // "1.235".
        val quantity = when {
            nutritionixFood.portionQuantity == 0.0f || nutritionixFood.portionQuantity == -1.0f -> nutrients.servingQty
            else -> nutritionixFood.portionQuantity
        }
        return DecimalFormat("0.###").format(quantity)
    }

    /**
     * Serving Unit for display
     * If user changes serving unit figure will be updated.
     */
    fun getServingUnit(nutrients: FoodLogNutrients, nutritionixFood: FoodEntry.NutritionixFood): String {
        // An empty portion unit falls back to the nutrients' own serving unit.
        return if (nutritionixFood.portionUnit.isEmpty()) nutrients.servingUnit else nutritionixFood.portionUnit
    }

    fun handleFragmentArgs(
            foodId: Int,
            mealTag: FoodEntry.MealTag,
            dateTime: DateTime?,
            nutrients: FoodLogNutrients?,
            food: FoodEntry.NutritionixFood?
    ) {
        // A food id of 0 means a new entry; any other id is loaded for editing.
        isEditFlow = (foodId != 0)

        if (isEditFlow) {

            // In the edit flow the mealTag, dateTime and food arguments are not used; the stored
            // entry supplies them. The state is emitted only after the load finishes.
            viewModelScope.launch {

                val foodEntry = withContext(Dispatchers.IO) { LVDataRepository.getInstance().getFoodEntry(foodId) }
                // Only the load runs on the IO dispatcher. The shared state is mutated back on the
                // main thread and delivered with setValue.
                val foodState = foodCreateUiStates.value ?: return@launch

                // Gives the loaded entry a NutritionixFood, so the serving unit and quantity
                // setters, which write through a safe call, have an object to change.
                if (foodEntry.nutritionixFood == null) {
                    foodEntry.nutritionixFood = FoodEntry.NutritionixFood()
                }
                foodState.shouldUpdateUI = true
                // Keeps any nutrients already in the state and uses the argument only when none
                // are set.
                if (foodState.foodLogNutrients == null) {
                    foodState.foodLogNutrients = nutrients
                }
                foodState.foodEntry = foodEntry
                foodCreateUiStates.value = foodState
            }
        } else {
            // The new-entry path runs at once on the caller's thread. A null dateTime becomes the
            // current time, and the nutrients are replaced even when the argument is null.
            val foodState = foodCreateUiStates.value ?: return
            foodState.shouldUpdateUI = true
            foodState.foodEntry = FoodEntry(
                    mealTag = mealTag,
                    createTime = dateTime ?: DateTime.now(),
                    nutritionixFood = food
            )
            foodState.foodLogNutrients = nutrients
            foodCreateUiStates.value = foodState
        }
    }

    fun handleNixFoodResult(requestKey: String, bundle: Bundle) {

        // Every result is logged, including request keys that the when below ignores.
        Logger.i(TAG, "$requestKey $bundle")
        when (requestKey) {
            REQUEST_NIX_FOOD -> {

                val foodState = foodCreateUiStates.value ?: return
                foodState.shouldUpdateUI = true
                val foodLogNutrients: FoodLogNutrients? = bundle.getParcelable(ARG_NUTRIENTS)

                // The nutrients are replaced even when the bundle lacks them, which leaves them
                // null, while the food is replaced only when the bundle has one.
                foodState.foodLogNutrients = foodLogNutrients
                val nixFood: FoodEntry.NutritionixFood? = bundle.getParcelable(ARG_NIX_FOOD)
                nixFood?.let { foodState.foodEntry.nutritionixFood = it }

                foodCreateUiStates.value = foodState
            }
        }
    }

    /**
     * The same generic error dialog is shown for any failure of upload, update or delete.
     */
    fun createErrorDialog(): DialogScreenContent {
        return DialogScreenContent(
                imageRes = ImageContent(0, R.attr.ic_generic_error, null, null),
                titleRes = Pair(R.string.food_create_error_dialog_header, null),
                messageRes = R.string.txt_try_again_later,
                button3Content = ButtonContent(R.string.txt_got_it, ButtonAction.ACTION_DISMISS, null, null)
        )
    }

    /**
     * Dialogs from the checks in createUpdateFoodLog have a single OK button that just dismisses;
     * the description may be null.
     */
    private fun createMessageDialog(message: Int, description: Int?): DialogScreenContent {
        return DialogScreenContent(
                titleRes = Pair(message, null),
                messageRes = description,
                button2Content = ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS, null, null)
        )
    }

    /**
     * Both buttons dismiss the dialog; only the confirm button carries the keyword pair that marks
     * the choice.
     */
    val deleteAlertDialogContent: DialogScreenContent
        get() {
            return DialogScreenContent(
                    titleRes = Pair(R.string.food_log_delete_text, null),
                    button1Content = ButtonContent(
                            btnStringRes = R.string.food_log_delete_confirm,
                            buttonAction = ButtonAction.ACTION_DISMISS,
                            keyword = Pair("selected_button_keyword", FOOD_DELETE_POSITIVE_KEYWORD)
                    ),
                    button2Content = ButtonContent(
                            R.string.food_log_delete_cancel,
                            ButtonAction.ACTION_DISMISS,
                            null,
                            null
                    )
            )
        }

    fun setFoodEntryMealTag(mealTag: FoodEntry.MealTag) {
        val foodState = foodCreateUiStates.value ?: return
        val foodEntry = foodState.foodEntry
        // The meal tag, note, serving unit and serving quantity setters leave shouldUpdateUI
        // unchanged, so observers are notified without being asked to redraw.
        foodEntry.mealTag = mealTag

        foodState.foodEntry = foodEntry
        foodCreateUiStates.value = foodState

        // After the state is emitted, an analytics event records the chosen meal's display name.
        val attributes = JSONObject()
        attributes.put(EventsHelper.EventAttributesNames.mealTag.attributeName, mealTag.displayName)
        sendEvent(EventsHelper.EventNames.foodLogCreateLabelSelected, attributes)
    }

    fun setFoodEntryNote(note: String) {
        val foodState = foodCreateUiStates.value ?: return
        val foodEntry = foodState.foodEntry
        foodEntry.note = note

        foodState.foodEntry = foodEntry
        foodCreateUiStates.value = foodState
    }

    fun handleFoodImageResult(requestKey: String, bundle: Bundle) {

        when (requestKey) {
            "REQUEST_FOOD_IMAGE" -> {

                val foodImageInformation =
                        bundle.getParcelable<FoodCameraViewModel.FoodImageInformation>("KEY_FOOD_IMAGE")
                if (foodImageInformation != null) {
                    applyFoodImage(foodImageInformation)
                }
            }
        }
    }

    fun applyFoodImage(foodImageInformation: FoodCameraViewModel.FoodImageInformation) {
        val foodState = foodCreateUiStates.value ?: return
        foodState.shouldUpdateUI = true
        val foodEntry = foodState.foodEntry

        // Setting the format to JPEG also makes hasNoNote false in createUpdateFoodLog, so an
        // entry with a photo needs no note.
        foodEntry.imageFormat = FoodEntry.ImageFormat.JPEG
        foodEntry.imageCaptureTime = foodImageInformation.imageCaptureTime
        // The entry's create time is overwritten with the image's create time.
        foodEntry.createTime = foodImageInformation.imageCreateTime

        foodState.foodEntry = foodEntry
        // The image bytes stay in the UI state, not in the entry; only uploadFoodLog sends them.
        foodState.foodImageBytes = foodImageInformation.imageBytes
        foodCreateUiStates.value = foodState
    }

    fun getFormattedDisplayTime(foodEntry: FoodEntry): String {
        // Starts the same-day check as a side effect; the formatted string is returned without
        // waiting for it.
        checkIfSameDay(foodEntry.displayTime)

        return foodEntry.displayTime.abbrDayOfWeekMonthDayTime()
    }

    fun moveToNutritionDetails(callback: (foodEntry: FoodEntry.NutritionixFood) -> Unit) {
        foodCreateUiStates.value?.let { uiState ->
            val nixFood = uiState.foodEntry.nutritionixFood
            // The callback runs only when the entry has a NutritionixFood; otherwise nothing
            // happens.
            nixFood?.let {
                callback(nixFood)
            }
        }
    }

    fun setFoodServingUnit(servingUnit: String) {
        val foodState = foodCreateUiStates.value ?: return
        val foodEntry = foodState.foodEntry
        // When the entry has no NutritionixFood this write does nothing, but the state is still
        // emitted again.
        foodEntry.nutritionixFood?.portionUnit = servingUnit

        foodState.foodEntry = foodEntry
        foodCreateUiStates.value = foodState
    }

    fun setFoodServingQuantity(servingQuantity: String) {
        val foodState = foodCreateUiStates.value ?: return
        val foodEntry = foodState.foodEntry

        // Text that does not parse, such as "" or "1,5", stores 0.0 when the food id is 0 and -1.0
        // otherwise; getServingQty treats both as unset. For example, "" with food id 12 stores
        // -1.0.
        foodEntry.nutritionixFood?.portionQuantity =
                servingQuantity.toFloatOrNull() ?: if (foodEntry.nutritionixFood?.foodId == 0) 0.0f else -1.0f

        foodState.foodEntry = foodEntry
        foodCreateUiStates.value = foodState
    }

    fun setFoodEntryCreateTime(
            datePickerYear: Int,
            datePickerMonth: Int,
            datePickerDay: Int,
            timePickerHour: Int,
            timePickerMinute: Int
    ) {
        // calendar picker numbers are zero indexed, and DateTime needs to be Year/Month/Day.  So adding 1 to Month
        val time = String.format(
                Locale.US,
                "%d:%d:%d %d:%d:00",
                datePickerYear,
                datePickerMonth + 1,
                datePickerDay,
                timePickerHour,
                timePickerMinute
        )
        // The fields are not zero padded, so hour 9 and minute 5 give "9:5:00"; the string is
        // parsed before the state null check below.
        val date = DateUtils.convertToJodaTimeFromString(time)

        val foodState = foodCreateUiStates.value ?: return
        foodState.shouldUpdateUI = true
        val foodEntry = foodState.foodEntry
        presetDateTime = date
        foodEntry.createTime = date

        foodState.foodEntry = foodEntry
        foodCreateUiStates.value = foodState
    }

    fun createUpdateFoodLog() {
        val currentUIStates = foodCreateUiStates.value ?: return
        val foodEntry = currentUIStates.foodEntry

        val nutritionxFood = foodEntry.nutritionixFood
        // An entry with no NutritionixFood passes both checks and is saved directly.
        val hasNoQuantity = nutritionxFood != null && !nutritionxFood.isPortionQuantityValid()
        // A note is required only for a custom food that has no valid image format and an empty
        // note.
        val hasNoNote = (foodEntry.imageFormat == FoodEntry.ImageFormat.INVALID) &&
                StringUtils.isEmpty(foodEntry.note) &&
                nutritionxFood != null &&
                nutritionxFood.isCustomFood()

        // A missing quantity takes priority over a missing note, so only one message appears even
        // when both checks fail.
        val message = when {
            hasNoQuantity -> {
                val message = R.string.food_no_quantity_set
                val description = R.string.food_no_quantity_set_description
                message to description
            }
            hasNoNote -> {
                val message = R.string.food_no_note
                val description = null
                message to description
            }
            else -> null
        }

        when {
            // A failed check shows a dialog instead of saving; nothing is sent to the repository.
            message != null -> {
                val (messageRes, description) = message
                val errorDialog = createMessageDialog(messageRes, description)
                errorDialogContent.value = errorDialog
            }
            isEditFlow -> updateFoodLog()
            else -> uploadFoodLog()
        }
    }

    /**
     * Shows or Hide Nutritionix Components
     */
    fun showOrHideNutritionxComponents(callback: (isNutritionixFood: Boolean, isCustomFood: Boolean) -> Unit) {
        val foodState = foodCreateUiStates.value
        val nutritionxFood = foodState?.foodEntry?.nutritionixFood
        // Both flags are false when there is no NutritionixFood, and they can never both be true.
        val showNutritionxData = (nutritionxFood != null && !nutritionxFood.isCustomFood())
        val isCustomFood = (nutritionxFood != null && nutritionxFood.isCustomFood())

        callback(showNutritionxData, isCustomFood)
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model, and isSameDay is set only
     * once the repository answers.
     */
    private fun checkIfSameDay(it: DateTime) = viewModelScope.launch {
        isSameDay = foodLogRepository.checkIfFoodWasLoggedToday(it)
    }

    /**
     * Asks the view to redraw from the current state without changing any entry data.
     */
    fun markUIAsUpdateNeeded() {
        foodCreateUiStates.value?.also { uiState ->
            uiState.shouldUpdateUI = true
            foodCreateUiStates.value = uiState
        }
    }

    /**
     * Called once the view has drawn, so the next emission does not redraw again unless a change
     * sets the flag.
     */
    fun markUIAsUpdated() {
        foodCreateUiStates.value?.also { uiState ->
            uiState.shouldUpdateUI = false
            foodCreateUiStates.value = uiState
        }
    }

    private fun getMinMaxDateUseCase(): GetFoodLogMinMaxDateUseCase = minMaxDateUseCaseLazy.value

    private fun uploadFoodLog() {
        viewModelScope.launch {

            // Uses the entry and image bytes as they are at launch; collectLatest handles each
            // state the repository flow emits.
            foodCreateUiStates.value?.also { foodCreateUiStates ->
                val flow = foodLogRepository.uploadFoodLog(
                        foodCreateUiStates.foodEntry,
                        foodCreateUiStates.foodImageBytes
                )
                flow.collectLatest { uploadFlow ->
                    when (uploadFlow) {
                        is UIState.Loading -> {
                            showLoading()
                        }
                        is UIState.Error -> {
                            hideLoading()
                            errorDialogContent.value = createErrorDialog()
                        }
                        is UIState.Success<*> -> postNavigation(navigateToSuccess = true)
                    }
                }
            }
        }
    }

    private fun updateFoodLog() {
        viewModelScope.launch {
            foodCreateUiStates.value?.also { foodCreateUiStates ->
                val flow = foodLogRepository.updateFoodLog(foodCreateUiStates.foodEntry)
                flow.collectLatest { updateFlow ->
                    when (updateFlow) {
                        is UIState.Loading -> {
                            showLoading()
                        }
                        is UIState.Error -> {
                            hideLoading()
                            errorDialogContent.value = createErrorDialog()
                        }
                        is UIState.Success<*> -> postNavigation(navigateToSuccess = true)
                    }
                }
            }
        }
    }

    @ExcludeFromJacocoGeneratedReport
    fun deleteFoodLog() {
        viewModelScope.launch {
            foodCreateUiStates.value?.also { foodCreateUiStates ->
                val flow = foodLogRepository.deleteFoodLog(foodCreateUiStates.foodEntry)
                flow.collectLatest { deleteFlow ->
                    when (deleteFlow) {
                        is UIState.Loading -> {
                            showLoading()
                        }
                        is UIState.Error -> {
                            hideLoading()
                            errorDialogContent.value = createErrorDialog()
                        }
                        is UIState.Success<*> -> postNavigation(navigateBack = true)
                    }
                }
            }
        }
    }

    /**
     * These use postValue, so several quick posts can merge and deliver only the last one.
     */
    private fun showLoading() = foodActionUIStates.postValue(FoodActionUIStates(loading = true))
    private fun hideLoading() = foodActionUIStates.postValue(FoodActionUIStates())
    private fun postNavigation(navigateBack: Boolean = false, navigateToSuccess: Boolean = false) {
        foodActionUIStates.postValue(FoodActionUIStates(navigateBack = navigateBack, navigateToSuccess = navigateToSuccess))
    }

    @ExcludeFromJacocoGeneratedReport
    fun markErrorDialogSeen() {
        // Clearing the dialog lets the same error dialog be shown again later.
        errorDialogContent.value = null
    }

    @ExcludeFromJacocoGeneratedReport
    fun resetFoodActionUIState(){
        // Posting null gives observers an empty action state after they have handled loading or
        // navigation.
        foodActionUIStates.postValue(null)
    }

    /**
     * A single emission can carry a loading flag or navigation flags; the default instance means
     * idle.
     */
    data class FoodActionUIStates(
            var loading: Boolean = false,
            var navigateBack: Boolean = false,
            var navigateToSuccess: Boolean = false
    )
}
